/*
 * Shows a tribe's goods, loaded page by page for the tribal_id intent extra and an optional
 * keyword. Pull-to-refresh, load-more and the keyword filter each move the shared pageParams
 * before calling loadGoods, and every successful response also tells the adapter whether the
 * viewer manages the tribe. Tapping a row opens its web detail page. Tapping a row's pin control
 * asks for confirmation and calls setProductTop, which on success flips the row's sort flag and
 * either redraws the row in place or moves it to the top. A header button opens the shop
 * management web page.
 */
package com.dorrivel.shop_module.ui.fragment.shop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.ItemDecorationGrid;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.params.TribeIdKeyWord;
import com.dorrivel.shop_module.data.params.TribeProductIds;
import com.dorrivel.shop_module.data.response.shop.EasyShopGoodsInfo;
import com.dorrivel.shop_module.data.service.EasyShopService;
import com.dorrivel.shop_module.item.shop.ShopFastTransactionAdapter;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * des:闪货
 */
public class ShopFastTransactionFragment extends com.dorrivel.lib.base.BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Read once in init and sent with both list requests and pin toggles.
     */
    private String tribalId;
    private PageParams pageParams = new PageParams();
    private ShopFastTransactionAdapter adapter = new ShopFastTransactionAdapter();

    /**
     * Keyword sent with every list request; filterByKeyWord replaces it.
     */
    private String keyWord = "";
    /**
     * Built on the first pin click, reused after that, and dropped in onDestroy.
     */
    private MessageDialog.Builder confirmDialog;

    /**
     * userType is stored in the arguments under user_type.
     */
    public static ShopFastTransactionFragment newInstance(int userType) {
        ShopFastTransactionFragment fragment = new ShopFastTransactionFragment();
        Bundle args = new Bundle();
        args.putInt("user_type", userType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_fast_transaction;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageParams.resetPage();
        loadGoods();
    }

    @Override
    public void initData() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The tribe id comes from the host activity's intent; loadGoods and setProductTop both
        // send it.
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        refresh.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.addItemDecoration(new ItemDecorationGrid(getActivity(), R.drawable.item_decoration_transparent_10));
        recyclerView.setAdapter(adapter);

        loadGoods();
    }

    @Override
    public void onLoadMoreRequested() {
        pageParams.nextPage();
        loadGoods();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EasyShopGoodsInfo.ListdateBean data = (EasyShopGoodsInfo.ListdateBean) adapter.getItem(position);
        // Builds the detail URL from the row's productId; a shop-sale row ("1") gets the shop id
        // as fx, so productId 42 with shopId 7 gives .../goods/detail/42?fx=7.
        String link = ApiConfig.getBaseUrl() + "index.php/_CLIENT/goods/detail/" + data.productId;
        if ("1".equals(data.isShopSale)) {
            link += "?fx=" + data.shopId;
        }

        ARouter.getInstance().build("/iacu/ShanHuoH5Activity")
                .withString("extra_link", link)
                .navigation();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        final EasyShopGoodsInfo.ListdateBean data = (EasyShopGoodsInfo.ListdateBean) adapter.getItem(position);
        // Only the pin control is handled; clicks on other child views are ignored.
        if (view.getId() == R.id.placed_top_state) {
            if (confirmDialog == null) {
                confirmDialog = new MessageDialog.Builder(getContext());
            }
            // The builder is reused, so title, message and both buttons are set again on each
            // click; the message asks to unpin when sort is "1" and to pin otherwise.
            confirmDialog
                    .setTitle("提示")
                    .setMessage("1".equals(data.sort) ? "确定取消置顶该商品?" : "确定置顶该商品?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // position and data were captured when the dialog opened, so the
                            // toggle targets the row clicked then.
                            setProductTop(position, tribalId, data.productId);
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    @OnClick({R.id.shop_manage_center})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Opens the shop management web page built from the base URL.
        if (i == R.id.shop_manage_center) {
            ARouter.getInstance().build("/iacu/ShanHuoH5Activity")
                    .withString("extra_link", ApiConfig.getBaseUrl() + "index.php/_CLIENT/Administration/charge_shop")
                    .navigation();
        }
    }

    /**
     * Starts a new search by resetting the page cursor, storing the keyword and reloading; unless
     * a refresh or load-more is pending, the result replaces the list.
     */
    public void filterByKeyWord(String keyWords) {
        pageParams.resetPage();
        this.keyWord = keyWords;
        loadGoods();
    }

    private void loadGoods() {
        // The tribe id and keyword are serialised at call time, so a changed keyWord takes effect
        // on this request.
        String goodParam = JsonUtil.toJson(new TribeIdKeyWord(tribalId, keyWord));
        String pageParam = JsonUtil.toJson(pageParams);
        RequestBuilderImpl.<EasyShopGoodsInfo>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(EasyShopService.class).easyShopProductList(goodParam, pageParam), this)
                .execute(new BaseResultCallback<EasyShopGoodsInfo>() {
                    @Override
                    public void onSuccess(EasyShopGoodsInfo data) {
                        // Manager status is true only when tribeManager is exactly "1"; a null
                        // response or any other value gives false.
                        Boolean isTribeManager = data != null
                                && !StringUtils.isEmpty(data.tribeManager)
                                && "1".equals(data.tribeManager);
                        // Written on every success, before the list is changed below.
                        adapter.placedTop = isTribeManager;

                        // A refresh replaces, a pending load-more appends and completes, and
                        // anything else (the first load or a keyword filter) replaces.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                            if (data != null && data.listdate != null) {
                                adapter.setNewData(data.listdate);
                            }
                        } else if (adapter.isLoading()) {
                            if (data != null && data.listdate != null) {
                                adapter.addData(data.listdate);
                            }
                            adapter.loadMoreComplete();
                        } else {
                            if (data != null && data.listdate != null) {
                                adapter.setNewData(data.listdate);
                            }
                        }

                        // Page 3 with totalpage 3 ends load-more; page 2 does not.
                        if (data != null && pageParams.currPage >= data.totalpage) {
                            adapter.loadMoreEnd();
                        }

                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂时没有商品"));
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // A failed refresh stops the spinner; a failed load-more steps currPage
                        // back and marks the load as failed so that page can be tried again.
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        } else if (adapter.isLoading()) {
                            pageParams.currPage--;
                            adapter.loadMoreFail();
                        }
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the cached builder, which was created with this fragment's context.
        confirmDialog = null;
    }

    /**
     * Sends the tribe and product ids to toggle pinning, then updates the row locally instead of
     * reloading the list.
     */
    private void setProductTop(final int position, String tribeId, String productId) {
        String data = JsonUtil.toJson(new TribeProductIds(tribeId, productId));
        RequestBuilderImpl.<String>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(EasyShopService.class).easyShopUpDownProduct(data), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            ToastUtil.showText(getResultMessage());
                            // position was taken when the dialog opened; if the list has changed
                            // since, this lookup can throw, and the catch below prints the trace
                            // and leaves the list as it is.
                            EasyShopGoodsInfo.ListdateBean item = adapter.getData().get(position);
                            String sort = item.sort;
                            // The flag flips, "1" to "0" and anything else to "1", while sort
                            // keeps the old value for the branch below.
                            item.sort = "1".equals(sort) ? "0" : "1";
                            if ("1".equals(sort)) {
                                // An unpinned row stays where it is and is only redrawn.
                                adapter.notifyItemChanged(position);
                            } else {
                                // newly pinned items move to the top of the list
                                adapter.getData().remove(item);
                                // A row pinned at position 5, for example, is removed there and
                                // inserted again at index 0.
                                adapter.notifyItemRemoved(position);
                                adapter.addData(0, item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // A failed toggle leaves the row's sort flag unchanged.
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }
}

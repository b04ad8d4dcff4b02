/*
 * Lists the store's own products page by page in a pull-to-refresh list and lets the user put each
 * product on or off sale, delete it, edit it, or open the release screen for a new one.
 * loadProducts is the single loader. A refresh, or a RESULT_OK return from the release screen,
 * restarts at page one; load-more advances pageParams; a failed later page steps it back. Item
 * actions go through showConfirmDialog, then operateProduct, which patches the adapter list in
 * place and uses hasMore to decide whether to fetch a replacement row after a delete.
 */
package com.dorrivel.shop_module.ui.fragment.management;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.params.ProductId;
import com.dorrivel.shop_module.data.params.TribeId;
import com.dorrivel.shop_module.data.params.TribeProductIds;
import com.dorrivel.shop_module.data.response.shop.EasyShopMyProductInfo;
import com.dorrivel.shop_module.data.response.shop.EasyShopProductInfo;
import com.dorrivel.shop_module.data.service.EasyShopService;
import com.dorrivel.shop_module.item.managment.ShopProductItem;
import com.dorrivel.shop_module.ui.activity.management.ShopReleaseProductActivity;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 简易商店管理-我的商品
 */
public class ShopMyProductFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.release)
    Button release;

    /**
     * Read from the host activity's intent in init and sent with every list, edit and release
     * request.
     */
    private String tribeId;
    /**
     * Shared page cursor: load-more advances it, a refresh or a returned edit resets it, and a
     * failed later page rolls it back.
     */
    private PageParams pageParams = new PageParams();
    /**
     * True while the loaded count is below the server's total; it gates the replacement fetch
     * after a delete.
     */
    private boolean hasMore = true;
    private BaseRvAdapter<EasyShopMyProductInfo> productAdapter;
    /**
     * Built once and reused by later confirmations; onDestroy drops it so a new one is built the
     * next time.
     */
    private MessageDialog.Builder confirmDialog;

    /**
     * Arguments stay empty; the store id is taken from the host activity's intent instead.
     */
    public static ShopMyProductFragment newInstance() {
        ShopMyProductFragment fragment = new ShopMyProductFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_my_product;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribal_id");
    }

    @Override
    public void initData() {
        // Each row's converter reports actions back here: sale toggles and deletes go through the
        // confirmation dialog, and edits go through editProduct.
        productAdapter = new BaseRvAdapter<EasyShopMyProductInfo>() {

            @Override
            protected RvConvertViewHolder.Converter<EasyShopMyProductInfo> createConverter(int viewType) {
                return new ShopProductItem(new ShopProductItem.ProductActionListener() {

                    @Override
                    public void onProductAction(int itemPosition, int actionId, String productId, String isOnSale) {
                        showConfirmDialog(itemPosition, actionId, productId, isOnSale);
                    }

                    @Override
                    public void onEditProduct(String productId) {
                        editProduct(productId);
                    }
                });
            }
        };
        // Load-more moves the cursor to the next page before loading; if that load fails, onError
        // moves it back.
        productAdapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageParams.nextPage();
                loadProducts(pageParams);
            }
        });

        recyclerView.setAdapter(productAdapter);
        // The first page is requested as soon as the adapter is attached.
        loadProducts(pageParams);
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to the first page makes the reply take the replace branch of
                // loadProducts instead of appending.
                pageParams.resetPage();
                loadProducts(pageParams);

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果页面没有返回值, resultCode就是0,即RESULT_CANCEL
        switch (requestCode) {
            //修改商品
            case 1001:
                // Both the release button and editProduct start the release screen with 1001, so
                // new and edited products both trigger a reload from page one. A cancelled return
                // leaves the list as it is.
                if (resultCode == Activity.RESULT_OK) {
                    //刷新商品列表
                    pageParams.resetPage();
                    loadProducts(pageParams);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the cached builder makes any later showConfirmDialog create a new one.
        confirmDialog = null;
    }

    @OnClick(R.id.release)
    public void onViewClicked() {
        // A rapid repeat click returns early, before any screen is started.
        if (ClickThrottle.isFastClick()) return;

        Intent intent = new Intent(getContext(), ShopReleaseProductActivity.class);
        intent.putExtra("tribal_id", tribeId);
        startActivityForResult(intent, 1001);
    }


    /**
     * 查询后 编辑商品
     *
     * @param productId
     */
    public void editProduct(String productId) {
        // Fetches the product's current details first; only a non-null result opens the release
        // screen in re-edit mode with that result attached.
        TribeProductIds params = new TribeProductIds(tribeId, productId);
        RequestBuilderImpl.<EasyShopProductInfo>create(getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(EasyShopService.class).easyShopCheckSalesProductOrderNum(JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<EasyShopProductInfo>() {
                    @Override
                    public void onSuccess(EasyShopProductInfo result) {
                        if (null != result) {
                            if (ClickThrottle.isFastClick()) return;

                            Intent intent = new Intent(getContext(), ShopReleaseProductActivity.class);
                            intent.putExtra("tribal_id", tribeId);
                            intent.putExtra("easy_shop_product_type", R.string.easy_shop_re_edit);
                            intent.putExtra("easy_shop_edit_product_info", result);
                            // Uses the same request code 1001 as a new release, so a RESULT_OK
                            // return reloads the list.
                            startActivityForResult(intent, 1001);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * 操作商品
     *
     * @param productId 商品id
     * @param actionId  操作id
     */
    public void operateProduct(int itemPosition, int actionId, String productId) {
        // Only a delete sends the flag "del"; any other action, such as the sale toggle, sends an
        // empty flag with the product id.
        String flag = "";
        if (actionId == R.id.delete_goods) {
            flag = "del";
        }
        ProductId params = new ProductId(productId, flag);
        RequestBuilderImpl.<EasyShopMyProductInfo>create(getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(EasyShopService.class).easyShopOperateProduct(JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<EasyShopMyProductInfo>() {
                    @Override
                    public void onSuccess(EasyShopMyProductInfo result) {
                        if (productAdapter != null) {
                            if (actionId == R.id.delete_goods) {
                                //删除当前项
                                productAdapter.getData().remove(itemPosition);
                                productAdapter.notifyItemRemoved(itemPosition);
                                //补一条
                                if (hasMore) {
                                    // The refill request is built from 1 and the remaining count
                                    // plus one, and a reply reporting currentPage 1 replaces the
                                    // whole list through setData. For example, after deleting one
                                    // of 20 loaded items, 19 remain and the request is built from
                                    // 1 and 20.
                                    loadProducts(new PageParams(1, productAdapter.getData().size() + 1));
                                }
                                ToastUtil.showText("删除成功");
                            } else {
                                // The toggle is applied locally without a reload: "1" becomes "0",
                                // and any other value, including null, becomes "1". The toast then
                                // reports the new value.
                                EasyShopMyProductInfo info = productAdapter.getData().get(itemPosition);
                                info.isOnSale = "1".equals(info.isOnSale) ? "0" : "1";
                                productAdapter.notifyItemChanged(itemPosition);
                                ToastUtil.showText("1".equals(info.isOnSale) ? "上架成功" : "下架成功");
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }


    /**
     * 确认对话框
     *
     * @param productId
     * @param actionId
     */
    public void showConfirmDialog(int itemPosition, int actionId, String productId, String isOnSale) {
        // One builder is reused, but both buttons are set again on every call, so the positive
        // button acts on this call's item.
        if (confirmDialog == null) {
            confirmDialog = new MessageDialog.Builder(getContext()).setTitle("提示");
        }
        confirmDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                operateProduct(itemPosition, actionId, productId);
                dialog.dismiss();
            }
        });
        // Only the sale toggle and delete ids set a message. For the toggle, an isOnSale of "1"
        // means the product is on sale, so the dialog asks whether to take it off sale.
        if (actionId == R.id.top_and_bottom) {
            confirmDialog.setMessage("1".equals(isOnSale) ? "下架该商品将不会在商城展示，确认下架?" : "确认上架该商品?");
        }
        else if (actionId == R.id.delete_goods) {
            confirmDialog.setMessage("确定删除该商品");
        }
        confirmDialog.create().show();
    }

    /**
     * 获取商品列表
     *
     * @param pageParams
     */
    private void loadProducts(PageParams pageParams) {
        // Both the store id and the page cursor are serialized to JSON strings for the list call.
        RequestBuilderImpl.<ListData<EasyShopMyProductInfo>>create(getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(EasyShopService.class).easyShopMyProductList(JsonUtil.toJson(new TribeId(tribeId)), JsonUtil.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ListData<EasyShopMyProductInfo>>() {
                    @Override
                    public void onSuccess(ListData<EasyShopMyProductInfo> result) {
                        // The branch follows the page number reported in the reply, not the one
                        // requested: page 1 replaces or clears the list, and any other page
                        // appends.
                        if (result.currentPage == 1) {
                            //第一页没有数据或是当前数据为空
                            if (null == result.listDate || result.listDate.size() <= 0) {
                                if (productAdapter != null) {
                                    productAdapter.getData().clear();
                                    productAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // setData swaps in the first page's rows in one step.
                                productAdapter.setData(result.listDate);
                            }
                        } else {
                            //往后追加数据
                            int size = productAdapter.getItemCount() - 1; //排除loadmore的占位item
                            // New rows are announced as a range starting at the old data count;
                            // for example, 20 rows plus 10 new gives an insert of 10 at position
                            // 20.
                            productAdapter.getData().addAll(result.listDate);
                            productAdapter.notifyItemRangeInserted(size, result.listDate.size());
                        }
                        //判断是否有更多
                        hasMore = productAdapter.getData().size() < result.totalCount;
                        // hasMore compares the loaded count with totalCount: 30 rows of 45 keeps
                        // load-more on, while 45 of 45 turns it off.
                        if (productAdapter != null) {
                            productAdapter.getHelper().loadComplete(false, hasMore);
                        }
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        // This pageParams is the argument passed in, which is the shared cursor
                        // except for the post-delete refill. Only a failed later page is rolled
                        // back: a failed page 3 returns the cursor to 2, and loadComplete keeps
                        // load-more available so the next scroll retries page 3. A failed first
                        // page changes nothing.
                        if (pageParams.currPage > 1) {
                            pageParams.currPage--;
                            if (productAdapter != null) {
                                productAdapter.getHelper().loadComplete(false, true);
                            }
                        }
                        // The animation is ended only if one is running, because load-more and
                        // result reloads also call this method.
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }
}

/*
 * Shows a paged list of products fetched with a request built from the hosting activity's tag and
 * product_id extras. init turns those extras into a fixed JSON request body, initData builds the
 * adapter and starts the first load, and both pull-to-refresh and the adapter's load-more change
 * the shared pageParams before calling loadProducts. The response callback replaces or appends
 * rows depending on the current page. Tapping a row routes to the commodity screen with the row's
 * tribe and product ids.
 */
package com.dorrivel.shop_module.ui.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.UniversalDividerItemDecoration;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.params.PersonalProductParams;
import com.dorrivel.shop_module.data.response.shop.EasyShopPersonalProductItem;
import com.dorrivel.shop_module.data.service.EasyShopService;
import com.dorrivel.shop_module.item.shop.PersonalProductItem;
import com.dorrivel.shop_module.ui.dialog.ApplyTribeDialog;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PersonalProductFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * tag is handed to every row converter in initData; requestParams is the JSON body built once
     * in init and sent unchanged with every page request, so later changes to the intent extras
     * are not seen.
     */
    private String productId, tag, requestParams;

    /**
     * Shared page cursor: refresh resets it, load-more advances it, a failed later page steps it
     * back, and its JSON form goes with each request.
     */
    private PageParams pageParams = new PageParams();
    private BaseRvAdapter<EasyShopPersonalProductItem> adapter;

    public static PersonalProductFragment newInstance() {
        return new PersonalProductFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_personal_product;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Reads from the hosting activity's intent rather than fragment arguments, so
        // getActivity() must be non-null here, and the JSON built below must exist before the
        // first loadProducts call sends it.
        Intent intent = getActivity().getIntent();
        tag = intent.getStringExtra("tag");
        productId = intent.getStringExtra("product_id");
        requestParams = JsonUtil.toJson(new PersonalProductParams(productId, tag));

        recyclerView.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 2, 10, getResources().getColor(R.color.gray_f6)));
    }

    @Override
    public void initData() {
        // Each row gets its own PersonalProductItem converter carrying tag, whose click callback
        // opens the detail screen for the tapped item.
        adapter = new BaseRvAdapter<EasyShopPersonalProductItem>() {
            @Override
            protected RvConvertViewHolder.Converter<EasyShopPersonalProductItem> createConverter(int position) {
                return new PersonalProductItem(tag, new PersonalProductItem.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, EasyShopPersonalProductItem item, int position) {
                        openProductDetail(item);
                    }
                });
            }
        };
        adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the request carries the new page
                // number; onError steps it back if that page fails.
                pageParams.nextPage();
                loadProducts();
            }
        });
        adapter.getHelper().setEmptyView(ViewHelper.createEmptyView(getContext(), "该用户没有发布商品"));
        // hide the empty view until the first request has finished
        if (adapter.getHelper().getEmptyView() != null) {
            adapter.getHelper().getEmptyView().setVisibility(View.GONE);
        }
        recyclerView.setAdapter(adapter);

        loadProducts();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout smartRefreshLayout) {
                // onSuccess replaces the list only when currPage is 1, so a refresh relies on
                // resetPage putting the cursor back on that page.
                pageParams.resetPage();
                loadProducts();
            }
        });
    }

    /**
     * Sends the fixed requestParams plus the current pageParams, so callers must set the page
     * before calling; the callback picks replace or append from currPage.
     */
    private void loadProducts() {
        RequestBuilderImpl.<ListData<EasyShopPersonalProductItem>>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(EasyShopService.class)
                        .easyShopIdenricalProduct(requestParams, JsonUtil.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ListData<EasyShopPersonalProductItem>>() {
                    @Override
                    public void onSuccess(ListData<EasyShopPersonalProductItem> data) {
                        // Any response, success or error, makes the empty view visible from now
                        // on.
                        if (adapter != null && adapter.getHelper().getEmptyView() != null) {
                            adapter.getHelper().getEmptyView().setVisibility(View.VISIBLE);
                        }

                        if (data != null) {
                            // Page 1 replaces the rows; any later page is appended.
                            if (pageParams.currPage == 1) {
                                adapter.setData(data.listDate);
                            } else {
                                adapter.appendAll(data.listDate);
                            }
                            if (adapter != null) {
                                // The second argument is true while fewer rows are held than
                                // totalCount: 20 rows of 35 gives true, 35 of 35 gives false.
                                adapter.getHelper().loadComplete(false, adapter.getData().size() < data.totalCount);
                            }
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        if (adapter != null && adapter.getHelper().getEmptyView() != null) {
                            adapter.getHelper().getEmptyView().setVisibility(View.VISIBLE);
                        }
                        // Only a failed later page is rolled back: currPage 3 drops to 2, while a
                        // failed first page leaves the cursor alone.
                        if (pageParams.currPage > 1) {
                            pageParams.currPage--;
                            if (adapter != null) {
                                // Passes true, the same value onSuccess passes while rows remain.
                                adapter.getHelper().loadComplete(false, true);
                            }
                        }
                        // A failed request must still end a running pull-to-refresh.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Routes to the commodity screen, passing the row's tribeId and id under the tribal_id and
     * product_id keys.
     */
    private void openProductDetail(EasyShopPersonalProductItem data) {
        ARouter.getInstance().build("/iacu/ShopCommodityActivity")
                .withString("tribal_id", data.tribeId)
                .withString("product_id", data.id)
                .navigation();
    }

    /**
     * Shows a dialog naming the row's tribe; applying dismisses it and opens the tribe detail
     * route with tribe_id, while cancelling only dismisses it.
     */
    private void showTribeOnlyDialog(final EasyShopPersonalProductItem data) {
        final ApplyTribeDialog dialog = new ApplyTribeDialog(getContext());
        dialog.setMessage("该商品仅限" + data.tribeName + "成员购买");
        dialog.setApplyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ARouter.getInstance().build("/iacu/TribesDetailsActivity")
                        .withString("tribe_id", data.tribeId)
                        .navigation();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

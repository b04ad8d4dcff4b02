/*
 * Shows one shop's products as a paged list inside ShopInfoActivity, ten per page. loadProducts
 * requests the page held in listParams. Its callback builds a fresh adapter for page 1 and appends
 * later pages, and the adapter's load-more hook advances listParams and calls loadProducts again.
 * Pull-to-refresh resets listParams to page 1, so the next result replaces the whole list. The
 * host must be a ShopInfoActivity, because init and the info button cast getActivity() to it.
 */
package com.dorrivel.iacu.ui.fragment.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.ProductItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.corporation.CorporationId;
import com.dorrivel.iacu.data.model.response.product.ProductS;
import com.dorrivel.iacu.data.service.ProductService;
import com.dorrivel.iacu.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The store's products, the first page ShopInfoActivity shows once the shop is loaded.
 * info_or_list switches to ShopInfoFragment, which switches back through showProductList.
 */
public class ShopProductListFragment extends BaseFragment {
    private static final String CORPORATION_ID = "corporation_id";

    private RecyclerView recyclerView;
    private SmartRefreshLayout refresh;
    private TextView noGoods;

    private String corporationId;
    /**
     * Starts at page 1 with ten per page. onRefresh rebuilds the same value, while load-more and
     * the error path move currPage forward and back.
     */
    private ListParams listParams = new ListParams(1, 10, "");
    private BaseRvAdapter<ProductS> productAdapter;

    public static ShopProductListFragment newInstance(String corporationId) {
        Bundle args = new Bundle();
        args.putString(CORPORATION_ID, corporationId);
        ShopProductListFragment fragment = new ShopProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_product_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setDataLoadable(false);
        // The arguments come from newInstance, and a fragment created without them fails here.
        corporationId = getArguments().getString(CORPORATION_ID);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refresh = rootView.findViewById(R.id.refresh);
        noGoods = rootView.findViewById(R.id.no_goods);
        // The shop name is filled only when the activity has already loaded shopInfo with a
        // corporation. Otherwise the name view keeps what the layout gives it.
        ShopInfoActivity activity = (ShopInfoActivity) getActivity();
        if (activity.shopInfo != null && activity.shopInfo.corporation != null) {
            ((TextView) rootView.findViewById(R.id.shop_name)).setText(activity.shopInfo.corporation.corporationName);
        }
        // This is a static field, so the value is shared with every other user of ProductItem, not
        // only this list.
        ProductItem.showDistance = false;
    }

    @Override
    public void initData() {
        super.initData();
        // The first page is requested here. Later pages are fetched only through the adapter's
        // load-more hook.
        loadProducts();
    }

    @Override
    public void initEvent() {
        ((Toolbar) rootView.findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        rootView.findViewById(R.id.info_or_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ShopInfoActivity) getActivity()).showInfoFragment();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A fresh ListParams at page 1 makes the next success take the new-adapter branch,
                // which drops the pages loaded so far.
                listParams = new ListParams(1, 10, "");
                loadProducts();
            }
        });
    }

    private void loadProducts() {
        // Sends the corporation id and the current paging as two JSON strings. The callback reads
        // listParams again when the answer arrives, so it acts on whatever page is current then.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(ProductService.class)
                        .getProductByCorporationId(JsonUtil.toJson(new CorporationId(corporationId)),
                                JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<ProductS>>() {
                    @Override
                    public void onSuccess(ListData<ProductS> data) {
                        // Page 1 builds a new adapter; later pages append to it.
                        if (listParams.currPage == 1) {
                            // The empty-shop hint is decided only on page 1, and appended pages
                            // never change it.
                            noGoods.setVisibility(data.list.size() == 0 ? View.VISIBLE : View.GONE);
                            productAdapter = new BaseRvAdapter<ProductS>(data.list) {
                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                    return new ProductItem();
                                }
                            };
                            // Each new adapter gets its own hook, which advances listParams by one
                            // page and then fetches it.
                            productAdapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    listParams.nextPage();
                                    loadProducts();
                                }
                            });
                            recyclerView.setAdapter(productAdapter);
                        } else {
                            productAdapter.appendAll(data.list);
                        }
                        // More pages remain while the adapter holds fewer items than the server's
                        // totalCount. With totalCount 25, page 1 gives 10 < 25 (more), and page 3
                        // gives 25 < 25 (no more).
                        productAdapter.getHelper().loadComplete(false, productAdapter.getData().size() < data.totalCount);
                        // Closes the pull-to-refresh spinner when this load came from a refresh.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // A failed later page moves currPage back down by one and reopens
                        // load-more, so the list can ask again. A failed first page leaves the
                        // list as it was.
                        if (listParams.currPage > 1 && productAdapter != null) {
                            listParams.currPage--;
                            productAdapter.getHelper().loadComplete(false, true);
                        }
                        // The spinner is closed on failure too, so a failed refresh does not keep
                        // spinning.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }
}

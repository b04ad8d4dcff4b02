/*
 * Shows a paged, sortable product list for a search opened through ProductListActivity. init reads
 * stored coordinates and the search type, key and id from the activity's intent. initData and
 * pull-to-refresh go through loadProductsByType, while sort clicks and refreshProducts go through
 * reloadProducts, which first rereads the search text from the activity. Both paths end in
 * requestProducts: on page 1 it rebuilds the adapter and its load-more listener, and on later
 * pages it appends. sortType and listParams are shared by every path; sortType decides both the
 * sort that is sent and whether coordinates are attached.
 */
package com.dorrivel.iacu.ui.fragment.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.ProductItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.product.ProductNewParams;
import com.dorrivel.iacu.data.model.response.product.ProductS;
import com.dorrivel.iacu.data.service.ProductService;
import com.dorrivel.iacu.ui.activity.search.ProductListActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ProductListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.f_sale_text)
    TextView fSaleText;
    @BindView(R.id.f_price_text)
    TextView fPriceText;
    @BindView(R.id.f_price_up)
    ImageView fPriceUp;
    @BindView(R.id.f_price_down)
    ImageView fPriceDown;
    @BindView(R.id.f_distance_text)
    TextView fDistanceText;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_goods)
    TextView noGoods;
    @BindView(R.id.order_area)
    LinearLayout orderArea;
    private String searchKey = "";

    /**
     * Page state sent with every request. Reloads and refreshes replace it with a fresh page-1
     * object that carries the current sortType, and load-more advances it in place.
     */
    private ListParams listParams = new ListParams(1, 10, "");
    private BaseRvAdapter productAdapter;

    private ProductNewParams productParams;
    private String latitude, longitude;
    /**
     * Taken from the intent's search_type, defaulting to 0. It chooses which extra fills searchId
     * and is also sent in every request body.
     */
    private int searchType;
    private String searchId = "";

    private String text = "";
    private String key = "";
    // 排序方式
    private String sortType = "";

    public static ProductListFragment newInstance() {
        Bundle args = new Bundle();

        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_product_list;
    }

    @Override
    public void init(Bundle args) {
        // Coordinates are read once, here, with "" when nothing is stored. They are sent only when
        // the distance sort is active.
        SharedPrefs storeHirer = SharedPrefs.getDefault(getContext());
        latitude = storeHirer.getString("latitude", "");
        longitude = storeHirer.getString("longitude", "");

        setDataLoadable(false);
        searchType = getActivity().getIntent().getIntExtra("search_type", 0);
        searchKey = getActivity().getIntent().getStringExtra("search_key");
        // There is no default branch, so a search_type outside 0 to 3 leaves searchId as "".
        switch (searchType) {
            case 0:
            case 1:
                searchId = getActivity().getIntent().getStringExtra("search_id");
                break;
            case 2:
                searchId = getActivity().getIntent().getStringExtra("search_corporation");
                break;
            case 3:
                searchId = getActivity().getIntent().getStringExtra("tribal_id");
                break;
        }
        // showDistance is a static flag on ProductItem. It is set to false here to match the empty
        // starting sort, and onClick turns it on only for the distance sort.
        ProductItem.showDistance = false;
    }

    @Override
    public void initData() {
        super.initData();
        loadProductsByType();
    }

    @Override
    public void initEvent() {
        // A pull restarts at page 1 with the current sort. It goes through loadProductsByType, which
        // sends coordinates only for near_distance.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listParams = new ListParams(1, 10, sortType);
                loadProductsByType();
            }
        });
    }

    @OnClick({R.id.f_sale_text,R.id.f_price,R.id.f_distance_text})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.f_sale_text:
                // The selected state is read before clearSortSelection wipes it. Tapping the
                // active sales label therefore sets sortType back to "", and tapping it when
                // inactive picks sale_count_down.
                sortType=view.isSelected() ? "" : "sale_count_down";
                clearSortSelection();
                ProductItem.showDistance=false;
                fSaleText.setSelected(sortType.equals("sale_count_down"));
                break;
            case R.id.f_distance_text:
                sortType=view.isSelected() ? "" : "near_distance";
                clearSortSelection();
                ProductItem.showDistance=sortType.equals("near_distance");
                fDistanceText.setSelected(sortType.equals("near_distance"));
                break;
            case R.id.f_price:
                // Price cycles instead of toggling off. The first tap gives price_down, and each
                // later tap flips between price_up and price_down, for example down, up, down.
                if(fPriceText.isSelected()){
                    sortType=sortType.equals("price_up") ? "price_down" : "price_up";
                }else{
                    sortType="price_down";
                }
                clearSortSelection();
                ProductItem.showDistance = false;
                fPriceUp.setSelected(sortType.equals("price_up"));
                // Exactly one arrow ends up selected. The label stays selected so that the next
                // tap takes the flip branch.
                fPriceDown.setSelected(!sortType.equals("price_up"));
                fPriceText.setSelected(true);
        }
        // Every branch, including one that clears the sort, restarts the list from page 1.
        reloadProducts();
    }

    /**
     * Clears all five sort indicators, so only the one the calling branch re-selects stays lit.
     */
    private void clearSortSelection(){
        fSaleText.setSelected(false);
        fPriceText.setSelected(false);
        fPriceUp.setSelected(false);
        fPriceDown.setSelected(false);
        fDistanceText.setSelected(false);
    }



    /**
     * Unlike loadProductsByType, this rereads the search text from the host activity, so text
     * typed there is applied. The cast requires the fragment to be hosted by ProductListActivity.
     */
    private void reloadProducts(){
        listParams = new ListParams(1, 10, sortType);
        searchKey = ((ProductListActivity)getActivity()).getSearchText();
        if(sortType.equals("near_distance")) {
            requestProducts(searchId, searchKey, longitude, latitude);
        }else{
            requestProducts(searchId, searchKey, "", "");
        }
    }

    /**
     * Both parameter objects travel as JSON strings. Whether a response counts as the first page
     * is decided from listParams.currPage when the callback runs.
     */
    private void requestProducts(String ids, String key, String longitude, String latitude) {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(ProductService.class)
                        .getNewProductLists(
                        JsonUtil.toJson(new ProductNewParams(ids,key,longitude,latitude,searchType)),
                        JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<ProductS>>() {
                    @Override
                    public void onSuccess(ListData<ProductS> data) {
                        if (listParams.currPage == 1) {
                            // An empty first page hides the list and the filter bar and shows
                            // no_goods; a first page with items reverses this.
                            boolean showEmpty = data.list.size() == 0;
                            refresh.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
                            noGoods.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
                            filterLayout.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
                            // A new adapter is built for each first-page load, so earlier results
                            // and the earlier load-more listener are dropped.
                            productAdapter = new BaseRvAdapter<ProductS>(data.list) {
                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                    return new ProductItem();
                                }
                            };
                            productAdapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // Advances the page before the request. The next page is
                                    // fetched through loadProductsByType with the current sort.
                                    listParams.nextPage();
                                    loadProductsByType();
                                }
                            });
                            recyclerView.setAdapter(productAdapter);
                        } else {
                            int pos = productAdapter.getItemCount() - 1;
                            productAdapter.getData().addAll(data.list);
                            productAdapter.notifyItemRangeInserted(pos, data.list.size());
                        }
                        if (productAdapter!=null) {
                            // The second argument reports whether more pages remain. For example,
                            // with totalCount 25, holding 20 items after page 2 gives true, and
                            // holding 25 after page 3 gives false.
                            productAdapter.getHelper().loadComplete(false, productAdapter.getData().size() < data.totalCount);
                        }
                        // The refresh spinner is stopped only when this request came from a pull.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // Undoes the nextPage of a failed later page so that the next load-more
                        // asks for the same page again. For example, if page 3 fails, currPage
                        // returns to 2. A failed first page leaves the shown list as it was.
                        if (listParams.currPage > 1 && productAdapter != null) {
                            listParams.currPage--;
                            productAdapter.getHelper().loadComplete(false, true);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Coordinates are sent only for near_distance, as in reloadProducts. Types 1 to 3 also write
     * searchKey back into the activity's search box.
     */
    private void loadProductsByType() {
        // Coordinates are attached only for near_distance; every other sort sends empty strings.
        String lon = sortType.equals("near_distance") ? longitude : "";
        String lat = sortType.equals("near_distance") ? latitude : "";
        if (searchType == 0) {
            requestProducts(searchId, searchKey, lon, lat);
        } else if (searchType == 1 || searchType == 2 || searchType == 3) {
            ((ProductListActivity)getActivity()).setSearchText(searchKey);
            requestProducts(searchId, searchKey, lon, lat);
        }
    }



    /**
     * Lets callers outside the fragment rerun the search from page 1, using the current sort and
     * the activity's current text.
     */
    public void refreshProducts(){
        reloadProducts();
    }
}

/*
 * Shows one tab of the order list as a paged RecyclerView with pull-to-refresh and load-more.
 * newInstance stores the tab name, init maps it to a status index, and loadOrders fetches a page
 * using the shared paging state in listParams. Refresh, the adapter's load-more, errors and resume
 * all adjust listParams.currPage before or after calling loadOrders, and a page-1 response
 * rebuilds the adapter while later pages append to it.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.OrderItem;
import com.dorrivel.iacu.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.order.OrderListParams;
import com.dorrivel.iacu.data.model.response.order.Order;
import com.dorrivel.iacu.data.service.OrderService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView    orderRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_data)
    TextView        noData;

    /**
     * The position of a tab name in this array is the index passed to OrderListParams.
     */
    @BindArray(R.array.order_tab_name)
    String[]    tabs;

    /**
     * Shared paging state: refresh and resume reset currPage to 1, load-more advances it, and a
     * failed later page steps it back.
     */
    private ListParams listParams;

    private OrderListParams orderListParams;

    /**
     * Stays null until the first page-1 response; each later page-1 response replaces it with a
     * fresh adapter.
     */
    private    BaseRvAdapter<Order> orderAdapter;

    public static final String tabNameKey = "tab_name";

    private static final String tag = "OrderListFragment";

    /**
     * The tab name travels in the arguments so it is still there when the system recreates the
     * fragment.
     */
    public static OrderListFragment newInstance(String tabName) {
        Bundle bundle = new Bundle();
        bundle.putString(tabNameKey, tabName);
        OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_tab;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setDataLoadable(false);
        orderRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // If no entry matches, both params stay null; with duplicate names the last match sets the
        // index.
        String tabName = getArguments().getString(tabNameKey);
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].equals(tabName)) {
                listParams = new ListParams();
                orderListParams = new OrderListParams(i);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadOrders();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets to page 1 so the success handler rebuilds the adapter instead of
                // appending.
                listParams.currPage = 1;
                loadOrders();
            }
        });
    }

    /**
     * Both param objects are sent as JSON strings, and the result goes to the callback without a
     * loading indicator.
     */
    private void loadOrders() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(OrderService.class).getOrderList(JsonUtil.toJson(orderListParams), JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<Order>>() {
                    @Override
                    public void onSuccess(final ListData<Order> data) {
                        // The page number comes from the response, so a page-1 response replaces
                        // everything shown and any other page is appended.
                        if (data.currentPage == 1) {
                            orderAdapter = new BaseRvAdapter<Order>(data.list) {

                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int view_type) {
                                    return new OrderItem(OrderListFragment.this);
                                }
                            };
                            // Load-more advances the page and re-enters loadOrders, whose success
                            // handler then takes the append branch.
                            orderAdapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    listParams.nextPage();
                                    loadOrders();
                                }
                            });
                            orderRecyclerView.setAdapter(orderAdapter);
                        } else {
                            orderAdapter.appendAll(data.list);
                        }
                        if (orderAdapter != null) {
                            // The second argument says more rows remain; with totalCount 25 and 10
                            // rows a page, after page 2 the adapter holds 20 so more remain, and
                            // after page 3 it holds 25 so it is false.
                            orderAdapter.getHelper().loadComplete(data.list.size() == 0, (orderAdapter.getData().size() >= data.totalCount) ? false : true);
                        }
                        // The empty text and the list are shown alternately, based on the total
                        // rows held rather than the last page.
                        noData.setVisibility(orderAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                        orderRecyclerView.setVisibility(orderAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    // On error the page counter steps back from a failed load-more and the refresh
                    // state is handled, and the rows already shown stay as they were.
                    @Override
                    public void onError(RequestResultException e) {
                        // The guard keeps the counter at 1 or more, so a failed page-1 load leaves
                        // it unchanged.
                        if (listParams.currPage > 1) {
                            listParams.currPage--;
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return only for a visible tab that has loaded once. It starts again from
        // page 1.
        if (getUserVisibleHint() && orderAdapter != null) {
            listParams.currPage = 1;
            loadOrders();
        }
    }

}

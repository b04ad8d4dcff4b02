/*
 * Shows a paged list of SimpleTribeInfo rows fetched from CommercePort.getOutstanding, with
 * pull-to-refresh and load-more. initData creates fresh ListParams and calls loadData;
 * pull-to-refresh reruns initData, and load-more advances params and calls loadData again. A
 * first-page result builds a new adapter and registers the load-more listener on it, while later
 * pages append to that adapter. The shared params.currPage chooses between these branches, and
 * onError moves it back after a failed later page.
 */
package com.dorrivel.iacu.ui.fragment.commerce;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.commerce.SimpleTribeInfoItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.SimpleTribeInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OutstandingCommerceFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Paging state, serialized to JSON for every request; initData replaces it, so a refresh
     * always restarts at page one.
     */
    private ListParams params;
    /**
     * Replaced on every first-page result; later pages append to whichever instance the latest
     * page-one result created.
     */
    private BaseRvAdapter adapter;

    /**
     * Requests the page that params describes; the callback below updates the list and the refresh
     * indicator.
     */
    private void loadData() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(CommercePort.getOutstanding(JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<ListData<SimpleTribeInfo>>() {

                    @Override
                    public void onSuccess(ListData<SimpleTribeInfo> result) {

                        // Page one, from the first load or a refresh, discards the old adapter and
                        // its rows instead of merging.
                        if (params.currPage == 1) {
                            adapter = new BaseRvAdapter<SimpleTribeInfo>(result.list) {

                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int itemType) {
                                    return new SimpleTribeInfoItem();
                                }
                            };
                            recyclerView.setAdapter(adapter);
                            // Registered again on every new adapter, because the listener belongs
                            // to that adapter's helper.
                            adapter.getHelper().setOnLoadMoreListener(new com.jallatro.adapter.convert.loadmore.OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    //加载下一页
                                    params.nextPage();
                                    loadData();
                                }
                            });
                        } else {
                            // Later pages rely on an adapter that an earlier page-one result
                            // already created.
                            adapter.appendAll(result.list);
                        }

                        // The first argument is true when this page returned no rows; the second
                        // stays true while fewer rows are loaded than totalCount. For example,
                        // with totalCount 25 and pages of 10, 10 and 5 rows, the adapter holds 25
                        // after the third page and the second argument turns false.
                        if (null != adapter) {
                            //判断加载空页面的有无,判断上/下载的有无
                            adapter.getHelper().loadComplete(result.list.size() == 0, adapter.getData().size() < result.totalCount);
                        }
                        // Stops the pull-to-refresh animation only when a refresh started this
                        // load; plain load-more requests leave it alone.
                        if (refresh.isRefreshing())//代表正在刷新
                            refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        // Shows the server's error text; a failed first page keeps whatever list
                        // is already on screen.
                        ToastUtil.showText(ex.getErrorMessage());
                        // A failed later page rolls the counter back and ends the load-more, so it
                        // can be requested again.
                        if (params.currPage > 1) {
                            params.currPage--;
                            if (null != adapter) {
                                adapter.getHelper().loadComplete(false, true);
                            }
                        }
                        if (refresh.isRefreshing())//代表正在刷新
                            refresh.finishRefresh();
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        // The layout must contain the recyclerView and refresh ids, because the binding class
        // requires both.
        return R.layout.simple_refresh_list;
    }

    /**
     * The arguments bundle is empty; this fragment reads nothing from it.
     */
    public static OutstandingCommerceFragment newInstance() {
        Bundle bundle = new Bundle();
        OutstandingCommerceFragment fragment = new OutstandingCommerceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // A new ListParams resets the page counter before loading, which is how a refresh returns
        // to page one.
        params = new ListParams();
        loadData();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reuses initData, so a refresh resets params and rebuilds the adapter from page
                // one.
                initData();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }
}

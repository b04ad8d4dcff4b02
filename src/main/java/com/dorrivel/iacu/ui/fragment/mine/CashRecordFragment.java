/*
 * Shows a paged, pull-to-refreshable list of money log records in a RecyclerView. init builds the
 * adapter and request params and loads right away. A pull resets to the first page, and scrolling
 * to the end triggers load-more. Both go through loadData, which picks one of two endpoints from
 * the host activity's intent action and appends each response to the adapter. The shared
 * params.page value advances only after a successful, non-final page, and the adapter's row count
 * against totalCount decides when paging stops.
 */
package com.dorrivel.iacu.ui.fragment.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.DealRecordAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.params.tribes.DealRecordParams;
import com.dorrivel.iacu.data.model.response.user.MoneyLog;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 现金记录
 */

public class CashRecordFragment extends BaseFragment {
    @BindView(R.id.record_list)
    RecyclerView recordList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Adapter and params live as long as the fragment. params.page is the paging cursor shared by
     * refresh, load-more and the response handlers.
     */
    private DealRecordAdapter adapter;
    private DealRecordParams params;

    /**
     * Attaches an empty argument Bundle; the list reads no arguments.
     */
    public static CashRecordFragment newInstance() {
        CashRecordFragment fragment = new CashRecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new DealRecordAdapter();
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        recordList.setAdapter(adapter);
        recordList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Built with 2, where the other record list passes 1. In this class only page changes
        // afterwards.
        params = new DealRecordParams(2);
        // Requests data immediately, before any pull or scroll.
        loadData();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and empties the adapter's list in place, then
                // notifies the adapter. Old rows disappear, and the size-versus-totalCount check
                // starts from zero instead of counting stale rows.
                params.page = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                loadData();
            }
        });

        // Load-more calls loadData unchanged, because the last successful response already
        // advanced the page to fetch.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, recordList);

    }

    private void loadData() {
        // The host activity's intent action is read on every load. Only this exact action string
        // selects the older endpoint; any other or null action uses the current one. Both branches
        // handle the response the same way.
        String action = getActivity().getIntent().getAction();
        if ("ACTION_OLD_TRANSACTION_RECORD".equals(action)) {
            RequestBuilderImpl.create(getContext()).
                    bindWithLoading(RetrofitFactory.createService(TribeService.class)
                            .getUserDealRecordLogOld(JsonUtil.toJson(params)), this)
                    .execute(new BaseResultCallback<ListData<MoneyLog>>() {
                        @Override
                        public void onSuccess(ListData<MoneyLog> listData) {
                            if (listData != null) {
                                if (listData.list != null && !listData.list.isEmpty()) {
                                    adapter.addData(listData.list);
                                    // Paging ends when the adapter's row count equals totalCount.
                                    // Example: with totalCount 25 and pages of 10, the count
                                    // reaches 10 and then 20, both unequal, so page advances each
                                    // time; the third response brings it to 25 and load-more ends.
                                    if (adapter.getData().size() != listData.totalCount) {
                                        adapter.setEnableLoadMore(true);
                                        params.page++;
                                        adapter.loadMoreComplete();
                                    } else {
                                        adapter.setEnableLoadMore(false);
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    // An empty or missing list also ends paging, so an empty page
                                    // does not keep triggering load-more.
                                    adapter.setEnableLoadMore(false);
                                    adapter.loadMoreEnd();
                                }
                            }
                            // A null listData changes no paging state, but execution still reaches
                            // this point to set the empty view and stop the refresh spinner.
                            adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无记录"));
                            // finishRefresh runs only while a pull is in progress, because this
                            // callback also serves the initial load and load-more.
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }

                        @Override
                        public void onError(RequestResultException ex) {
                            ToastUtil.showText(ex.getErrorMessage());
                            adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无记录"));
                            // page is left unchanged on error, so a load-more retry asks for the
                            // same page again.
                            adapter.loadMoreFail();
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }
                    });
        } else {
            // Current endpoint, with the same params and the same response handling as the branch
            // above.
            RequestBuilderImpl.create(getContext()).
                    bindWithLoading(RetrofitFactory.createService(TribeService.class)
                            .getUserDealRecordLog(JsonUtil.toJson(params)), this)
                    .execute(new BaseResultCallback<ListData<MoneyLog>>() {
                        @Override
                        public void onSuccess(ListData<MoneyLog> listData) {
                            if (listData != null) {
                                if (listData.list != null && !listData.list.isEmpty()) {
                                    adapter.addData(listData.list);
                                    if (adapter.getData().size() != listData.totalCount) {
                                        adapter.setEnableLoadMore(true);
                                        params.page++;
                                        adapter.loadMoreComplete();
                                    } else {
                                        adapter.setEnableLoadMore(false);
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    adapter.setEnableLoadMore(false);
                                    adapter.loadMoreEnd();
                                }
                            }
                            adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无记录"));
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }

                        @Override
                        public void onError(RequestResultException ex) {
                            ToastUtil.showText(ex.getErrorMessage());
                            adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无记录"));
                            adapter.loadMoreFail();
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }
                    });
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_cash_record;
    }
}

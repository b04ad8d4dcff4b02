/*
 * Shows the second paged record list, the same way as the cash list but with different request
 * params. init builds the adapter and params, then loads. Pull-to-refresh resets params.page to 1
 * and clears the rows, and load-more fetches the next page. Both go through loadData, which
 * chooses an endpoint from the host activity's intent action. params.page advances only after a
 * successful page that leaves the adapter short of totalCount.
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
 * 提货权记录
 */

public class CurrencyRecordFragment extends BaseFragment {

    @BindView(R.id.record_list)
    RecyclerView recordList;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * params.page is the paging cursor shared by the refresh listener, the load-more listener and
     * both response handlers.
     */
    private DealRecordAdapter adapter;
    private DealRecordParams params;


    /**
     * Sets an empty argument Bundle; no arguments are read.
     */
    public static CurrencyRecordFragment newInstance() {
        CurrencyRecordFragment fragment = new CurrencyRecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new DealRecordAdapter();
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        recordList.setAdapter(adapter);
        recordList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Built with 1, where the cash list passes 2. Only page is changed later in this class.
        params = new DealRecordParams(1);
        loadData();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page and clearing the adapter's backing list together means the next
                // response is counted from zero rows. Otherwise page 1 would be appended after
                // stale rows and the totalCount check would be wrong.
                params.page = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                loadData();
            }
        });

        // loadData needs no argument here; it sends whatever page the last success left in params.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, recordList);

    }

    private void loadData() {
        // Checked on every load. Only the exact action string routes to the older endpoint, and a
        // null or different action uses the current one.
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
                                    // The adapter's total row count is compared with totalCount.
                                    // Example: totalCount 12 with pages of 5 gives 5, then 10, so
                                    // page advances twice; the third response reaches 12 and
                                    // load-more is switched off.
                                    if (adapter.getData().size() != listData.totalCount) {
                                        adapter.setEnableLoadMore(true);
                                        params.page++;
                                        adapter.loadMoreComplete();
                                    } else {
                                        adapter.setEnableLoadMore(false);
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    // No rows in the response also stops load-more, so an empty
                                    // page cannot cause endless requests.
                                    adapter.setEnableLoadMore(false);
                                    adapter.loadMoreEnd();
                                }
                            }
                            // Reached for a null listData too, so the empty view is set and the
                            // spinner is stopped even then.
                            adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无记录"));
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }

                        @Override
                        public void onError(RequestResultException ex) {
                            // On error, page stays where it was, so a load-more retry repeats the
                            // same page. The refresh spinner is stopped before the footer is
                            // marked as failed.
                            ToastUtil.showText(ex.getErrorMessage());
                            adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无记录"));
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                            adapter.loadMoreFail();
                        }
                    });
        } else {
            // Current endpoint. The params and the response handling match the branch above.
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
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                            adapter.loadMoreFail();
                        }
                    });
        }
    }

    @Override
    public int getLayoutRes() {
        // Reuses the cash list's layout, so both fragments look up the same record_list and
        // refresh ids.
        return R.layout.fragment_cash_record;
    }
}

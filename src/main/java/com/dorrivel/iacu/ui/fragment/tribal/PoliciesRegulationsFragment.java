/*
 * Shows a paged, pull-to-refresh list of activities whose kind comes from an integer "type" extra
 * on the host activity's intent. init maps that extra to a type string, initEvent builds the
 * adapter and the refresh hook, and initData resets paging and starts loadActivities. If the
 * intent carries a "tribe_id" extra, the list comes from a tribe request that first checks join
 * status; otherwise it comes from a commerce activity list filtered by type. Both paths share
 * listParams and the adapter: page 1 replaces the data and installs the adapter and load-more
 * listener, and later pages append.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.PoliciesRegulationsItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.params.tribes.TribeVisit;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.Activities;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.data.request.TypeParam;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PoliciesRegulationsFragment extends BaseFragment {

    /**
     * Raw BaseRvAdapter of Activities, created in initEvent and attached to recyclerView only once
     * the first page arrives; the response callbacks call it without a null check before setData,
     * so initEvent must run before any response lands.
     */
    private BaseRvAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Paging state shared by both request paths and serialized into each request; initData
     * replaces it, so a refresh starts from a fresh instance instead of the page reached by
     * load-more.
     */
    private ListParams listParams;
    /**
     * Holds a string resource id rather than a count or enum; it is also passed to each list item
     * converter.
     */
    private int category;
    /**
     * Sent as a TypeParam in the request without a tribe; stays "" when category matches no case.
     */
    public String activityType = "";
    /**
     * A non-empty value sends every load, including load-more pages, through loadTribeActivities.
     */
    private String tribeId;

    /**
     * Arguments stay empty because init reads everything from the host activity's intent.
     */
    public static PoliciesRegulationsFragment newInstance() {
        PoliciesRegulationsFragment fragment = new PoliciesRegulationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // When the extra is absent the default is R.string.app_name, which matches no case below,
        // so activityType keeps "".
        category = getActivity().getIntent().getIntExtra("type", R.string.app_name);
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        // Ids compared are string resource ids; for example, passing R.string.policies_regulations
        // as "type" yields activityType "law".
        switch (category) {
            case R.string.epidemic_situation:
                activityType = "epidemic";
                break;
            case R.string.industry_dynamics:
                activityType = "dynamic";
                break;
            case R.string.policies_regulations:
                activityType = "law";
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_policies_regulations;
    }

    @Override
    public void initData() {
        listParams = new ListParams();
        loadActivities();

    }

    @Override
    public void initEvent() {
        // A pull-to-refresh re-runs initData, which resets paging and reloads; each success and
        // error callback ends the refresh.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // The converter ignores viewType, so every row gets a PoliciesRegulationsItem built from
        // the same category and R.string.normal_user.
        adapter = new BaseRvAdapter<Activities>() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new PoliciesRegulationsItem<>(category, R.string.normal_user);
            }
        };
        // The adapter helper shows this view in place of rows when the data is empty.
        adapter.getHelper().setEmptyView(createEmptyView());
    }


    /**
     * Builds the empty-state placeholder: 15sp gray text centered horizontally, pushed down by a
     * 50dp top margin.
     */
    private View createEmptyView() {
        TextView emptyView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // dp2px scales by screen density; for example, 50dp becomes 150px at density 3.
        layoutParams.setMargins(0, DensityUtil.dp2px(getContext(), 50.0F), 0, 0);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setTextSize(15);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setTextColor(getResources().getColor(R.color.gray_9));
        emptyView.setText("暂无数据");
        return emptyView;
    }

    /*数据请求*/
    private void loadActivities() {
        /*有部落id类型*/
        if (!TextUtils.isEmpty(tribeId)) {
            // Return so the request without a tribe is not also sent.
            loadTribeActivities();
            return;
        }
        /*没有部落id类型*/
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(CommercePort.getActivityList(JsonUtil.toJson(new TypeParam(activityType)), JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<Activities>>() {
                    @Override
                    public void onSuccess(ListData<Activities> dataDetail) {
                        // currPage 1 means a first load or a refresh: the data is replaced and the
                        // adapter is attached and given its load-more listener here, so later
                        // pages take the append branch.
                        if (listParams.currPage == 1) {
                            adapter.setData(dataDetail.list);
                            recyclerView.setAdapter(adapter);
                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // nextPage mutates the shared listParams before loadActivities
                                    // serializes it into the next request.
                                    listParams.nextPage();
                                    loadActivities();
                                }
                            });
                        } else {
                            adapter.appendAll(dataDetail.list);
                        }
                        if (null != adapter) {
                            // The second argument is true only when this page held items; for
                            // example, a page with 0 items stops further load-more calls.
                            adapter.getHelper().loadComplete(false, dataDetail.list.size() != 0);
                        }
                        // Only a pull-to-refresh has to be ended, so initial and load-more
                        // responses leave the header alone.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        // A failed page leaves the current rows in place; only a toast shows.
                        ToastUtil.showText(ex.getErrorMessage());
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /*部落下的活动数据请求*/
    private void loadTribeActivities() {
        // Two chained requests: the join status decides the visit type, then activities are
        // fetched. If the status request fails, a toast shows, the refresh ends and the list is not loaded.
        RequestBuilderImpl.create(getContext()).bindWithLoading(CommercePort.getCheckJoinStatus(JsonUtil.toJson(new TribeId(tribeId))), this).execute(new BaseResultCallback<CheckStatus>() {
            @Override
            public void onSuccess(CheckStatus result) {
                // status 2 maps to visit type "1" and any other status to "2"; for example, status
                // 0 sends "2".
                String type;
                /*2 已加入部落*/
                if (result.status == 2) {
                    type = "1";
                } else {
                    type = "2";
                }
                // Nested inside the first callback so that it runs only after the join status is
                // known; PoliciesRegulationsFragment.this is passed because a bare this would be
                // the callback.
                RequestBuilderImpl.create(getContext()).bindWithLoading(RetrofitFactory.createService(TribeService.class).getActivitysByTribe(JsonUtil.toJson(new TribeVisit(tribeId, type)), JsonUtil.toJson(listParams)), PoliciesRegulationsFragment.this).execute(new BaseResultCallback<List<Activities>>() {
                    @Override
                    public void onSuccess(List<Activities> result) {
                        // Same first-page and append logic as loadActivities, but this response is
                        // a plain List rather than a ListData wrapper.
                        if (listParams.currPage == 1) {
                            adapter.setData(result);
                            recyclerView.setAdapter(adapter);
                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    listParams.nextPage();
                                    // loadActivities routes back here while tribeId is set, so
                                    // each further page repeats the join-status check.
                                    loadActivities();
                                }
                            });
                        } else {
                            adapter.appendAll(result);
                        }
                        if (null != adapter) {
                            // result.size() of 0 marks the end of paging, as in the untribed path.
                            adapter.getHelper().loadComplete(false, result.size() != 0);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtil.showText(ex.getErrorMessage());
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
            }

            @Override
            public void onError(RequestResultException ex) {
                // Join-status failure; the activity request never starts.
                ToastUtil.showText(ex.getErrorMessage());
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }
        });
    }
}

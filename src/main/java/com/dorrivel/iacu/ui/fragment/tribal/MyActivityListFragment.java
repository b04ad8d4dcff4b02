/*
 * Shows a paged, pull-to-refresh list of activities in a RecyclerView, picking one of three
 * requests from its arguments: a label list when tag mode is on, a tribe's activity list when a
 * tribe id is given, and otherwise a general list filtered by a data type taken from the host
 * activity's intent. All requests share one ListParams. When a first-page response arrives, it
 * replaces the adapter data and registers a load-more listener that advances the page and requests
 * again; later pages are appended. Pull-to-refresh starts over from a new ListParams. In tag mode
 * the first two items of page one are kept for callers.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.TribesActivityItem;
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
import com.dorrivel.lib.bean.Id;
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

import java.util.ArrayList;
import java.util.List;

public class MyActivityListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * String resource id read from the host activity's intent extra "type"; it selects dataType
     * and is passed to every item converter.
     */
    private int activityType;
    /**
     * Type filter sent only by the general list request; it stays empty unless activityType
     * matches one of the two cases in init.
     */
    public String dataType = "";
    private String tribeId;
    /**
     * When true, loadLabelActivities is used whether or not tribeId is set.
     */
    private boolean tagMode;
    /**
     * When false, tribe activities load with visitor type "1" and no join-status request is made.
     */
    private boolean checkJoin;


    /**
     * Holds up to the first two items of the latest first page in tag mode; it is cleared and
     * refilled each time page one arrives, and stays empty in the other modes.
     */
    public ArrayList<Activities> headActivities = new ArrayList<>();


    /**
     * Stores the tribe id and both flags under the keys that init reads back; init falls back to
     * tag false and check true when a key is absent.
     */
    public static MyActivityListFragment newInstance(String tribeId, boolean tag, boolean check) {
        MyActivityListFragment fragment = new MyActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tribe_id", tribeId);
        bundle.putBoolean("tag", tag);
        bundle.putBoolean("check", check);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_activity_list;
    }

    private ListParams listParams;
    private BaseRvAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        // The default is also a string resource id, and it matches neither switch case, so for it
        // dataType stays empty.
        activityType = getActivity().getIntent().getIntExtra("type", R.string.commerce_activity);
        tribeId = getArguments().getString("tribe_id");
        tagMode = getArguments().getBoolean("tag", false);
        checkJoin = getArguments().getBoolean("check", true);
        switch (activityType) {
            case R.string.policies_regulations:
                dataType = "law";
                break;
            case R.string.industry_dynamics:
                dataType = "dynamic";
                break;
        }
    }

    @Override
    public void initData() {
        // A new ListParams drops the page reached by load-more; both the first load and
        // pull-to-refresh come through here.
        listParams = new ListParams();
        loadActivities();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Every view type gets the same converter, built from activityType and the normal_user
        // string id.
        adapter = new BaseRvAdapter<Activities>() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new TribesActivityItem<Activities>(activityType, R.string.normal_user);
            }
        };
        adapter.getHelper().setEmptyView(createEmptyView());
    }

    /**
     * Picks one request path: tag mode wins over a tribe id, and with neither the general list is
     * requested.
     */
    private void loadActivities() {
        if (tagMode) {
            loadLabelActivities();
        } else if (!TextUtils.isEmpty(tribeId)) {
            checkJoinAndLoad();
        } else {
            RequestBuilderImpl.create(getContext()).bindWithLoading(
                    CommercePort.getActivityList(
                            JsonUtil.toJson(new TypeParam(dataType)),
                            JsonUtil.toJson(listParams)), this)
                    .execute(new BaseResultCallback<ListData<Activities>>() {
                        @Override
                        public void onSuccess(ListData<Activities> activitiesListData) {
                            // First page: replace the data, attach the adapter and register
                            // load-more, so all three steps run again after each refresh.
                            if (listParams.currPage == 1) {
                                adapter.setData(activitiesListData.list);
                                recyclerView.setAdapter(adapter);
                                adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        listParams.nextPage();
                                        loadActivities();
                                    }
                                });
                            } else {
                                adapter.appendAll(activitiesListData.list);
                            }
                            if (adapter != null) {
                                // Passes whether this page was empty, and whether more remain by
                                // comparing the items shown with totalCount; with totalCount 25
                                // and pages of 10, this is true after pages one and two and false
                                // after page three.
                                adapter.getHelper().loadComplete(activitiesListData.list.size() == 0, adapter.getData().size() >= activitiesListData.totalCount ? false : true);
                            }
                            // Stops the pull-to-refresh indicator only when a refresh started this
                            // load.
                            if (refresh.isRefreshing()) refresh.finishRefresh();
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            // On error the server message is shown and the indicator stopped; data
                            // already loaded stays as it is.
                            ToastUtil.showText(e.getErrorMessage());
                            if (refresh.isRefreshing()) refresh.finishRefresh();
                        }
                    });
        }
    }

    private void checkJoinAndLoad() {
        if (!checkJoin) {
            loadTribeActivities("1");
        } else {
            RequestBuilderImpl.create(getContext()).bindWithLoading(CommercePort.getCheckJoinStatus(JsonUtil.toJson(new TribeId(tribeId))), this).execute(new BaseResultCallback<CheckStatus>() {
                @Override
                public void onSuccess(CheckStatus checkStatus) {
                    // Join status 2 maps to visitor type "1"; any other status maps to "2".
                    final String visitorType = checkStatus.status == 2 ? "1" : "2";
                    loadTribeActivities(visitorType);
                }

                @Override
                public void onError(RequestResultException e) {
                    ToastUtil.showText(e.getErrorMessage());
                    if (refresh.isRefreshing()) refresh.finishRefresh();
                }
            });
        }
    }

    /**
     * Loads a tribe's activities for the given visitor type; the response is a plain list with no
     * total count.
     */
    private void loadTribeActivities(String type) {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(
                        RetrofitFactory.createService(TribeService.class)
                                .getActivitysByTribe(
                                        JsonUtil.toJson(new TribeVisit(tribeId, type)), JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<List<Activities>>() {
                    @Override
                    public void onSuccess(List<Activities> data) {
                        if (listParams.currPage == 1) {
                            adapter.setData(data);
                            recyclerView.setAdapter(adapter);
                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    listParams.nextPage();
                                    // Load-more goes back through loadActivities, so with
                                    // checkJoin on, each later page repeats the join-status
                                    // request first.
                                    loadActivities();
                                }
                            });
                        } else {
                            adapter.appendAll(data);
                        }
                        if (adapter != null) {
                            // Without a total count, more pages are assumed until a page comes
                            // back empty; the first argument is always false here.
                            adapter.getHelper().loadComplete(false, data.size() == 0 ? false : true);
                        }
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }
                });
    }

    private void loadLabelActivities() {
        // Requests the label activity list, keyed by the tribe id wrapped in an Id.
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(
                        RetrofitFactory.createService(TribeService.class).tribeLabelList(JsonUtil.toJson(new Id(tribeId)), JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<List<Activities>>() {
                    @Override
                    public void onSuccess(List<Activities> data) {
                        if (listParams.currPage == 1) {
                            adapter.setData(data);
                            recyclerView.setAdapter(adapter);
                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    listParams.nextPage();
                                    // Unlike the tribe path, load-more calls this method directly
                                    // and skips the branch choice in loadActivities.
                                    loadLabelActivities();
                                }
                            });
                            // keep the first two items of the first page
                            headActivities.clear();
                            // A first page with zero or one item leaves headActivities with that
                            // many entries.
                            if (data.size() > 0) {
                                headActivities.add(data.get(0));
                                if (data.size() > 1) {
                                    headActivities.add(data.get(1));
                                }
                            }
                        } else {
                            adapter.appendAll(data);
                        }
                        if (adapter != null) {
                            adapter.getHelper().loadComplete(false, data.size() == 0 ? false : true);
                        }
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }
                });
    }

    /**
     * Builds the placeholder shown when the adapter has no data: gray size-15 text, centered
     * horizontally, 50 dp below the top.
     */
    private View createEmptyView() {
        TextView emptyView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, DensityUtil.dp2px(getContext(), 50.0F), 0, 0);
        emptyView.setLayoutParams(params);
        emptyView.setTextSize(15);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setTextColor(getResources().getColor(R.color.gray_9));
        emptyView.setText("暂无数据");
        return emptyView;

    }

    /**
     * Returns the field itself, so callers see later clears and refills.
     */
    public ArrayList<Activities> getHeadActivities() {
        return headActivities;
    }
}

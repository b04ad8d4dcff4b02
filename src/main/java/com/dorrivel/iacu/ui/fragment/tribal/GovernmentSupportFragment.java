/*
 * Shows a paged, pull-to-refresh list of activities and picks one of two request paths from the
 * hosting activity's intent. With a "tribe_id" extra it first asks for the user's join status and
 * then requests that tribe's activities; without one it requests a general activity list filtered
 * by a category taken from the "type" extra. Both success handlers share listParams: on page 1
 * they replace the adapter data, attach the adapter and register load-more, and on later pages
 * they append. The adapter is created in initEvent and used in those handlers, so it must exist
 * before any response arrives.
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

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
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

/**
 * 政策法规
 */
public class GovernmentSupportFragment extends BaseFragment {
    /**
     * Assigned from the layout by GovernmentSupportFragment_ViewBinding; null after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * A string resource id read from the intent; it selects the category and is also handed to
     * every row converter.
     */
    private int type;
    /**
     * Stays empty unless type matches one of the three cases in init.
     */
    public String category = "";
    /**
     * Paging state sent with every list request; its currPage decides whether a response replaces
     * or extends the list.
     */
    private ListParams listParams;
    /**
     * Null or empty selects the general list path in loadActivities.
     */
    private String tribeId;
    private BaseRvAdapter adapter;

    /**
     * The Bundle is left empty because every input is read from the activity's intent in init.
     */
    public static GovernmentSupportFragment newInstance() {
        GovernmentSupportFragment fragment = new GovernmentSupportFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With no "type" extra the default is R.string.app_name, which matches no case, so
        // category keeps its initial "" and the general request is sent with an empty category.
        type = getActivity().getIntent().getIntExtra("type", R.string.app_name);
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        switch (type) {
            case R.string.policies_regulations: {
                category = "law";
                break;
            }
            case R.string.industry_dynamics: {
                category = "dynamic";
                break;
            }
            case R.string.epidemic_situation: {
                category = "epidemic";
                break;
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_policies_regulations;
    }

    @Override
    public void initData() {
        // A new object drops any page advanced by nextPage(), so both the first load and a
        // pull-to-refresh go through the first-page branch.
        listParams = new ListParams();
        loadActivities();
    }

    /**
     * 网络请求 部落活动列表
     */
    private void loadTribeActivities() {
        // Two chained requests: the activity list is requested only inside the status callback's
        // onSuccess, so it always carries the freshly derived owner flag.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(CommercePort.getCheckJoinStatus(JsonUtil.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<CheckStatus>() {
                    @Override
                    public void onSuccess(CheckStatus t) {
                        // A status of 2 sends "1" to the tribe request; any other status sends
                        // "2".
                        String isOwner = "2";
                        if (t.status == 2) {
                            isOwner = "1";
                        }
                        RequestBuilderImpl.create(getContext())
                                .bindWithLoading(RetrofitFactory.createService(TribeService.class)
                                        .getActivitysByTribe(JsonUtil.toJson(new TribeVisit(tribeId, isOwner)), JsonUtil.toJson(listParams)), GovernmentSupportFragment.this)
                                .execute(new BaseResultCallback<List<Activities>>() {
                                    @Override
                                    public void onSuccess(List<Activities> activities) {
                                        // 分页结果
                                        if (listParams.currPage == 1) {
                                            // First page: the data is replaced and the adapter is
                                            // attached here, not in initEvent, so the list shows
                                            // nothing until the first response succeeds.
                                            adapter.setData(activities);
                                            recyclerView.setAdapter(adapter);
                                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                                @Override
                                                public void onLoadMore() {
                                                    // Advancing the page and calling loadActivities
                                                    // routes back here while tribeId is non-empty, so
                                                    // each further page repeats the join-status check
                                                    // first.
                                                    listParams.nextPage();
                                                    loadActivities();
                                                }
                                            });
                                        } else {
                                            adapter.appendAll(activities);
                                        }
                                        if (adapter != null) {
                                            // The second argument is false only when this page
                                            // came back empty.
                                            adapter.getHelper().loadComplete(false, activities.size() != 0);
                                        }

                                        // Only a pull-to-refresh starts the spinner; initial and
                                        // load-more requests skip this branch.
                                        if (refresh.isRefreshing()) {
                                            refresh.finishRefresh();
                                        }
                                    }

                                    @Override
                                    public void onError(RequestResultException e) {
                                        ToastUtil.showText(e.getErrorMessage());
                                        if (refresh.isRefreshing()) {
                                            refresh.finishRefresh();
                                        }
                                    }
                                });

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // If the status check fails, a toast is shown, the refresh ends and the
                        // list request is never sent.
                        ToastUtil.showText(e.getErrorMessage());
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });

    }

    /**
     * 网络请求 普通用户界面 和 无部落 用户界面
     */
    private void loadActivities() {
        // TextUtils.isEmpty treats null and "" alike, so a missing extra also falls through to the
        // general list.
        if (!TextUtils.isEmpty(tribeId)) {
            loadTribeActivities();
            return;
        }
        // The category goes in its own JSON object, separate from the paging parameters.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(CommercePort.getActivityList(JsonUtil.toJson(new TypeParam(category)), JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<Activities>>() {
                    @Override
                    public void onSuccess(ListData<Activities> t) {
                        // 分页结果
                        if (listParams.currPage == 1) {
                            // Mirrors the tribe path, but reads rows from the ListData wrapper's
                            // list rather than a bare list.
                            adapter.setData(t.list);
                            recyclerView.setAdapter(adapter);
                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    listParams.nextPage();
                                    loadActivities();
                                }
                            });

                        } else {
                            adapter.appendAll(t.list);
                        }
                        if (adapter != null) {
                            // An empty t.list passes false; a null t.list would throw here before
                            // the refresh is finished.
                            adapter.getHelper().loadComplete(false, t.list.size() != 0);
                        }

                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });

    }

    @Override
    public void initEvent() {
        // Refresh reruns initData, which resets paging and reloads from the first page.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Every row on both paths gets a PoliciesRegulationsItem built from the intent type and
        // the fixed R.string.normal_user.
        adapter = new BaseRvAdapter<Activities>() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int position) {
                return new PoliciesRegulationsItem(type, R.string.normal_user);
            }
        };
        // The empty view is set once, before any data, and the adapter's helper decides when it
        // shows.
        adapter.getHelper().setEmptyView(createEmptyView());
    }

    /**
     * 代码创建"暂无数据"
     */
    private View createEmptyView() {
        // A full-size TextView whose 50 dp top margin is converted to pixels for the current
        // screen density, with its text centred horizontally.
        TextView view = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, DensityUtil.dp2px(getContext(), 50.0F), 0, 0);
        view.setLayoutParams(params);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setTextColor(getResources().getColor(R.color.gray_9));
        view.setText("暂无数据");
        return view;
    }

}

/*
 * Shows a tribe's activities as a paged list with pull-to-refresh, and opens the release screen to
 * add one. The tribe id comes from the host activity's intent in init. loadActivities sends that
 * id with the current pageParams, and its callback builds a new adapter for page 1 or appends rows
 * for later pages. Refresh resets pageParams and reloads, while load-more advances it and reloads.
 * A failed later page steps currPage back so the same page is requested again.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.item.management.ActivitiesItem;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.manage.bean.ActivityInfo;
import com.dorrivel.tribes_module.manage.bean.ActivityListResponse;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ActivitiesManagementListFragment extends BaseFragment {
    @BindView(R.id.add_activities)
    ImageView addActivities;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Paging state shared by refresh, load-more and the result callback. Refresh swaps in a new
     * instance, and load-more moves this one forward with nextPage().
     */
    private PageParams pageParams = new PageParams();
    /**
     * Read from the host activity's intent rather than from the fragment arguments, which
     * newInstance leaves empty.
     */
    private String tribeId;
    /**
     * Null until the first page-1 result arrives; later pages append into its data list.
     */
    private BaseRvAdapter adapter;

    public static ActivitiesManagementListFragment newInstance() {
        ActivitiesManagementListFragment fragment = new ActivitiesManagementListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_activities_management;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void initData() {
        loadActivities();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Replacing the params rather than editing them restarts paging from PageParams'
                // own defaults, so the result takes the page-1 branch when those defaults give
                // currPage 1.
                pageParams = new PageParams();
                loadActivities();
            }
        });
    }


    private void loadActivities() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeManageService.class)
                        .getActivityManagement(JsonUtil.toJson(new TribeId(tribeId)),
                                JsonUtil.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ActivityListResponse>() {
                    @Override
                    public void onSuccess(ActivityListResponse response) {
                        List<ActivityInfo> result = response.activityList;
                        // Page 1 gets a fresh adapter, which also drops the rows and the load-more
                        // listener of the previous one.
                        if (pageParams.currPage == 1) {
                            adapter = new BaseRvAdapter<ActivityInfo>(result) {
                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                    return new ActivitiesItem();
                                }
                            };
                            recyclerView.setAdapter(adapter);
                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    pageParams.nextPage();
                                    loadActivities();
                                }
                            });
                        } else {
                            // Appends with a ranged insert notification: with 10 rows shown and 10
                            // returned, it inserts positions 10 to 19 without rebinding the first
                            // ten.
                            int insertStart = adapter.getData().size();
                            adapter.getData().addAll(result);
                            adapter.notifyItemRangeInserted(insertStart, result.size());
                        }
                        if (adapter != null) {
                            // The second argument is true only for a full page: with perPage 10,
                            // 10 rows gives true and 7 rows gives false, so a short page counts as
                            // the last one.
                            adapter.getHelper().loadComplete(false, result.size() != pageParams.perPage ? false : true);
                        }
                        // The same callback serves the initial load, refresh and load-more, so the
                        // spinner is stopped only when a refresh started it.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        // Undoes the nextPage() of the failed load-more so the next attempt asks
                        // for the same page; a failed page 1 leaves the params as they were.
                        if (pageParams.currPage > 1) {
                            pageParams.currPage--;
                            if (adapter != null) {
                                adapter.getHelper().loadComplete(false, true);
                            }
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }


    /**
     * Sends the string resource id itself, not its text, as the "type" extra, together with the
     * tribe id.
     */
    @OnClick(R.id.add_activities)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), ReleaseInfoActivity.class);
        intent.putExtra("type", R.string.release_activities);
        intent.putExtra("tribe_id", tribeId);
        startActivity(intent);
    }
}

/*
 * Lists the user's conferences ten per page with pull-to-refresh and load-more, and opens
 * ActivityDetailsActivity for a tapped item. currentPage is the shared cursor: refresh resets it
 * to 1, load-more increments it, a failed load-more steps it back, and loadActivityList sends it
 * with each request. The success callback tells a refresh, a load-more and the first load apart by
 * the refresh and adapter states. A header button asks for calendar permissions and then adds
 * upcoming items from the loaded list to the device calendar.
 */
package com.dorrivel.iacu.ui.activity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.MyActivityAdapter;
import com.dorrivel.iacu.data.model.params.activities.MyActivityListParams;
import com.dorrivel.iacu.util.CalendarHelper;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.bean.MyActivityList;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.ItemDecorationList;
import com.dorrivel.lib.util.DateUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MyActivityActivity extends BaseActivity implements OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private MyActivityAdapter adapter = new MyActivityAdapter();
    /**
     * Page number of the request last sent, starting at 1.
     */
    private int currentPage = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar_title.setText(R.string.my_activities);

        refresh.setOnRefreshListener(this);

        View headerView = View.inflate(this, R.layout.header_my_activity, null);
        View tvAddCchedule = headerView.findViewById(R.id.tvAddCchedule);
        tvAddCchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCalendarPermission();
            }
        });
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        ItemDecorationList itemDecoration = new ItemDecorationList(this, R.drawable.item_decoration_transparent_10);
        itemDecoration.setShowLastDivider(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(itemDecoration);

        loadActivityList();
    }

    private void requestCalendarPermission() {
        // RxPermissions emits one Boolean that is true only when both calendar permissions are
        // granted; any denial shows a hint to grant them in app settings.
        new RxPermissions(this)
                .request("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean permission) {
                        if (permission) {
                            addEventsToCalendar();
                        } else {
                            ToastUtil.showText("请前往应用管理，授权日历权限");
                        }
                    }
                });
    }

    /**
     * Works only on items already loaded into the adapter, in list order. The loop stops at the
     * first item whose start time is not after now, so any upcoming items after it are skipped.
     * Each item has its own try, so one failing calendar write does not stop the rest, and the
     * success toast shows if at least one item was added.
     */
    private void addEventsToCalendar() {
        List<MyActivityList.ListdateBean> data = adapter.getData();
        boolean addSuccessful = false;
        long nowTime = DateUtil.currentMillis();
        for (MyActivityList.ListdateBean item : data) {
            // 加入日历
            long startTimeMills = DateUtil.parseMillis(item.startTime);
            long endTimeMills = DateUtil.parseMillis(item.endTime);
            if (nowTime >= startTimeMills) {
                break;
            }
            try {
                CalendarHelper.deleteEvent(this, item.title);
                CalendarHelper.addEvent(this, item.title, item.abstractX, item.address, startTimeMills, endTimeMills, 30);
                addSuccessful = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (addSuccessful) {
            ToastUtil.showText("已加入手机日程");
        }
    }

    private void loadActivityList() {
        MyActivityListParams params = new MyActivityListParams();
        params.currPage = currentPage;
        params.perPage = 10;
        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi().getMyConference(JsonUtil.toJson(params)), this)
                .subscribe(new BaseResultCallback<MyActivityList>() {
                    @Override
                    public void onSuccess(MyActivityList response) {
                        // A refresh replaces the list. A load-more appends and completes the
                        // load-more footer even when the list is null. Otherwise this is the first
                        // load, which also replaces the list.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                            if (response != null && response.listdate != null) {
                                adapter.setNewData(response.listdate);
                            }
                        } else if (adapter.isLoading()) {
                            if (response != null && response.listdate != null) {
                                adapter.addData(response.listdate);
                            }
                            adapter.loadMoreComplete();
                        } else if (response != null && response.listdate != null) {
                            adapter.setNewData(response.listdate);
                        }
                        // A page shorter than 10 marks the end: with 23 items, page 3 returns 3
                        // and load-more stops. A last page of exactly 10 needs one more request,
                        // whose short result then ends it.
                        if (response != null && response.listdate != null && response.listdate.size() < 10) {
                            adapter.loadMoreEnd();
                        }
                        // Checked after every success, so an empty first load or refresh shows the
                        // empty view.
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(ViewHelper.createEmptyView(MyActivityActivity.this, "暂无数据"));
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        } else if (adapter.isLoading()) {
                            // onLoadMoreRequested already counted the failed page, so stepping
                            // back lets the retry ask for the same page. A failed refresh needs no
                            // change because onRefresh reset the page to 1.
                            currentPage--;
                            adapter.loadMoreFail();
                        }
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        loadActivityList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item's id is what ActivityDetailsActivity needs to build its page URL.
        MyActivityList.ListdateBean item = (MyActivityList.ListdateBean) adapter.getItem(position);
        Intent intent = new Intent(this, ActivityDetailsActivity.class);
        intent.putExtra(ActivityDetailsActivity.EXTRA_ACTIVITY_ID, item.id);
        startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_activity;
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        loadActivityList();
    }
}

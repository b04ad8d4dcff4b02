/*
 * Shows the Discover menu as a list of string resource ids taken from the discover_name_list
 * array. The release_activities entry is hidden unless the server's host check returns a non-zero
 * status. initData first shows the list with status 0, then fetchHostStatus asks the user API and
 * rebuilds the list from the reply; pull-to-refresh repeats that request. A failed request sets
 * pendingRefresh, and the next resume while visible, or the next unhide, tries again. Event-bus
 * messages redraw single rows: the tribe review count, and through REFRESH_ACTIVITY_ACTION the
 * activity count stored on the adapter.
 */
package com.dorrivel.iacu.ui.fragment.main;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.main.DiscoverAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.CheckIsHostBean;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment {
    /**
     * Bus type that onMessage matches to update the activity row; the message's int payload
     * becomes adapter.activityCount.
     */
    public static final String REFRESH_ACTIVITY_ACTION = "com.dorrivel.iacu.ui.fragment.main.DiscoverFragment.refresh_activity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindArray(R.array.discover_name_list)
    TypedArray discoverNameList;
    private DiscoverAdapter adapter;

    /**
     * 标记显示时是否需要刷数据
     */
    private boolean pendingRefresh = false;

    /**
     * Builds the items as resource ids in array order. Example: the array [A, release_activities,
     * B] gives [A, B] for status 0 and all three for any other status. An entry that isn't a
     * resource yields 0 from getResourceId, and that 0 is still added.
     */
    private void loadItems(int status) {
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < discoverNameList.length(); i++) {
            if (status == 0 && R.string.release_activities == discoverNameList.getResourceId(i, 0)) {
                continue;
            }
            data.add(discoverNameList.getResourceId(i, 0));
        }
        adapter.setNewData(data);
    }


    public static DiscoverFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initViews();
    }

    /**
     * 查询 CheckIsHost 状态并据此刷新列表
     */
    private void fetchHostStatus() {
        // On success it clears pendingRefresh and rebuilds the list from data.status; on failure
        // it sets pendingRefresh so that a later resume or unhide retries. Both paths stop the
        // refresh spinner, checking first that refresh is not null, because unbind nulls it.
        RequestBuilderImpl.create(getContext())
                .setFlowable(UserApiHolder.getUserApi().checkIsHost())
                .execute(new BaseResultCallback<CheckIsHostBean>() {
                    @Override
                    public void onSuccess(CheckIsHostBean data) {
                        pendingRefresh = false;
                        loadItems(data.status);
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        pendingRefresh = true;
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }


    private void initViews() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fetchHostStatus();
            }
        });

        // The adapter must exist before initData or onMessage use it; onMessage checks for null,
        // but loadItems does not.
        adapter = new DiscoverAdapter(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initData() {
        // Shows the list at once without the host-only entry, then asks the server whether to add
        // it.
        loadItems(0);
        fetchHostStatus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 当界面重新显示时，检测是否需要刷新数据
        if (!hidden && pendingRefresh) {
            fetchHostStatus();
        }
        // Rebinds every row on each unhide, so counts that changed while the fragment was hidden
        // get drawn.
        if (!hidden) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onMessage(EvenBusBean messageEvent) {
        super.onMessage(messageEvent);
        // Any exception from the lookup or the notify is caught and printed rather than
        // propagated.
        try {
            if ("tribe_unaudit".equals(messageEvent.getBusType())) {
                if (adapter != null) {
                    // Rows are found by the string resource id stored as the item itself.
                    int indexOf = adapter.getData().indexOf(R.string.discover_tribal_management);
                    // 当群管理待审核数量有变化时进行刷新
                    adapter.notifyItemChanged(indexOf);
                }
            } else if (REFRESH_ACTIVITY_ACTION.equals(messageEvent.getBusType())) {
                if (adapter != null) {
                    adapter.activityCount = messageEvent.getBusInt();
                    int indexOf = adapter.getData().indexOf(R.string.my_activities);
                    // 我的活动数量有变化时进行刷新
                    adapter.notifyItemChanged(indexOf);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries on resume only while visible; when the fragment is hidden, onHiddenChanged makes
        // the retry instead.
        if (isVisible() && pendingRefresh) {
            fetchHostStatus();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_discover;
    }
}

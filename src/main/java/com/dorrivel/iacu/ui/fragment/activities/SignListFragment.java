/*
 * Shows a refreshable list of sign records for one activity. init reads the list type from the
 * fragment arguments and the activity id from the host activity's Intent extra "id". It then sets
 * up the RecyclerView with a SignListAdapter and an empty view, and calls loadSignList both
 * immediately and on each pull-to-refresh. loadSignList sends a JSON SignListParams request with a
 * loading indicator and ends any running refresh animation on either outcome.
 */
package com.dorrivel.iacu.ui.fragment.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.SignListAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.activities.SignListParams;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.SignListInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SignListFragment extends BaseFragment {
    @BindView(R.id.sign_list)
    RecyclerView signList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private SignListAdapter adapter;

    private int type;
    private String activityId;

    /**
     * These are the values passed to newInstance; any value other than TYPE_SIGN_UP is sent as the
     * "sign_log" record kind.
     */
    public static final int TYPE_SIGN_UP = 0;
    public static final int TYPE_SIGN_LOG = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sign_list;
    }

    public static SignListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SignListFragment fragment = new SignListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The arguments are set by newInstance; a fragment created without them has no Bundle to
        // read here.
        type = getArguments().getInt("type");
        activityId = getActivity().getIntent().getStringExtra("id");

        adapter = new SignListAdapter();
        signList.setLayoutManager(new LinearLayoutManager(getContext()));
        signList.setAdapter(adapter);
        // The empty view is shown while the adapter holds no items.
        adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无数据"));

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadSignList();
            }
        });
        loadSignList();
    }

    private void loadSignList() {
        // The record kind sent to the server comes from type: TYPE_SIGN_UP (0) gives
        // "sign_up_log", and TYPE_SIGN_LOG (1) or any other value gives "sign_log".
        RequestBuilderImpl.create(getContext()).bindWithLoading(UserApiHolder.getUserApi()
                .getSignList(
                        JsonUtil.toJson(new SignListParams(activityId, type == TYPE_SIGN_UP ? "sign_up_log" : "sign_log")))
                , this).execute(new BaseResultCallback<SignListInfo>() {
            @Override
            public void onSuccess(SignListInfo response) {
                // A null response or null listdate leaves the current rows in place instead of
                // clearing them.
                if (response != null && response.listdate != null) {
                    adapter.setNewData(response.listdate);
                }
                // This is checked because the first load is not started by a pull, so there may be
                // no refresh to finish.
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onError(RequestResultException ex) {
                // On failure the old rows stay and only the server's error message is shown.
                ToastUtil.showText(ex.getErrorMessage());
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }
        });
    }
}

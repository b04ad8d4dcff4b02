/*
 * Lists group chats fetched from ChatApi, and the list can be reloaded with pull-to-refresh.
 * initData builds the adapter, gives it a placeholder for an empty list, attaches it and runs the
 * first load. initEvent hooks refresh to the same loadGroupChats. loadGroupChats replaces the
 * adapter data with the server's list and stops the refresh spinner.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.adapter.item.GroupChatItem;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.data.chat.ChatMsgInfo;

import java.util.List;

public class GroupChatListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Created in initData and written by loadGroupChats, so initData must run before the first
     * refresh.
     */
    private BaseRvAdapter<ChatMsgInfo> adapter;

    /**
     * Shows a loading indicator bound to this fragment. refresh can be null when the reply arrives
     * after the views were unbound, hence the null checks. On error the old data stays and only a
     * toast is shown.
     */
    private void loadGroupChats() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(ChatApi.class).getYunGroupList(), GroupChatListFragment.this)
                .execute(new BaseResultCallback<List<ChatMsgInfo>>() {
                    @Override
                    public void onSuccess(List<ChatMsgInfo> data) {
                        adapter.setData(data);
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException throwable) {
                        ToastUtil.showText(throwable.getErrorMessage());
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    public static GroupChatListFragment newInstance() {
        GroupChatListFragment fragment = new GroupChatListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        (adapter = new BaseRvAdapter<ChatMsgInfo>() {
            @Override
            protected RvConvertViewHolder.Converter<ChatMsgInfo> createConverter(int viewType) {
                return new GroupChatItem();
            }
        }).getHelper().setEmptyViewVisible(false);
        adapter.getHelper().setEmptyView(ViewHelper.createEmptyView(getContext(), "尚未加入群聊"));
        recyclerView.setAdapter(adapter);
        loadGroupChats();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadGroupChats();
            }
        });
    }
}

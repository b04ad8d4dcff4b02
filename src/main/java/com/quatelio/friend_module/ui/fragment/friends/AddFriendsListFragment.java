/*
 * Shows the list of pending friend applications fetched from the server and lets the user accept
 * one. The list loads once in initData and again on pull-to-refresh. It also reloads whenever the
 * messaging SDK reports a friend change or an AddFriend system message; init registers both
 * observers and onDestroy removes them. Accepting first posts the application to the server API.
 * On success it acknowledges the request in the SDK with the returned target account and marks the
 * matching row as accepted, and every later reload replaces the whole adapter data.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.netease.nim.uikit.utils.YunXinErrorCodeUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.EaseFriendInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.adapter.item.AddFriendsItem;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.data.chat.params.AcceptApplyInfo;
import com.quatelio.friend_module.data.chat.params.FriendShipId;

import java.util.List;

public class AddFriendsListFragment extends BaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initAdapter during init; loadFriendList and acceptFriendRequest both use it, so
     * they rely on init having run first.
     */
    private BaseRvAdapter<EaseFriendInfo> adapter;
    /**
     * The argument bundle is empty; nothing in this class reads arguments back.
     */
    public static AddFriendsListFragment newInstance() {

        Bundle args = new Bundle();

        AddFriendsListFragment fragment = new AddFriendsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void init(Bundle savedState) {

        // The observer fields are set when the instance is built, so they exist here. The same
        // instances are passed again in onDestroy, which is what lets the SDK remove them.
        registerObservers(true);

        initAdapter();
    }

    private void initAdapter() {
        // Each row converter gets a callback that forwards the accept button's account id and row
        // position to acceptFriendRequest.
        adapter = new BaseRvAdapter<EaseFriendInfo>() {
            @Override
            protected RvConvertViewHolder.Converter<EaseFriendInfo> createConverter(int viewType) {
                return new AddFriendsItem(new AddFriendsItem.OnAcceptListener() {
                    @Override
                    public void accept(String accid, int position) {
                        acceptFriendRequest(accid, position);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initData() {
        loadFriendList();
    }


    @Override
    public void initEvent() {
        // Pull-to-refresh reuses loadFriendList, whose callbacks end the refresh animation on both
        // success and error.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadFriendList();
            }
        });
    }




    /**
     * 实时更新联系人列表
     */
    private Observer<FriendChangedNotify> friendChangedObserver = new Observer<FriendChangedNotify>() {
        @Override
        public void onEvent(FriendChangedNotify friendChangedNotify) {
            loadFriendList();
        }
    };

    /**
     * 联系人操作通知
     */
    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {

        @Override
        public void onEvent(SystemMessage systemMessage) {
            // Only AddFriend system messages trigger a reload; other system message types are
            // ignored.
            if (systemMessage.getType() == SystemMessageType.AddFriend) {
                loadFriendList();
            }
        }
    };

    /**
     * The same flag goes to both SDK calls: true subscribes both observers, false unsubscribes
     * them.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(friendChangedObserver, register);
    }

    /**
     * 接受验证消息
     *
     * @param acc      accid
     * @param position
     */

    public void acceptFriendRequest(String acc, final int position) {

        // bindWithLoading ties the request to this fragment with a loading indicator; the request
        // body is the account id wrapped in FriendShipId and serialized to JSON.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(ChatApi.class).acceptApply(JsonUtil.toJson(new FriendShipId(acc))), this)
                .execute(new BaseResultCallback<AcceptApplyInfo>() {
                    @Override
                    public void onSuccess(AcceptApplyInfo data) {

                        // The SDK acknowledgement uses tarAccid from the server reply rather than
                        // acc. Its outcome is only logged, and a failure code becomes toast text
                        // through YunXinErrorCodeUtils. The row update below runs without waiting
                        // for it.
                        NIMClient.getService(FriendService.class).ackAddFriendRequest(data.tarAccid, true).setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                Log.e("YUNXIN", "添加成功");
                            }

                            @Override
                            public void onFailed(int code) {
                                Log.e("YUNXIN", "添加错误" + code);
                                ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(code));

                            }

                            @Override
                            public void onException(Throwable exception) {
                                Log.e("YUNXIN", "异常");
                            }
                        });
                        // Marks the row whose button was pressed, found by its application id, as an
                        // observer-triggered reload in the meantime replaces the adapter data.
                        List<EaseFriendInfo> rows = adapter.getData();
                        // Every row whose id equals acc is updated, so duplicate rows each get
                        // status "1" and a redraw.
                        for (int i = 0; i < rows.size(); i++) {
                            if (acc.equals(rows.get(i).id)) {
                                rows.get(i).targetStatus = "1";
                                adapter.notifyItemChanged(i);
                            }
                        }

                        ToastUtil.showText(getResultErrorType());
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        // A server failure only shows the exception's message; no row is changed
                        // and no SDK call is made.
                        ToastUtil.showText(requestResultException.getErrorMessage());
                    }
                });
    }


    /**
     * 加载联系人列表
     */
    public void loadFriendList() {

        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(ChatApi.class).getApplyList(), this)
                .execute(new BaseResultCallback<List<EaseFriendInfo>>() {
                    @Override
                    public void onSuccess(List<EaseFriendInfo> data) {
                        // The server list replaces the adapter data wholesale, so a targetStatus
                        // set locally by acceptFriendRequest is superseded by whatever the server
                        // returns.
                        adapter.setData(data);
                        // The null check covers a reply arriving after the view bindings are
                        // cleared; isRefreshing keeps this a no-op for loads started by init or by
                        // an observer.
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        ToastUtil.showText(requestResultException.getErrorMessage());
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the observers from calling loadFriendList on a destroyed
        // fragment.
        registerObservers(false);
    }
}

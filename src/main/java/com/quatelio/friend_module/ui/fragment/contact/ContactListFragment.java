/*
 * Shows contacts in a sectioned list under a header row that holds the group chat and add-friends
 * entries and an unread badge. init builds the list and the header. initData and pull-to-refresh
 * both call loadContacts, which fetches the contacts, sorts them by section type and hands them to
 * EaseContactList. Tapping a contact opens its details by customerId. The search bar and add
 * button in the fragment's own layout open the two search screens. setUnreadCount updates the
 * badge held in the header.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.data.chat.ChatContactInfo;
import com.quatelio.friend_module.ui.activity.contact.GroupChatListActivity;
import com.quatelio.friend_module.ui.activity.friends.AddFriendsListActivity;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;
import com.quatelio.friend_module.ui.activity.friends.SearchAddFriendsActivity;
import com.quatelio.friend_module.ui.activity.friends.SearchFriendActivity;
import com.quatelio.friend_module.ui.view.contact.EaseContactList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactListFragment extends BaseFragment {

    @BindView(R.id.contact_list)
    EaseContactList contactList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * List inside contactList. initListView sets it and initEvent attaches the item listener to
     * it, so initListView must run before initEvent.
     */
    protected ListView listView;

    /**
     * Badge in the header row; it stays null until initListView runs, so setUnreadCount must not
     * be called before that.
     */
    private TextView unreadMsgNumber;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contact_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initListView();
    }

    @Override
    public void initData() {
        loadContacts();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadContacts();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                try {
                    // Position i also counts the header row. getItemAtPosition maps through the
                    // list's header-aware adapter. Any failure in reading the item or starting the
                    // activity is printed instead of crashing.
                    ChatContactInfo item=(ChatContactInfo) listView.getItemAtPosition(i);
                    startActivity(new Intent(getContext(), FriendParticularsActivity.class).
                            putExtra("user_id",item.customerId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static ContactListFragment newInstance() {
        ContactListFragment fragment = new ContactListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Fetches the contact list without a loading indicator; it runs from initData and from
     * pull-to-refresh.
     */
    public void loadContacts() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(ChatApi.class).getContactList(), ContactListFragment.this)
                .execute(new BaseResultCallback<List<ChatContactInfo>>() {
                    @Override
                    public void onSuccess(List<ChatContactInfo> data) {
                        // The reply can arrive after the views were unbound, and unbinding sets
                        // contactList to null; in that case the result is dropped.
                        if (contactList == null) {
                            return;
                        }
                        if (data != null) {
                            // Sorts by section type string and places "#" after every other type;
                            // equal types compare as 0. For types "#", "B", "A" the order becomes
                            // A, B, #.
                            Collections.sort(data, new Comparator<ChatContactInfo>() {
                                @Override
                                public int compare(ChatContactInfo lhs, ChatContactInfo rhs) {
                                    if (lhs.getType().equals(rhs.getType())) {
                                        return lhs.getType().compareTo(rhs.getType());
                                    } else {
                                        if ("#".equals(lhs.getType())) {
                                            return 1;
                                        } else if ("#".equals(rhs.getType())) {
                                            return -1;
                                        }
                                        return lhs.getType().compareTo(rhs.getType());
                                    }
                                }
                            });
                            contactList.setContactList(data);
                            contactList.refreshList();
                        } else {
                            // A null list shows the empty view; an empty but non-null list goes
                            // through setContactList instead.
                            contactList.showEmptyView();
                        }
                        if (refresh != null) {
                            // Load-more is turned off after a successful load and turned on after
                            // an error. The refresh spinner is stopped only if it is running.
                            refresh.setEnableLoadMore(false);
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException throwable) {
                        if (refresh != null) {
                            refresh.setEnableLoadMore(true);
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }
                        if (contactList != null) {
                            contactList.showEmptyView();
                        }
                        ToastUtil.showText(throwable.getErrorMessage());
                    }
                });
    }

    /**
     * init listview
     */
    @SuppressLint("InflateParams")
    public void initListView() {
        // The list starts with no contacts and stays empty until loadContacts succeeds.
        contactList.init(new ArrayList<ChatContactInfo>());
        listView = contactList.getListView();
        // The header is inflated without a parent and added as the list's first row. Its group
        // chat and add-friends views use HeaderClickListener, not the bound onViewClicked.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.iacu_contact_list_header, null);
        HeaderClickListener listener = new HeaderClickListener();
        headerView.findViewById(R.id.group_chat).setOnClickListener(listener);
        headerView.findViewById(R.id.add_friends).setOnClickListener(listener);
        unreadMsgNumber = (TextView) headerView.findViewById(R.id.unread_msg_number);

        listView.addHeaderView(headerView);

        registerForContextMenu(listView);
    }

    /**
     * The add_friends id is also handled in onViewClicked, but that handler serves the view in the
     * fragment's layout and opens a different screen. This listener receives only the header's
     * views.
     */
    protected class HeaderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            int i = v.getId();
            if (i == R.id.add_friends) {
                startActivity(new Intent(getContext(), AddFriendsListActivity.class));
            } else if (i == R.id.group_chat) {
                startActivity(new Intent(getContext(), GroupChatListActivity.class));
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.add_friends, R.id.search_layout})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.add_friends) {
            startActivity(new Intent(getContext(), SearchAddFriendsActivity.class));
        } else if (i == R.id.search_layout) {
            startActivity(new Intent(getContext(), SearchFriendActivity.class));
        }

    }

    /**
     * A count above 99 shows as 99+, and a count of zero or less hides the badge. For 120 the text
     * is 99+; for 7 it is 7.
     */
    public void setUnreadCount(int unreadCount) {
        final int count = unreadCount;
        if (count > 0) {
            unreadMsgNumber.setText(count > 99 ? "99+" : String.valueOf(count));
            unreadMsgNumber.setVisibility(View.VISIBLE);
        } else {
            unreadMsgNumber.setVisibility(View.GONE);
        }
    }
}

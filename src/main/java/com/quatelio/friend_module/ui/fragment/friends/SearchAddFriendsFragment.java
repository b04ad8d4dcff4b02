/*
 * Searches for people to add as friends. initEvent wires the search box so that typing strips
 * spaces and newlines, and the keyboard's search action checks the keyword before calling
 * searchByKeyword. searchByKeyword posts the keyword to ChatApi.searchYunFriend and merges any
 * unregistered tribe staff into the user list shown by UserInfoAdapter. searchByPhone instead
 * fills a single-result card and stores the found id in selectedUserId, which the card's click
 * handler reads. The shared views searchStatus, friendRecycler, friendInfo and phoneList are shown
 * and hidden so that one result area is visible at a time. A "searchName" intent extra starts a
 * search as soon as events are wired.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.EaseFriendInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.EaseImageView;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.data.KeyWord;
import com.quatelio.friend_module.data.chat.ChatSearchYunFriend;
import com.quatelio.friend_module.data.chat.params.EaseMobile;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;

import java.util.ArrayList;

/**
 * @describe 搜索添加好友fragment
 */

public class SearchAddFriendsFragment extends BaseFragment {

    @BindView(R.id.search_friend)
    UnPasteFormatEditText           searchFriend;
    @BindView(R.id.empty_text)
    ImageView                       emptyText;
    @BindView(R.id.search_status)
    TextView                        searchStatus;
    @BindView(R.id.image)
    EaseImageView                   image;
    @BindView(R.id.friend_name)
    TextView                        friendName;
    @BindView(R.id.friend_info)
    RelativeLayout                  friendInfo;
    @BindView(R.id.friend_recycler)
    RecyclerView                    friendRecycler;
    @BindView(R.id.phone_list)
    View                            phoneList;
    /**
     * Created in initAdapter during init; the search callbacks still check it for null before use.
     */
    private BaseRvAdapter<ChatSearchYunFriend.UserInfoBean> adapter;
    /**
     * Written only by searchByPhone's success callback and read when the friend_info card is
     * tapped.
     */
    private String                                          selectedUserId;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_search_add_friends;
    }

    public static SearchAddFriendsFragment newInstance() {
        SearchAddFriendsFragment fragment = new SearchAddFriendsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initAdapter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        searchFriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box hides the status text and the single-result card; the result
                // list keeps whatever it showed.
                if (s.length() == 0) {
                    searchStatus.setVisibility(View.GONE);
                    friendInfo.setVisibility(View.GONE);
                } else {
                    String searchFriendStr = s.toString();
                    // Replacing the text fires this watcher again, but the stripped text has no
                    // space or newline left, so the second pass stops here. For example, "ab c"
                    // becomes "abc" and the cursor moves to position 3.
                    if (searchFriendStr.contains(" ") || searchFriendStr.contains
                            ("\n")) {
                        String str = searchFriendStr.replace(" ", "").replace("\n", "");
                        searchFriend.setText(str);
                        searchFriend.setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false during a rapid repeat lets the editor handle the action itself
                // instead of starting another search.
                if (ClickThrottle.isFastClick()) {
                    return false;
                }
                // IME_NULL covers the Enter key, which reports that action id, alongside the soft
                // keyboard's search button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo
                        .IME_NULL) {
                    String keyWord = SearchAddFriendsFragment.this.searchFriend.getText()
                            .toString();
                    KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtil.showText("请输入搜索条件");
                        return true;
                    } else if (keyWord.length() < 2) {
                        ToastUtil.showText("您输入的关键词过于简单,请输入至少2个字");
                        return true;
                    } else {
                        searchByKeyword(keyWord);
                        return true;
                    }
                }
                return false;
            }
        });
        // The box is prefilled and searched at once. The watcher may strip spaces from the text
        // shown in the box, but searchByKeyword receives searchName exactly as passed in.
        String searchName = getActivity().getIntent().getStringExtra("searchName");
        if (!TextUtils.isEmpty(searchName)) {
            searchFriend.setText("" + searchName);
            searchByKeyword(searchName);

        }
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard whenever the fragment is paused, so it does not stay open over
        // the next screen.
        KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
        super.onPause();
    }

    /**
     * Wraps the number in EaseMobile, sends it as JSON to ChatApi.searchFriend with a loading
     * indicator tied to this fragment, and on success shows the single-result card.
     */
    private void searchByPhone(String phone) {
        EaseMobile easeMobile = new EaseMobile(phone);
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(RetrofitFactory.createService(ChatApi.class).searchFriend(JsonUtil.toJson(easeMobile)), this)
                .execute(new BaseResultCallback<EaseFriendInfo>() {
                    @Override
                    public void onSuccess(EaseFriendInfo data) {
                        selectedUserId = data.id;
                        // Any exception from these view updates is printed and swallowed, so the
                        // card may end up only partly filled.
                        try {
                            friendInfo.setVisibility(View.VISIBLE);
                            searchStatus.setVisibility(View.GONE);
                            ImageLoader.withContext(getContext())
                                    .asDrawable()
                                    .load(data.avatar)
                                    .placeholder(R.drawable.nim_avatar_default)
                                    .error(R.drawable.nim_avatar_default)
                                    .into(image);
                            friendName.setText(StringUtils.isEmpty(data.realName) ? "" : data.realName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        Throwable throwable = e.getThrowable();
                        // Only errors that carry a response message update the screen; other
                        // failures leave the views as they were.
                        if (throwable instanceof ResponseMessageException) {
                            try {
                                searchStatus.setVisibility(View.VISIBLE);
                                friendInfo.setVisibility(View.GONE);
                                searchStatus.setText(StringUtils.isEmpty(e.getErrorMessage()) ? "" :
                                        e.getErrorMessage());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void searchByKeyword(String keyWord) {
        // Hides the phone-contacts entry while keyword results take its place.
        phoneList.setVisibility(View.GONE);
        KeyWord wordBean = new KeyWord(keyWord);
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(RetrofitFactory.createService(ChatApi.class).searchYunFriend(JsonUtil.toJson(wordBean)), this)
                .execute(new BaseResultCallback<ChatSearchYunFriend>() {
                    @Override
                    public void onSuccess(ChatSearchYunFriend data) {
                        // Branch for when registered users were found. Unregistered tribe staff
                        // are appended after them and flagged with isNoRegist. For example, 2
                        // users plus 1 staff entry give 3 rows, with the staff entry last.
                        if (data != null && data.userInfo != null && data.userInfo.size() > 0) {
                            friendRecycler.setVisibility(View.VISIBLE);
                            searchStatus.setVisibility(View.GONE);
                            // 未注册的部落成员也作为用户加入列表
                            if (data.preEntryTribeStaff != null && data.preEntryTribeStaff.size() > 0) {
                                for (ChatSearchYunFriend.PreEntryTribeStaffBean preEntryTribeStaffBean : data.preEntryTribeStaff) {
                                    ChatSearchYunFriend.UserInfoBean userInfoBean = new ChatSearchYunFriend.UserInfoBean();
                                    userInfoBean.isNoRegist = true;
                                    userInfoBean.tribalFamilyId = preEntryTribeStaffBean.id;
                                    userInfoBean.id = preEntryTribeStaffBean.customerId;
                                    userInfoBean.realName = preEntryTribeStaffBean.memberName;
                                    userInfoBean.avatar = preEntryTribeStaffBean.logo;
                                    data.userInfo.add(userInfoBean);
                                }
                            }
                            if (adapter != null) {
                                adapter.setData(data.userInfo);
                            }
                        } else if (data != null && data.preEntryTribeStaff != null && data.preEntryTribeStaff.size() > 0) {
                            friendRecycler.setVisibility(View.VISIBLE);
                            searchStatus.setVisibility(View.GONE);
                            if (data.userInfo == null) {
                                data.userInfo = new ArrayList<>();
                            }
                            if (data.preEntryTribeStaff != null && data.preEntryTribeStaff.size() > 0) {
                                for (ChatSearchYunFriend.PreEntryTribeStaffBean preEntryTribeStaffBean : data.preEntryTribeStaff) {
                                    ChatSearchYunFriend.UserInfoBean userInfoBean = new ChatSearchYunFriend.UserInfoBean();
                                    userInfoBean.isNoRegist = true;
                                    userInfoBean.tribalFamilyId = preEntryTribeStaffBean.id;
                                    userInfoBean.id = preEntryTribeStaffBean.customerId;
                                    userInfoBean.realName = preEntryTribeStaffBean.memberName;
                                    userInfoBean.avatar = preEntryTribeStaffBean.logo;
                                    data.userInfo.add(userInfoBean);
                                }
                            }
                            if (adapter != null) {
                                adapter.setData(data.userInfo);
                            }
                        } else {
                            searchStatus.setText("该用户不存在");
                            searchStatus.setVisibility(View.VISIBLE);
                            friendRecycler.setVisibility(View.GONE);
                            if (adapter != null) {
                                // The adapter's own list is cleared in place and then redrawn,
                                // instead of being replaced by a new list.
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        Throwable throwable = e.getThrowable();
                        // Errors that carry a response message replace the list with the status
                        // text; any other failure only shows a toast.
                        if (throwable instanceof ResponseMessageException) {
                            try {
                                if (adapter != null) {
                                    adapter.getData().clear();
                                    adapter.notifyDataSetChanged();
                                }
                                friendRecycler.setVisibility(View.GONE);
                                searchStatus.setVisibility(View.VISIBLE);
                                searchStatus.setText(StringUtils.isEmpty(e.getErrorMessage()) ? "" :
                                        e.getErrorMessage());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            ToastUtil.showText(e.getErrorMessage());
                        }
                    }
                });
    }


    @OnClick({R.id.empty_text, R.id.friend_info, R.id.phone_address_list})
    public void onViewClicked(View view) {
        // Handles all three bound click targets, telling them apart by view id.
        int id = view.getId();
        if (id == R.id.empty_text) {
            // Clearing the text also fires the watcher, which hides the status text and the card.
            // The list is hidden and the phone-contacts entry is shown again.
            searchFriend.setText("");
            searchStatus.setVisibility(View.GONE);
            friendRecycler.setVisibility(View.GONE);
            phoneList.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.friend_info) {
            // Does nothing until searchByPhone has stored an id.
            if (!StringUtils.isEmpty(selectedUserId)) {
                startActivity(new Intent(getContext(), FriendParticularsActivity.class).putExtra("user_id", selectedUserId));
            }
        } else if (id == R.id.phone_address_list) {
            // Opens the phone contact list through an ARouter path rather than by its class.
            ARouter.getInstance()
                    .build("/friend/PhoneListActivity")
                    .navigation();
        }
    }


    private void initAdapter() {
        adapter = new UserInfoAdapter();
        friendRecycler.setAdapter(adapter);
        // The helper's empty view is turned off because searchStatus shows the empty and error
        // messages instead.
        adapter.getHelper().setEmptyViewVisible(false);
    }

    /**
     * Renders each user row with avatar and name and routes taps on it according to the kind of
     * entry.
     */
    private class UserInfoAdapter extends BaseRvAdapter<ChatSearchYunFriend.UserInfoBean> {

        @Override
        protected RvConvertViewHolder.Converter<ChatSearchYunFriend.UserInfoBean>
        createConverter(int i) {
            return new BaseConvertHelper<ChatSearchYunFriend.UserInfoBean>() {

                @Override
                public void convert(ChatSearchYunFriend.UserInfoBean userInfoBean, int position) {
                    ImageLoader.withContext(getContext())
                            .asDrawable()
                            .load(userInfoBean.avatar)
                            .placeholder(R.mipmap.ease_default_avatar)
                            .error(R.mipmap.ease_default_avatar)
                            .into((EaseImageView) holder.itemView.findViewById(R
                                    .id.image));
                    TextView friendName = holder.itemView.findViewById(R.id.friend_name);
                    friendName.setText(StringUtils.isEmpty(userInfoBean.realName) ?
                            "" : userInfoBean.realName);
                    // The listener is set again on every bind, replacing the previous one, so a
                    // recycled row always captures the bean it currently shows.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Registered users with an accid open the friend details screen.
                            // Entries with a tribalFamilyId, such as the appended staff, open the
                            // personal homepage with their ids. A row with neither does nothing.
                            if (!StringUtils.isEmpty(userInfoBean.accid)) {
                                ARouter.getInstance().build("/friend/FriendParticularsActivity")
                                        .withString("yun_xin_id", userInfoBean.accid)
                                        .navigation();

                            } else if (!StringUtils.isEmpty(userInfoBean.tribalFamilyId)) {
                                ARouter.getInstance().build("/iacu/PersonalHomepageActivity")
                                        .withInt("personal_homepage_type", 335)
                                        .withString("tribal_user_id", userInfoBean.id)
                                        .withString("tribal_family_id", userInfoBean.tribalFamilyId)
                                        .navigation();
                            }
                        }
                    });

                }

                @Override
                protected int getLayoutRes() {
                    return R.layout.rv_item_friends_info;
                }
            };
        }

    }
}

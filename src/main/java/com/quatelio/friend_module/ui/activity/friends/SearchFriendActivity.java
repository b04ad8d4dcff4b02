/*
 * Lets the user search their own contacts and group chats by keyword, then open a chat from a
 * result. initView builds a RecyclerView adapter whose rows sit under one header per chat type.
 * initEvent wires the search box so that the soft keyboard's search action or the Enter key calls
 * searchFriend. searchFriend posts the keyword as JSON and replaces the adapter data with the
 * reply. Emptying the box, by typing or with the clear icon, empties the list and drops the empty
 * view, so the no-result placeholder shows only after a search that returned nothing. Tapping a
 * row starts a team or one-to-one session through NimUIKit.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.data.KeyWord;
import com.quatelio.friend_module.data.chat.ChatMsgInfo;
import com.quatelio.friend_module.data.chat.EaseSearchMyFriend;
import com.quatelio.friend_module.data.chat.GroupMemberInfo;
import com.quatelio.friend_module.ui.view.NineGridAdapter;
import com.quatelio.friend_module.ui.view.NineGridImageView;

public class SearchFriendActivity extends BaseActivity {
    @BindView(R.id.search)
    UnPasteFormatEditText search;
    @BindView(R.id.empty_text)
    ImageView emptyText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Result adapter, created in initView. The text watcher, the clear icon and the search
     * callback all read or replace its data, so it must exist before the user can type.
     */
    private BaseRvAdapter<ChatMsgInfo> adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only an empty query resets the list; a non-empty edit keeps the old results
                // until a new search runs. Setting the empty view to null keeps the no-result
                // placeholder from showing over the cleared list.
                if (s.length() == 0) {
                    adapter.getHelper()
                            .setEmptyView(null);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // While the throttle reports a repeated press, the action is returned as unhandled
                // and no request is sent.
                if (ClickThrottle.isFastClick()){
                    return false;
                }
                // IME_NULL covers the Enter key of a hardware keyboard, so it and the soft
                // keyboard's search action both trigger a search. Returning true consumes the
                // action even when the box is empty and only a prompt toast is shown.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String charSequence = search.getText().toString();
                    if (!StringUtils.isEmpty(charSequence)) {
                        searchFriend(charSequence);
                    } else {
                        ToastUtil.showText("请输入关键字");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the result adapter with its empty view hidden, so only a blank list shows before the
     * first search, then attaches it to the RecyclerView.
     */
    private void initView() {
        (adapter = new BaseRvAdapter<ChatMsgInfo>() {

            @Override
            protected RvConvertViewHolder.Converter<ChatMsgInfo> createConverter(int viewType) {
                return new BaseConvertHelper<ChatMsgInfo>() {
                    @Override
                    protected int getLayoutRes() {
                        return R.layout.rv_item_search_my_friend;
                    }

                    @Override
                    public void convert(ChatMsgInfo item, int position) {
                        TextView tv = holder.itemView.findViewById(R.id.chat_type);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                        // A section header shows only on the first row of each run of equal chat
                        // types, judged against the previous row. For types [1, 1, 2], row 0 shows
                        // its header with no top margin, row 1 hides it, and row 2 shows it with a
                        // 15dp top gap. Every branch sets the margins again because a recycled
                        // holder keeps the params of the row it showed last.
                        if (position != 0 && item.getChatType() == adapter.getData().get(position - 1).getChatType()) {
                            params.setMargins(0, 0, 0, 0);
                            tv.setLayoutParams(params);
                            tv.setVisibility(View.GONE);
                        } else {
                            if (position != 0) {
                                params.setMargins(0, DensityUtil.dp2px(getContext(), 15.0F), 0, 0);
                                tv.setLayoutParams(params);
                            } else {
                                params.setMargins(0, 0, 0, 0);
                                tv.setLayoutParams(params);
                            }

                            tv.setVisibility(View.VISIBLE);
                            // Type 1 gets the contacts label; any other type gets the group label.
                            tv.setText(item.getChatType() == 1 ? "联系人" : "群聊");
                        }

                        NineGridImageView imageView = holder.itemView.findViewById(R.id.avatar);
                        TextView msgName = holder.itemView.findViewById(R.id.name);
                        // A null or empty name is shown as blank text, so a recycled row never
                        // keeps the previous name.
                        msgName.setText(StringUtils.isEmpty(item.getMsgName())?"":item.getMsgName());

                        // Type 1 shows the single avatar and hides the nine-grid with INVISIBLE,
                        // so the row keeps its space. Type 2 does the reverse and fills the grid
                        // with the avatars from the member list.
                        switch (item.getChatType()) {
                            case 1:
                                imageView.setVisibility(View.INVISIBLE);
                                holder.itemView.findViewById(R.id.image).setVisibility(View.VISIBLE);
                                ImageLoader.withContext(getContext()).asDrawable().load(item.avatar).placeholder(R.mipmap.ease_default_avatar).error(R.mipmap.ease_default_avatar).into((ImageView) holder.itemView.findViewById(R.id.image));
                                break;
                            case 2:
                                imageView.setVisibility(View.VISIBLE);
                                //不显示默认头像
                                holder.itemView.findViewById(R.id.image).setVisibility(View.INVISIBLE);
                                imageView.setAdapter(new NineGridAdapter<GroupMemberInfo>() {
                                    @Override
                                    public void bindImage(Context context, ImageView imageView, GroupMemberInfo data) {
                                        ImageLoader.withContext(getContext()).asDrawable().load(data.avatar).placeholder(R.mipmap.ease_default_avatar).error(R.mipmap.ease_default_avatar).into(imageView);
                                    }
                                });
                                imageView.setImagesData(item.getMemberList());
                                break;
                        }
                        // The kind of session follows isTeam. A row whose team or account id is
                        // empty does nothing on tap.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (item.isTeam()) {
                                    if (!StringUtils.isEmpty(item.teamid)) {
                                        NimUIKit.startTeamSession(getContext(), item.teamid);
                                    }
                                } else {
                                    if (!StringUtils.isEmpty(item.accid)) {
                                        NimUIKit.startP2PSession(getContext(), item.accid);
                                    }
                                }

                            }
                        });
                    }
                };
            }
        }).getHelper().setEmptyViewVisible(false);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_friend;
    }


    @Override
    protected void onPause() {
        // Hides the soft keyboard before the activity leaves the foreground.
        KeyboardUtil.hideKeyboard(this,search);
        super.onPause();
    }

    @OnClick({R.id.empty_text, R.id.back})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Emptying the query also fires the text watcher's empty-query reset; the list and empty
        // view are then cleared here as well. Any exception from this is printed and not passed
        // on.
        if (i == R.id.empty_text) {
            search.setText("");
            try {
                adapter.getData().removeAll(adapter.getData());
                adapter.getHelper().setEmptyView(null);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == R.id.back) {
            finish();
        }
    }

    /**
     * Sends the keyword, wrapped in a KeyWord object, as JSON and shows a loading indicator bound
     * to this activity. On success the adapter data is replaced with the combined result list.
     * When that list is empty, an empty view with a no-result message is set. On error the
     * server's message is shown as a toast and the list is left as it was.
     */
    private void searchFriend(String name) {
        RequestBuilderImpl.create(this).bindWithLoading(
                RetrofitFactory.createService(ChatApi.class)
                        .searchMyFriend(JsonUtil.toJson(new KeyWord(name))), this)
                .execute(new BaseResultCallback<EaseSearchMyFriend>() {
                    @Override
                    public void onSuccess(EaseSearchMyFriend data) {
                        adapter.setData(data.getAllSearchList());
                        if (data.getAllSearchList().size() <= 0) {
                            adapter.getHelper()
                                    .setEmptyView(ViewHelper.createEmptyView(SearchFriendActivity.this, "查询不到相关消息"));
                        }
                    }

                    @Override
                    public void onError(RequestResultException throwable) {
                        ToastUtil.showText(throwable.getErrorMessage());
                    }
                });
    }
}

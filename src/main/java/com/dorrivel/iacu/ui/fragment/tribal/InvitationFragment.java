/*
 * Shows a fixed list of tribe-invitation entries and sends a tribe invitation as a custom chat
 * message to contacts the user picks. init reads the "invite" and "tribal_id" extras from the
 * activity intent; with "invite" set it asks for the user's staff status and, if needed, their
 * member role, to choose between the plain and manager lists, otherwise it shows the plain list
 * straight away. An entry's invite callback opens a personal/group picker, which starts a
 * multi-select contact selector. onActivityResult passes the chosen ids to sendInvitations, which
 * fetches the invitation data, messages each contact and then opens the chat. tribalId, set in
 * init, is shared by every server request here.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.session.extension.InvitationFriendAttachment;
import com.netease.nim.uikit.session.model.InvitationFriend;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.InvivatingFriendsItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.IconText;
import com.dorrivel.iacu.data.model.params.tribes.TribeSearchParams;
import com.dorrivel.iacu.data.model.response.tribe.InviteChamberFriend;
import com.dorrivel.iacu.data.model.response.tribe.TribesFamily;
import com.dorrivel.iacu.data.model.response.tribe.TribesFamilyList;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.dorrivel.tribes_module.remote.api.request.TribeStaffCalls;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.manage.bean.TribeInfo2;
import com.dorrivel.tribes_module.manage.bean.TribeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 发起邀请
 */
public class InvitationFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Manager labels; paired by index with invitingIconManager, and the loop runs over this
     * array's length, so the icon array must be at least as long.
     */
    @BindArray(R.array.tribes_inviting_friends_manager)
    TypedArray invitingManager;

    /**
     * Plain labels, paired by index with tribesInvitingFriendsIcon in the same way.
     */
    @BindArray(R.array.tribes_inviting_friends)
    TypedArray tribesInvitingFriends;
    @BindArray(R.array.tribes_inviting_friends_icon)
    TypedArray tribesInvitingFriendsIcon;
    @BindArray(R.array.tribes_inviting_friends_icon_manager)
    TypedArray invitingIconManager;

    /**
     * Stays false unless the staff-status reply has staffStatus 0. It is read when item converters
     * are created, so it must be set before setupInvitingList runs.
     */
    private boolean canInvite;
    /**
     * Taken from the activity intent in init; both loadInviteStatus and sendInvitations send it to
     * the server.
     */
    private String tribalId;

    @Override
    public void init(Bundle savedInstanceState) {
        boolean fromInvite = getActivity().getIntent().getBooleanExtra("invite", false);
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        if (fromInvite) {
            loadInviteStatus();
        } else {
            setupInvitingList(false);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_invitating_friends;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * The bundle stays empty: the fragment reads its inputs from the host activity's intent, not
     * from its arguments.
     */
    public static InvitationFragment newInstance() {
        InvitationFragment fragment = new InvitationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds one IconText per label, storing the label's resource id (0 if missing) and the
     * matching drawable. isManager chooses the manager pair of arrays over the plain pair.
     */
    private void setupInvitingList(final boolean isManager) {
        final List<IconText> iconTexts = new ArrayList<>();
        if (isManager) {
            for (int i = 0; i < invitingManager.length(); i++) {
                iconTexts.add(new IconText(invitingManager.getResourceId(i, 0), invitingIconManager.getDrawable(i)));
            }
        } else {
            for (int i = 0; i < tribesInvitingFriends.length(); i++) {
                iconTexts.add(new IconText(tribesInvitingFriends.getResourceId(i, 0), tribesInvitingFriendsIcon.getDrawable(i)));
            }
        }

        BaseCommonRvAdapter<IconText> itemBaseCommonRvAdapter = new BaseRvAdapter<IconText>(iconTexts) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                // Each converter gets isManager and the current canInvite value, and routes the
                // item's invite callback to the session-type picker.
                InvivatingFriendsItem invivatingFriendsItem = new InvivatingFriendsItem();
                invivatingFriendsItem.setManager(isManager);
                invivatingFriendsItem.setIsAvoid(canInvite);
                invivatingFriendsItem.setListener(new InvivatingFriendsItem.InviteCallback() {
                    @Override
                    public void onInvite() {
                        showSessionTypePicker();
                    }
                });
                return invivatingFriendsItem;
            }
        };

        itemBaseCommonRvAdapter.getHelper().setAutoLoad(false);

        // Each call adds another divider. This works because every path through init,
        // loadInviteStatus and loadMemberRole calls setupInvitingList exactly once.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Caches as many views as there are entries, so the whole fixed list stays cached.
        recyclerView.setItemViewCacheSize(iconTexts.size());
        recyclerView.setAdapter(itemBaseCommonRvAdapter);
    }

    /**
     * A staffStatus of 1 defers to loadMemberRole. A status of 0 sets canInvite and shows the
     * plain list. Any other status, a missing tribe or a request error shows the plain list with
     * canInvite left false.
     */
    private void loadInviteStatus() {
        TribeStaffCalls.requestStaffInfo(this, JsonUtil.toJson(new TribeId(tribalId)), new BaseResultCallback<TribeResponse>() {
            @Override
            public void onSuccess(TribeResponse data) {
                TribeInfo2 info2 = data.tribe;
                if (info2 != null && info2.staffStatus == 1) {
                    loadMemberRole(tribalId);
                } else {
                    if (info2 != null) {
                        if (info2.staffStatus == 0) {
                            canInvite = true;
                        }
                    }
                    setupInvitingList(false);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                setupInvitingList(false);
            }
        });
    }

    /**
     * Finds the current user by matching customerId against the logged-in user id. The first match
     * copies tribal_id, isHost and tribeManagerId into the activity intent for later screens. The
     * manager list is shown if either flag is 1: for example, isHost 0 with tribeManagerId 1 still
     * gives the manager list.
     */
    private void loadMemberRole(final String tribalId) {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeService.class).getMemberList(JsonUtil.toJson(new TribeSearchParams(tribalId, false))), this)
                .execute(new BaseResultCallback<List<TribesFamilyList>>() {
            @Override
            public void onSuccess(List<TribesFamilyList> data) {
                if (data != null) {
                    for (TribesFamilyList list : data) {
                        for (TribesFamily f : list.list) {
                            if (f.customerId.equals(LoginPrefs.getUserId(getContext()))) {
                                Intent intent = getActivity().getIntent();
                                intent.putExtra("tribal_id", tribalId);
                                intent.putExtra("isHost", f.isHost);
                                intent.putExtra("tribeManagerId", f.tribeManagerId);
                                setupInvitingList(f.isHost == 1 || f.tribeManagerId == 1);
                                // Returning here skips the plain-list fallback below. That
                                // fallback covers null data, no match and nothing else.
                                return;
                            }
                        }
                    }
                }
                setupInvitingList(false);
            }

            @Override
            public void onError(RequestResultException e) {
                setupInvitingList(false);
            }
        });
    }

    /**
     * Offers two choices, personal and group. Both open a multi-select contact selector capped at
     * 9 picks.
     */
    private void showSessionTypePicker() {
        List<String> sessionTypes = new ArrayList<>();
        sessionTypes.add("个人");
        sessionTypes.add("群组");
        final BottomPopup picker = new BottomPopup(getActivity());
        picker.setHeaderText("选择会话类型");
        picker.setData(sessionTypes);
        picker.setItemClickListener(new BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String item) {
                picker.dismiss();
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                int type = 1;
                option.multi = true;
                option.maxSelectNum = 9;
                // The default branch handles "个人" and any other label as a buddy pick. Only "群组"
                // switches to team selection with type 2, the value onActivityResult later treats
                // as a group.
                switch (item) {
                    default:
                        option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                        option.title = "选择发送的人";
                        break;
                    case "群组":
                        type = 2;
                        option.type = ContactSelectActivity.ContactSelectType.TEAM;
                        option.title = "选择发送的群";
                        break;
                }
                NimUIKit.startContactSelector(getContext(), option, type);
            }
        });
        picker.show();
    }

    /**
     * Asks the server for this tribe's invitation data and copies it into an InvitationFriend.
     * That object is serialized to JSON once and the same attachment is reused for every
     * recipient. A type of 2 sends to teams; any other value sends peer-to-peer.
     */
    private void sendInvitations(final int type, final List<String> accountId) {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).inviteChamberFriend(JsonUtil.toJson(new TribeId(tribalId))), this)
                .execute(new BaseResultCallback<InviteChamberFriend>() {
            @Override
            public void onSuccess(InviteChamberFriend data) {
                if (data != null) {
                    InvitationFriend friend = new InvitationFriend();
                    friend.setAccid(data.accid);
                    friend.setContent(data.content);
                    friend.setCustomerId(data.customerId);
                    friend.setRealName(data.realName);
                    friend.setTribeId(data.tribeId);
                    friend.setTribeLogo(data.tribeLogo);
                    friend.setTribeName(data.tribeName);
                    friend.setUrlShort(data.urlShort);
                    InvitationFriendAttachment attachment = new InvitationFriendAttachment(JsonUtil.toJson(friend));
                    SessionTypeEnum type2 = type == 2 ?
                            SessionTypeEnum.Team : SessionTypeEnum.P2P;
                    // After the loop this holds the last selected account, which is the chat that
                    // gets opened. An empty selection leaves it null, so nothing is opened.
                    String contactId = null;
                    for (String account : accountId) {
                        contactId = account;
                        IMMessage message = MessageBuilder.createCustomMessage(contactId,
                                type2, "发来了一个部落邀请", attachment, new CustomMessageConfig());
                        NIMClient.getService(MsgService.class).sendMessage(message, true);
                    }
                    if (contactId == null) {
                        return;
                    }

                    // Closes every screen above the bottom one. If that screen is MainActivity, it
                    // switches to the chat tab, so the session started next opens on top of the
                    // chat tab.
                    ActivityStack.getInstance().finishAllButBottom();
                    if (ActivityStack.getInstance().getTopActivity() instanceof MainActivity) {
                        ((MainActivity) ActivityStack.getInstance().getTopActivity()).switchTab(R.string.chat);
                    }

                    if (type == 1) {
                        NimUIKit.startP2PSession(InvitationFragment.this.getContext(), contactId);
                    } else {
                        NimUIKit.startTeamSession(InvitationFragment.this.getContext(), contactId);
                    }
                }
            }

            @Override
            public void onError(RequestResultException e) {
                // A failed request only shows the server's error text, and no messages are sent.
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<String> selectedIds;
            switch (requestCode) {
                case 1:
                    selectedIds = data.getStringArrayListExtra("RESULT_DATA");
                    // 发起了单聊，并跳转到了聊天页面
                    sendInvitations(requestCode, selectedIds);
                    break;
                case 2:
                    selectedIds = data.getStringArrayListExtra("RESULT_DATA");
                    // 发起了群聊，并跳转到了聊天页面
                    sendInvitations(requestCode, selectedIds);
                    break;
            }
        }
    }
}

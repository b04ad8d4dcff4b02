/*
 * Shows a user's profile card and lets the viewer act on it: exchange cards or send a friend
 * request, pin or unpin the one-to-one chat, open the chat, edit remarks, and open related
 * screens. init reads the intent extras and registers a contact observer. initData then builds the
 * identity list and requests the profile from the backend, and showFriendInfo fills every field
 * from the reply before loading the add-friend postscripts. Friend-list and blacklist changes come
 * back through the observer into refreshUserInfo, which redraws the buttons, name and phone. The
 * fields accountId, userId, isFriend, isSelf, phone, realName, friendInfo and friendRemark are
 * shared between the loaders and the click handler, so the click branches see whatever the most
 * recent load stored.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyEditDialog;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.contact.constant.YunXinAccId;
import com.netease.nim.uikit.utils.YunXinErrorCodeUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.EaseFriendInfo;
import com.dorrivel.lib.data.EaseFriendParticularsInfo;
import com.dorrivel.lib.data.EaseIdentity;
import com.dorrivel.lib.data.EntpriseStyleInfo;
import com.dorrivel.lib.data.FriendCustomerId;
import com.dorrivel.lib.data.FriendRemark;
import com.dorrivel.lib.data.UserRemark;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SpanBuilder;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.adapter.VerityMsgAdapter;
import com.quatelio.friend_module.adapter.item.EnterpriseStyleAdapter;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.data.chat.FriendAuthorityStatus;
import com.quatelio.friend_module.data.chat.params.EaseId;
import com.quatelio.friend_module.ui.view.CopyTipPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter path for this screen; other modules open it by this string, so changing it breaks their
 * navigation calls.
 */
@Route(path = "/friend/FriendParticularsActivity")
public class FriendParticularsActivity extends BaseActivity {
    @BindView(R.id.query_details)
    TextView queryDetails;
    @BindView(R.id.more_setting)
    ImageView moreSetting;
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.user_remark)
    TextView userRemark;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.icon_more)
    ImageView iconMore;
    @BindString(R.string.phone_number_hint)
    String phoneNumberHint;

    @BindView(R.id.description_layout)
    RelativeLayout descriptionLayout;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.iv_description)
    ImageView ivDescription;

    @BindView(R.id.setting_friends)
    ImageView settingFriends;

    @BindView(R.id.postscript)
    RecyclerView postscript;
    @BindView(R.id.postscript_group)
    FrameLayout postscriptGroup;

    @BindView(R.id.multiple_button)
    Button multipleButton;
    @BindView(R.id.chat_button)
    Button chatButton;
    @BindView(R.id.refuse_button)
    Button refuseButton;
    @BindView(R.id.sticky_button)
    Button stickyButton;

    @BindView(R.id.shrink_button)
    TextView shrinkButton;
    @BindView(R.id.social_identity)
    RecyclerView socialIdentity;
    @BindView(R.id.social_identity_empty)
    TextView socialIdentityEmpty;
    @BindView(R.id.social_identity_hint)
    TextView socialIdentityHint;
    @BindView(R.id.identity_layout)
    RelativeLayout identityLayout;

    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    @BindView(R.id.image_hint)
    TextView imageHint;
    @BindView(R.id.set_phone_btn)
    TextView setPhoneBtn;
    @BindView(R.id.set_remark_btn)
    TextView setRemarkBtn;
    @BindView(R.id.circle_layout)
    RelativeLayout circleLayout;

    @BindView(R.id.enterprise_features_RecyclerView)
    RecyclerView enterpriseFeaturesRecyclerView;
    @BindView(R.id.enterprise_features_num)
    TextView enterpriseFeaturesNum;
    @BindView(R.id.enterprise_features_layout)
    RelativeLayout enterpriseFeaturesLayout;


    /** 圈子id **/
    private String tribeId;
    /**
     * Passed unchanged to the personal homepage as tribal_family_id.
     */
    private String tribeFamilyMember;
    /**
     * Starts as the "user_id" extra and is replaced by the profile's id once it loads. Comparing
     * it with LoginPrefs.getUserId decides whether the profile is the viewer's own.
     */
    private String userId;
    /** 用户云信id**/
    private String accountId;
    /** 用户实际姓名 **/
    private String realName;
    /** 用户昵称 **/
    private String nickName;
    /** 用户手机号 **/
    private String phone;
    /** 用户手机号是否是备注 **/
    private boolean mobileRemark;
    /** 标签 **/
    private String tag;
    /** 验证消息 **/
    private String verifyMsg;
    /**
     * Copied from each profile response.
     */
    private String friendshipId;
    /**
     * Avatar URL from the last profile load; tapping the avatar previews it as a one-item list.
     */
    private String avatarUrl;
    /** 是不是从验证列表过来 **/
    private boolean fromVerityList = false;
    /**
     * Recomputed from FriendService.isMyFriend on every load and contact change. It controls the
     * chat, pin and exchange buttons, the remark links, and whether the phone is masked.
     */
    private boolean isFriend = false;
    /** 是不是自己 **/
    private boolean isSelf = false;
    /** 是否是从直接聊天过来 **/
    private boolean fromChatRoom = false;
    /**
     * Mirrors whether the one-to-one session is pinned. It is read when the profile loads and
     * flipped only after a pin or unpin request returns success.
     */
    private boolean stickyTop;
    /** 首次 onResume 不重新加载 **/
    private boolean hasResumed = false;
    /** 进入聊天前关闭其他页面 **/
    private boolean finishOnChat = false;
    /**
     * Set by showFriendInfo; the remark and settings click branches read its userMobile and
     * userContactMobile.
     */
    private EaseFriendInfo friendInfo;
    /**
     * Both sides' remarks, requested only when the profile is a friend and not the viewer. It
     * stays null until that request succeeds, and the click branches then fall back to userId as
     * the fCustomerId.
     */
    private FriendRemark friendRemark = null;

    /**
     * Full identity list from the profile. The adapter holds either its first two items or all of
     * them. An absent or empty list is replaced by an empty one, so later size checks never meet
     * null.
     */
    private List<EaseIdentity> identities;
    private BaseRvAdapter<EaseIdentity> identityAdapter;

    public int getLayoutRes() {
        return R.layout.activity_friend_particulars;
    }

    /**
     * The "type" extra sets finishOnChat. The observer registered here is unregistered in
     * onDestroy with the same flag, so the two calls must stay paired.
     */
    public void init(Bundle savedInstanceState) {
        fromChatRoom = getIntent().getBooleanExtra("extra_is_chat_room_into", false);
        userId = getIntent().getStringExtra("user_id");
        accountId = getIntent().getStringExtra("yun_xin_id");
        tag = getIntent().getStringExtra("tag");
        fromVerityList = getIntent().getBooleanExtra("verity_list", false);
        tribeId = getIntent().getStringExtra("tribe_id");
        tribeFamilyMember = getIntent().getStringExtra("tribe_family_member");
        finishOnChat = getIntent().getBooleanExtra("type", false);
        registerObserver(true);
    }


    /**
     * initView must run before fetchFriendInfo because showFriendInfo feeds identityAdapter. The
     * fetchUserInfo call asks NIM for this account's user info without a callback;
     * updateChatButtons later reads that info's extension.
     */
    public void initData() {
        initView();
        fetchFriendInfo();
        NIMSDK.getUserService().fetchUserInfo(Arrays.asList(accountId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same observer instance registered in init, so no contact callback
        // reaches this page after it is destroyed.
        registerObserver(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only sets the flag. Every later resume, such as returning from the
        // remark editor or the settings screen, re-runs initData so that edits made there appear
        // here.
        if (hasResumed) {
            initData();
        } else {
            hasResumed = true;
        }
    }

    /**
     * ====================================================NIM 中相关的东西====================================================
     */

    private void updateChatButtons() {
        // Friends always get the chat and pin buttons. For anyone else the NIM user extension JSON
        // is parsed as FriendAuthorityStatus, and strangerCannotChat equal to "1" hides both
        // buttons. With an empty accountId the buttons are left as they are.
        if (isFriend) {
            chatButton.setVisibility(View.VISIBLE);
            stickyButton.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(accountId)) {         // 其他情况下只是禁止是否允许陌生人聊天
            NIMClient.getService(UserService.class).fetchUserInfo(Arrays.asList(accountId))
                    .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                        @Override
                        public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                            // No user info in the reply means no restriction is known, so both
                            // buttons are shown.
                            if (result != null && !result.isEmpty()) {
                                FriendAuthorityStatus status = JsonUtil.fromJson(result.get(0).getExtension(),
                                        FriendAuthorityStatus.class);
                                if (status != null && "1".equals(status.strangerCannotChat)) {
                                    chatButton.setVisibility(View.GONE);
                                    stickyButton.setVisibility(View.GONE);
                                } else {
                                    chatButton.setVisibility(View.VISIBLE);
                                    stickyButton.setVisibility(View.VISIBLE);
                                }
                            } else {
                                chatButton.setVisibility(View.VISIBLE);
                                stickyButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });

        }
    }

    /**
     * All four contact events go to refreshUserInfo with the changed accounts. That method ignores
     * any list that does not contain this page's accountId.
     */
    ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            refreshUserInfo(accounts);
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            refreshUserInfo(accounts);
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            refreshUserInfo(account);
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            refreshUserInfo(account);
        }
    };

    /**
     * Recomputes isFriend and redraws the buttons, the name lines and the phone for this account.
     * Unlike showFriendInfo, the second line here always shows realName when an alias exists. Any
     * exception is caught and printed, so a failure partway through leaves the earlier view
     * updates in place.
     */
    private void refreshUserInfo(List<String> accounts) {
        try {
            if (!TextUtils.isEmpty(accountId)) {
                if (accounts.contains(accountId)) {
                    isFriend = NIMClient.getService(FriendService.class).isMyFriend(accountId);
                    updateChatButtons();
                    if (isFriend) {
                        multipleButton.setVisibility(View.GONE);
                    } else {
                        multipleButton.setVisibility(View.VISIBLE);
                    }
                    // isFriend来控制业务逻辑
                    String shownPhone = TextUtils.isEmpty(phone) ? "" : isSelf || isFriend ? phone : PhoneUtils.maskPhone(phone);
                    // A non-empty alias for accountId becomes the headline and the real name moves
                    // to the second line. Without an alias, the headline falls back from realName
                    // to nickName to phone.
                    String name = NimUIKit.getContactProvider().getAlias(accountId);
                    // Hidden first; it becomes visible again only when there is no alias and the
                    // profile is a friend.
                    setRemarkBtn.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(name)) {
                        userRemark.setText(name);
                        userName.setVisibility(View.VISIBLE);
                        userName.setText(String.valueOf("姓名：" + realName));
                    } else {
                        if (!TextUtils.isEmpty(realName)) {
                            userRemark.setText(realName);
                        } else if (!TextUtils.isEmpty(nickName)) {
                            userRemark.setText(nickName);
                        } else {
                            userRemark.setText(phone);
                        }
                        userName.setVisibility(View.GONE);
                        if (isFriend) {
                            setRemarkBtn.setVisibility(View.VISIBLE);
                            SpanBuilder.of("设置备注").setUnderlineFor("设置备注").into(setRemarkBtn);
                        }
                    }
                    // 好友且手机号未备注时显示设置备注
                    if (isFriend) {
                        if (!mobileRemark) {
                            setPhoneBtn.setVisibility(View.VISIBLE);
                            SpanBuilder.of("设置备注").setUnderlineFor("设置备注").into(setPhoneBtn);
                        }
                    }
                    userPhone.setText(shownPhone);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the backend for the target's friend authority. webimFriendStatus "1" opens
     * AddFriendVerityActivity for that account; any other value adds the friend directly with no
     * postscript. A request error only shows its message.
     */
    private void addFriend() {
        RequestBuilderImpl.create(this)
                .bindWithLoading(RetrofitFactory.createService(ChatApi.class).getFriendAuthority(JsonUtil.toJson(new YunXinAccId(accountId))), this)
                .execute(new BaseResultCallback<FriendAuthorityStatus>() {
                    @Override
                    public void onSuccess(FriendAuthorityStatus result) {
                        if ("1".equals(result.webimFriendStatus)) {
                            startActivity(new Intent(FriendParticularsActivity.this, AddFriendVerityActivity.class)
                                    .putExtra("yun_xin_id", accountId));
                        } else {
                            doAddFriend(null, true);
                        }
                    }

                    @Override
                    public void onError(RequestResultException result) {
                        ToastUtil.showText(result.getErrorMessage());
                    }
                });

    }


    /**
     * @param msg
     * @param addDirectly true，直接加为好友，无需身份验证，msg填null；false，需要身份验证，msg可填。
     */
    private void doAddFriend(String msg, boolean addDirectly) {
        // The network check comes before the progress dialog, so an offline tap never shows a
        // spinner.
        if (!NetworkUtil.isNetAvailable(FriendParticularsActivity.this)) {
            ToastUtil.showResource(com.netease.nim.uikit.R.string.network_is_not_available);
            return;
        }

        // Refuses to add the viewer's own NIM account.
        if (!TextUtils.isEmpty(accountId) && accountId.equals(NimUIKit.getAccount())) {
            ToastUtil.showText("不能自己和自己互换名片");
            return;
        }

        // addDirectly true gives DIRECT_ADD, where msg is ignored. false gives VERIFY_REQUEST,
        // which carries msg as the postscript.
        final VerifyType verifyType = addDirectly ? VerifyType.DIRECT_ADD : VerifyType.VERIFY_REQUEST;
        // Every callback path below dismisses this dialog, including onException, which shows no
        // message.
        DialogMaker.showProgressDialog(FriendParticularsActivity.this, "", true);
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(accountId, verifyType, msg))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        DialogMaker.dismissProgressDialog();
                        refreshUserInfo(new ArrayList<>());
                        // The success toast differs by type: a direct add reports the exchange as
                        // done, while a request reports only that it was sent.
                        if (VerifyType.DIRECT_ADD == verifyType) {
                            ToastUtil.showText("互换名片成功");
                        } else {
                            ToastUtil.showText("互换名片请求发送成功");
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();
                        // The two codes below get their own messages; every other code is mapped to text
                        // by YunXinErrorCodeUtils.
                        if (code == ResponseCode.RES_ETIMEOUT) {
                            ToastUtil.showResource(com.netease.nim.uikit.R.string.network_is_not_available);
                        } else if (code == ResponseCode.RES_ENONEXIST) {
                            ToastUtil.showText("该对象不存在");
                        } else {
                            ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(code));
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        DialogMaker.dismissProgressDialog();
                    }
                });
    }


    /**
     * Runs on every initData, so each resume after the first builds a fresh identity adapter.
     * Long-press on the headline shows a CopyTipPopup below it, and returning false leaves the
     * long click unconsumed.
     */
    private void initView() {
        userRemark.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new CopyTipPopup(FriendParticularsActivity.this, userRemark).showBelow();
                return false;
            }
        });
        identityAdapter = new BaseRvAdapter<EaseIdentity>() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new BaseConvertHelper<EaseIdentity>() {
                    // Null or empty organization fields are shown as empty text rather than
                    // "null".
                    @Override
                    public void convert(EaseIdentity data, int position) {
                        ((TextView) holder.itemView.findViewById(R.id.head))
                                .setText(StringUtils.isEmpty(data.organizationName) ? "" : data.organizationName);
                        ((TextView) holder.itemView.findViewById(R.id.content))
                                .setText(StringUtils.isEmpty(data.organizationlDuties) ? "" : data.organizationlDuties);

                    }

                    @Override
                    protected int getLayoutRes() {
                        return R.layout.rv_item_layout_friend_idetity;
                    }
                };
            }
        };
        // The adapter's own empty view is turned off because socialIdentityEmpty shows the empty
        // state instead.
        identityAdapter.getHelper().setEmptyViewVisible(false);
        socialIdentity.setAdapter(identityAdapter);
        // TextUtils.equals is null-safe: the relation row appears only when accountId differs from
        // the logged-in NIM account. If both are null it stays hidden.
        if (!TextUtils.equals(accountId, NimUIKit.getAccount())) {
            findViewById(R.id.relation_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 申请添加
     */
    private void onAddFriendByVerify() {
        final EasyEditDialog dialog = new EasyEditDialog(FriendParticularsActivity.this);
        dialog.setEditTextMaxLength(32);
        dialog.setTitle(getString(com.netease.nim.uikit.R.string.swap_name_cards_verify_tip));
        dialog.addNegativeButtonListener(com.netease.nim.uikit.R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.addPositiveButtonListener(com.netease.nim.uikit.R.string.send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String msg = dialog.getEditMessage();
                doAddFriend(msg, false);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * true registers and false unregisters contactObserver. Both calls must pass this same field
     * instance.
     */
    private void registerObserver(boolean register) {
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
    }

    /**
     * 获取与此人的验证消息
     */
    private void loadVerifyMessages(boolean returnFirst) {
        List<String> msgs = new ArrayList<>();
        int offset = 0;
        List<SystemMessage> messages;
        while (true) {
            messages = NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(offset, 10);
            offset += messages.size();
            for (SystemMessage message : messages) {
                if (message.getType() == SystemMessageType.AddFriend && accountId.equals(message.getFromAccount())) {
                    String postscript = message.getContent();
                    if (!TextUtils.isEmpty(postscript)) {
                        // The first match is kept in verifyMsg, which is later passed to the
                        // remark screens. With returnFirst the method stops there and builds no
                        // list.
                        if (msgs.size() == 0) {
                            verifyMsg = postscript;
                            if (returnFirst) {
                                return;
                            }
                        }
                        // Each entry is the sender's realName, a full-width colon, then the
                        // postscript text.
                        msgs.add(realName + "：" + postscript);
                    }
                }
            }
            if (messages.size() < 10) {
                break;
            }
        }

        if (msgs.size() > 0) {
            // With more than three entries, the list gets a fixed 80dp height so it scrolls; up to
            // three keep the layout's own size.
            if (msgs.size() > 3) {
                postscript.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(FriendParticularsActivity.this, 80.0F)));
            }
            postscript.setLayoutManager(new LinearLayoutManager(FriendParticularsActivity.this));
            postscript.setAdapter(new VerityMsgAdapter(msgs));
            postscriptGroup.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 查看好友信息详情
     */
    private void fetchFriendInfo() {
        RequestBuilderImpl.create(this).bindWithLoading(UserApiHolder.getUserApi().applyDetails(JsonUtil.toJson(new EaseId(userId, accountId))), this)
                .execute(new BaseResultCallback<EaseFriendParticularsInfo>() {
                    @Override
                    public void onSuccess(EaseFriendParticularsInfo result) {
                        showFriendInfo(result);
                    }

                    @Override
                    public void onError(RequestResultException result) {
                        ToastUtil.showText(result.getErrorMessage());
                    }
                });
    }

    /**
     * 展示好友信息
     */
    private void showFriendInfo(EaseFriendParticularsInfo friendParticulars) {
        friendInfo = friendParticulars.getFriendInfo();
        queryDetails.setVisibility(View.VISIBLE);
        // The server's accid replaces the intent value; every later NIM call and click handler
        // uses it.
        accountId = friendParticulars.accid;
        friendshipId = friendParticulars.friendshipId;
        identities = friendParticulars.getIdentity();
        // An empty accid leaves isFriend at its previous value, which is false on a first load.
        if (!TextUtils.isEmpty(accountId)) {
            isFriend = NIMClient.getService(FriendService.class).isMyFriend(accountId);
        }
        // This local variable shadows the field but refers to the same object.
        EaseFriendInfo friendInfo = friendParticulars.getFriendInfo();
        if (friendInfo != null) {
            userId = friendInfo.id;
            avatarUrl = friendInfo.avatar;
            realName = TextUtils.isEmpty(friendInfo.realName) ? "" : friendInfo.realName;
            nickName = TextUtils.isEmpty(friendInfo.nickName) ? "" : friendInfo.nickName;
            // 如果是自己 或者是陌生人 首先加载菜单
            if (!StringUtils.isEmpty(userId)) {
                if (userId.equals(LoginPrefs.getUserId(FriendParticularsActivity.this))) {
                    isSelf = true;
                    chatButton.setVisibility(View.GONE);
                    stickyButton.setVisibility(View.GONE);
                    multipleButton.setVisibility(View.GONE);
                    settingFriends.setVisibility(View.GONE);
                } else {
                    isSelf = false;
                    updateChatButtons();
                    settingFriends.setVisibility(View.VISIBLE);
                    if (isFriend) {
                        multipleButton.setVisibility(View.GONE);
                        // Pin state is read locally from the SDK only to label the button;
                        // non-friends never reach here, and their stickyTop keeps its previous
                        // value.
                        stickyTop = NIMClient.getService(MsgService.class).isStickTopSession(accountId, SessionTypeEnum.P2P);
                        if (stickyTop) {
                            stickyButton.setText("取消置顶");
                        } else {
                            stickyButton.setText("置顶");
                        }
                        // 获取双方互相备注
                        RequestBuilderImpl.create(this).bindWithLoading(UserApiHolder.getUserApi().getFriendRemark(JsonUtil.toJson(new FriendCustomerId(userId))), this)
                                .execute(new BaseResultCallback<FriendRemark>() {
                                    @Override
                                    public void onSuccess(FriendRemark result) {
                                        friendRemark = result;
                                    }

                                    @Override
                                    public void onError(RequestResultException result) {
                                        ToastUtil.showText(result.getErrorMessage());
                                    }
                                });
                    } else {
                        multipleButton.setVisibility(View.VISIBLE);
                    }
                }
            }


            // 加载头像
            ImageLoader.with(FriendParticularsActivity.this)
                    .asDrawable()
                    .load(friendInfo.avatar)
                    .placeholder(R.mipmap.ease_default_avatar)
                    .error(R.mipmap.ease_default_avatar)
                    .into(userImage);

            String introductionRemark = friendInfo.introductionRemark;

            // The description row is hidden only when there is no text and hasRemarkImg is not 1.
            // A remark image alone still shows the row with an image indicator.
            if (TextUtils.isEmpty(introductionRemark) && friendInfo.hasRemarkImg != 1) {
                descriptionLayout.setVisibility(View.GONE);
                tvDescription.setText("");
            } else {
                descriptionLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(introductionRemark)) {
                    tvDescription.setText(introductionRemark);
                    // Longer text is cut to 15 characters: a 20-character remark shows its first
                    // 15 followed by "...".
                    if (introductionRemark.length() > 15) {
                        String s = introductionRemark.substring(0, 15);
                        tvDescription.setText(s + "...");
                    } else {
                        tvDescription.setText(introductionRemark);
                    }
                }
                if (friendInfo.hasRemarkImg == 1) {
                    ivDescription.setVisibility(View.VISIBLE);
                } else {
                    ivDescription.setVisibility(View.GONE);
                }
            }

            // 加载个人手机号
            mobileRemark = friendInfo.isMobileRemark;
            // contactNumber wins over mobile. For example, an empty contactNumber with mobile set
            // shows the mobile number.
            phone = TextUtils.isEmpty(friendInfo.contactNumber) ? friendInfo.mobile : friendInfo.contactNumber;
            // 如果是好友且手机号不是备注，显示设置备注
            if (isFriend) {
                if (!mobileRemark) {
                    setPhoneBtn.setVisibility(View.VISIBLE);
                    SpanBuilder.of("设置备注").setUnderlineFor("设置备注").into(setPhoneBtn);
                }
            }
            // 设置显示手机号
            userPhone.setText(TextUtils.isEmpty(phone) ? "" : isSelf || isFriend ? phone : PhoneUtils.maskPhone(phone));
            // A number that is a remark gets a different text colour from a plain number.
            if (mobileRemark) {
                userPhone.setTextColor(Color.parseColor("#457eff"));
            } else {
                userPhone.setTextColor(Color.parseColor("#666666"));
            }

            // With an alias, the second line falls back from realName to nickName to phone. For
            // example, alias "A", an empty realName and nickName "B" give headline "A" and the
            // name prefix followed by "B".
            String name = NimUIKit.getContactProvider().getAlias(accountId);
            setRemarkBtn.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(name)) {
                userRemark.setText(name);
                userName.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(realName)) {     // 优先实际姓名
                    userName.setText(String.valueOf("姓名：" + realName));
                } else if (!TextUtils.isEmpty(nickName)) {      // 再来是昵称
                    userName.setText(String.valueOf("姓名：" + nickName));
                } else {        // 最后联系电话
                    userName.setText(String.valueOf("姓名：" + phone));
                }
            } else {
                // 如果 没有备注的话
                if (!TextUtils.isEmpty(realName)) {
                    userRemark.setText(realName);
                } else if (!TextUtils.isEmpty(nickName)) {
                    userRemark.setText(nickName);
                } else {
                    userRemark.setText(phone);
                }
                userName.setVisibility(View.GONE);
                if (isFriend) {
                    setRemarkBtn.setVisibility(View.VISIBLE);
                    SpanBuilder.of("设置备注").setUnderlineFor("设置备注").into(setRemarkBtn);
                }
            }
        }
        // A null or empty identity list becomes a new empty list and shows socialIdentityEmpty, so
        // the size checks below are always safe.
        if (identities != null && identities.size() > 0) {
            socialIdentityEmpty.setVisibility(View.GONE);
        } else {
            identities = new ArrayList<>();
            socialIdentityEmpty.setVisibility(View.VISIBLE);
        }
        // With five identities the toggle shows and counts 3 more, and the adapter gets the first
        // two. With two or fewer the toggle is hidden and the adapter gets the whole list.
        shrinkButton.setVisibility(identities.size() > 2 ? View.VISIBLE : View.GONE);
        shrinkButton.setText(String.format("展开（%1$s）", identities.size() - 2));
        identityAdapter.setData((identities.size() > 2 ? identities.subList(0, 2) : identities));


        // A null or empty region leaves just the label prefix.
        String address = "地区：" + (StringUtils.isEmpty(friendParticulars.Region) ? "" : friendParticulars.Region);
        area.setText(address);

        List<EntpriseStyleInfo> entpriseStyleInfos = friendParticulars.getEntpriseStyleInfos();
        int  entpriseStyleSize = entpriseStyleInfos == null ? 0 : entpriseStyleInfos.size();

        if (entpriseStyleInfos != null &&  entpriseStyleSize > 0) {
            enterpriseFeaturesLayout.setVisibility(View.VISIBLE);
            // More than five styles shows only their count, for example "7". One to five are
            // listed through EnterpriseStyleAdapter for this userId.
            if (entpriseStyleSize > 5) {
                enterpriseFeaturesNum.setText(String.valueOf(entpriseStyleSize));
                enterpriseFeaturesNum.setVisibility(View.VISIBLE);
                enterpriseFeaturesRecyclerView.setVisibility(View.GONE);
            } else {
                EnterpriseStyleAdapter enterpriseStyleAdapter = new EnterpriseStyleAdapter(entpriseStyleInfos, this, userId);
                enterpriseFeaturesRecyclerView.setAdapter(enterpriseStyleAdapter);
                enterpriseFeaturesNum.setVisibility(View.GONE);
                enterpriseFeaturesRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            enterpriseFeaturesLayout.setVisibility(View.GONE);
        }
        // 非好友且来自验证列表时展示全部验证消息，否则只取第一条验证消息
        if (!(!isFriend && fromVerityList)) {
            loadVerifyMessages(true);
        } else {
            loadVerifyMessages(false);
        }
    }


    /**
     * One handler for every clickable view, dispatched on the view id.
     */
    @OnClick({R.id.shrink_button, R.id.multiple_button, R.id.refuse_button, R.id.phone_layout, R.id.user_image, R.id.more_setting,
            R.id.setting_friends, R.id.chat_button, R.id.sticky_button,
            R.id.enterprise_features_layout, R.id.enterprise_features_RecyclerView,
            R.id.relation_layout, R.id.set_remark_btn, R.id.set_phone_btn, R.id.query_details, R.id.description_layout
    })
    public void onViewClicked(View view) {

        if (view.getId() == R.id.shrink_button) {
            // The collapsed state is told apart by the adapter holding exactly two items.
            // Expanding swaps in the full list, and collapsing restores the first two and the
            // remaining count.
            if (identityAdapter.getData().size() == 2) {
                shrinkButton.setText("收起");
                shrinkButton.setSelected(true);
                identityAdapter.setData(identities);
            } else {
                identityAdapter.setData(identities.subList(0, 2));
                shrinkButton.setSelected(false);
                shrinkButton.setText(String.format("展开（%1$s）", identities.size() - 2));
            }
            identityAdapter.notifyDataSetChanged();
        }   // 互换名片
        else if (view.getId() == R.id.multiple_button) {
            addFriend();
        } else if (view.getId() == R.id.sticky_button) {
            // Each branch sends the opposite pin request. On success it refreshes the
            // recent-contact entry so the session list updates, then flips stickyTop and the
            // label. On any other code it only shows the mapped error.
            if (stickyTop) {
                NIMClient.getService(MsgService.class).removeStickTopSession(accountId, SessionTypeEnum.P2P, "")
                        .setCallback(new RequestCallbackWrapper<Void>() {
                            @Override
                            public void onResult(int code, Void v, Throwable exception) {
                                // 200 is the success code in these results.
                                if (200 == code) {
                                    RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(accountId, SessionTypeEnum.P2P);
                                    if (recentContact != null) {
                                        NIMClient.getService(MsgService.class).updateRecentAndNotify(recentContact);
                                    }
                                    ToastUtil.cancel();
                                    ToastUtil.showText("取消置顶成功");
                                    stickyTop = false;
                                    stickyButton.setText("置顶");
                                } else {
                                    ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(code));
                                }
                            }
                        });
            } else {
                NIMClient.getService(MsgService.class).addStickTopSession(accountId, SessionTypeEnum.P2P, "")
                        .setCallback(new RequestCallbackWrapper<StickTopSessionInfo>() {
                            @Override
                            public void onResult(int code, StickTopSessionInfo result, Throwable exception) {
                                if (200 == code) {
                                    RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(accountId, SessionTypeEnum.P2P);
                                    // With no recent contact yet, an empty one is created at the
                                    // current time so that the pinned session has an entry to
                                    // update. Its time is then stored in the extension under
                                    // "time".
                                    if (recentContact == null) {
                                        recentContact = NIMClient.getService(MsgService.class).createEmptyRecentContact(accountId, SessionTypeEnum.P2P, 0L, System.currentTimeMillis(), true);
                                    }
                                    Map<String, Object> extension = new HashMap<>();
                                    extension.put("time", recentContact.getTime());
                                    recentContact.setExtension(extension);
                                    NIMClient.getService(MsgService.class).updateRecentAndNotify(recentContact);
                                    ToastUtil.cancel();
                                    ToastUtil.showText("置顶成功");
                                    stickyTop = true;
                                    stickyButton.setText("取消置顶");
                                } else {
                                    ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(code));
                                    if (exception != null) {
                                        exception.printStackTrace();
                                    }
                                }
                            }
                        });
            }
        } else if (view.getId() == R.id.chat_button) {
            // With finishOnChat set, every activity except the bottom one is finished before the
            // chat opens, so back from the chat leaves no profile pages behind it.
            if (finishOnChat) {
                ActivityStack.getInstance().finishAllButBottom();
            }
            NimUIKit.startP2PSession(FriendParticularsActivity.this, accountId);

        }
        // 设置备注、电话备注和描述
        else if (view.getId() == R.id.set_remark_btn
                || view.getId() == R.id.set_phone_btn || view.getId() == R.id.description_layout) {
            // Packs the account, phones, tag, first postscript and real name into a UserRemark and
            // sends it as JSON to the editor. The full remark data is added only once friendRemark
            // has loaded.
            UserRemark remark = new UserRemark(accountId);
            remark.setPhone(friendInfo.userMobile);
            remark.setContactPhone(friendInfo.userContactMobile);
            remark.setTeamNickname(tag);
            remark.setVerifyMsg(verifyMsg);
            remark.setRealName(realName);
            // 如果备注不为空 话将所有的信息放设置进去
            if (friendRemark != null) {
                remark.setCustomerId(friendRemark.customer_id);
                remark.setfCustomerId(friendRemark.f_customer_id);
                remark.setNameRemark(friendRemark.name_remark);
                remark.setMobileRemark(friendRemark.mobile_remark);
                remark.setRemark(friendRemark.remark);
                remark.setRemarkImg(friendRemark.remarkImg);
            } else {
                if (userId != null) {
                    remark.setfCustomerId(userId);
                }
            }
            Intent intent = new Intent(FriendParticularsActivity.this, UserRemarkPhoneDescriptionEditActivity.class);
            intent.putExtra("EXTRA_KEY", 7);
            intent.putExtra("EXTRA_DATA", JsonUtil.toJson(remark));
            startActivity(intent);
        }
        // 好友设置
        else if (view.getId() == R.id.setting_friends) {
            UserRemark remark = new UserRemark(accountId);
            remark.setPhone(friendInfo.userMobile);
            remark.setContactPhone(friendInfo.userContactMobile);
            remark.setTeamNickname(tag);
            remark.setVerifyMsg(verifyMsg);
            remark.setRealName(realName);
            // 如果备注不为空 话将所有的信息放设置进去
            if (friendRemark != null) {
                remark.setCustomerId(friendRemark.customer_id);
                remark.setfCustomerId(friendRemark.f_customer_id);
                remark.setNameRemark(friendRemark.name_remark);
                remark.setMobileRemark(friendRemark.mobile_remark);
                remark.setRemark(friendRemark.remark);
                remark.setRemarkImg(friendRemark.remarkImg);
            } else {
                if (userId != null) {
                    remark.setfCustomerId(userId);
                }
            }

            Intent intent = new Intent(FriendParticularsActivity.this, FriendParticularsSettingActivity.class);
            intent.putExtra("yun_xin_id", accountId);
            intent.putExtra("tribal_user_id", userId);
            intent.putExtra("tag", JsonUtil.toJson(remark));
            startActivity(intent);
        } else if (view.getId() == R.id.refuse_button) {

        }
        // 查看头像
        else if (view.getId() == R.id.user_image) {
            // The preview gets a one-item URL list plus, under the same key string, a map holding
            // the default avatar bitmap.
            HashMap<String, Object> viewIdSize = new HashMap<>();
            viewIdSize.put("photo_preview_default_image", android.graphics.BitmapFactory.decodeResource(getResources(), R.mipmap.ease_default_avatar));
            ArrayList<String> strings = new ArrayList<>();
            strings.add(avatarUrl);
            Intent intent = new Intent(FriendParticularsActivity.this, PreviewImageActivity.class);
            intent.putStringArrayListExtra("photo_preview_list", strings);
            intent.putExtra("photo_preview_default_image", viewIdSize);
            startActivity(intent);

        } else if (view.getId() == R.id.more_setting) {

        } else if (view.getId() == R.id.query_details) {
            // The homepage type is 334 when userId is the logged-in user and 335 otherwise; userId
            // must be non-null at this point.
            ARouter.getInstance().build("/iacu/PersonalHomepageActivity")
                    .withInt("personal_homepage_type", userId.equals(LoginPrefs.getUserId(FriendParticularsActivity.this)) ? 334 : 335)
                    .withString("tribal_id", tribeId)
                    .withString("tribal_user_id", userId)
                    .withString("tribal_family_id", tribeFamilyMember)
                    .navigation();
        } else if (view.getId() == R.id.enterprise_features_layout) {
            // The enterprise screen's type uses the same 334/335 choice, taken here from isSelf.
            ARouter.getInstance().build("/iacu/EnterpriseManageActivity")
                    .withString("user_id", userId)
                    .withInt("type", isSelf ? 334 : 335)
                    .navigation();
        } else if (view.getId() == R.id.relation_layout) {
            startActivity(new Intent(this, RelationActivity.class).putExtra("YUNXIN_ACCOUNT_ID", accountId));
        } else if (view.getId() == R.id.phone_layout) {
            // Reads the number as displayed, so a masked number containing "*" is not offered for
            // dialing. The dialog is labelled with the current headline.
            String phone = userPhone.getText().toString();

            // 打码显示的号码不能拨打
            if (phone.contains("*")) {
                return;
            }
            PhoneUtils.showPhoneActionDialog(FriendParticularsActivity.this, userRemark.getText().toString(), phone);
        }
    }

}

/*
 * Shows the settings screen for one chat contact, whose IM account comes from the "yun_xin_id"
 * extra. The screen has rows for the remark, recommending the contact, message alerts, reporting,
 * hiding the contact's circle posts, the blacklist and removing the friend. init reads the extras,
 * builds the views and their listeners in initView, and registers a contact-change observer.
 * initData fills the switches from the IM SDK's local friend data and shows the friend-only rows.
 * A switch toggle goes to the SDK, or to ChatApi for circle hiding, and a failure puts the switch
 * back without firing its listener. onActivityResult sends business cards to the contacts or teams
 * chosen from the recommend dialog, and onDestroy unregisters the observer.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.business.contact.core.item.ContactIdFilter;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.session.extension.BusinessCardAttachment;
import com.netease.nim.uikit.utils.YunXinErrorCodeUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.data.UserRemark;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.constant.ApiPaths;
import com.quatelio.friend_module.data.chat.params.ShieldCircleParams;
import com.quatelio.friend_module.ui.view.RecommendCardDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FriendParticularsSettingActivity extends BaseActivity {


    /**
     * These request codes also serve as the recommend dialog's action values, because
     * onActionSelected compares the reported action with the first two codes. Each code comes back
     * unchanged in onActivityResult.
     */
    private static final int REQUEST_FRIEND_CODE = 100;
    private static final int REQUEST_TEAM_CODE = 200;
    private static final int REQUEST_REMARK_CODE = 300;

    /**
     * Every SDK call on this screen is keyed on this account, including the friend, blacklist,
     * alert, message and session calls.
     */
    private String accountId;
    private String tribalUserId;
    /**
     * Parsed from the JSON in the "tag" extra. It is sent to the remark editor, and its contact
     * phone is updated from the editor's result.
     */
    private UserRemark userRemark;
    private RecommendCardDialog recommendDialog;
    private Button removeBuddyButton;
    private RelativeLayout remarkNameLayout;
    private TextView remarkValue;
    private RelativeLayout recommendCardLayout;
    private SwitchButton messageNotifySwitch;
    private SwitchButton blacklistSwitch;
    private SwitchButton shieldCircleSwitch;

    /**
     * Set only in initData, and only when accountId is non-empty. It controls whether the remark,
     * recommend and remove-friend rows are visible.
     */
    private boolean isFriend = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_friend_particulars_setting;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        accountId = getIntent().getStringExtra("yun_xin_id");
        tribalUserId = getIntent().getStringExtra("tribal_user_id");
        String json = getIntent().getStringExtra("tag");
        userRemark = JsonUtil.fromJson(json,UserRemark.class);
        initView();
        // Registration comes after initView because an observer event can call initData, and
        // initData writes to the switches and rows that initView creates.
        registerObserver(true);
    }

    @Override
    public void initData() {
        try {
            if (!TextUtils.isEmpty(accountId)) {
                // When accountId is empty this call is skipped and isFriend keeps its last value,
                // which starts as false and hides the friend-only rows.
                isFriend = NIMClient.getService(FriendService.class).isMyFriend(accountId);
            }
            boolean black = NIMClient.getService(FriendService.class).isInBlackList(accountId);
            boolean isNotify = NIMClient.getService(FriendService.class).isNeedMessageNotify(accountId);

            // setCheckedImmediatelyNoEvent changes the switch without calling its listener.
            // Loading the stored state therefore does not send addToBlackList, setMessageNotify or
            // a circle-hiding request back out.
            blacklistSwitch.setCheckedImmediatelyNoEvent(black);
            messageNotifySwitch.setCheckedImmediatelyNoEvent(isNotify);
            boolean isShieldCircle = false;
            // The friend lookup and extension read have their own try block. If they throw, for
            // example when friend is null, isShieldCircle stays false and the alias and row
            // visibility below still load.
            try {
                Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(accountId);
                Map<String, Object> extension = friend.getExtension();
                if (extension != null && extension.containsKey(ApiPaths.IS_HIDE_KEY)) {
                    String isHideCircle = String.valueOf(extension.get(ApiPaths.IS_HIDE_KEY));
                    // The value is compared as text, so both a String "1" and an Integer 1 mean
                    // hidden. Anything else, such as "0", means shown.
                    isShieldCircle = "1".equals(isHideCircle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            shieldCircleSwitch.setCheckedImmediatelyNoEvent(isShieldCircle);

            // A null or empty alias shows an empty remark value instead of the text "null".
            String alias = NimUIKit.getContactProvider().getAlias(accountId);
            remarkValue.setText(TextUtils.isEmpty(alias)?"":alias);

            remarkNameLayout.setVisibility( isFriend ? View.VISIBLE : View.GONE);
            recommendCardLayout.setVisibility( isFriend ? View.VISIBLE : View.GONE);
            removeBuddyButton.setVisibility( isFriend ? View.VISIBLE : View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView(){
        // Action 100 opens a contact picker and action 200 opens a team picker. Each picker is
        // started with the same code, so onActivityResult knows which session type to use for the
        // cards.
        recommendDialog = new RecommendCardDialog(this, new RecommendCardDialog.OnRecommendActionListener() {
            @Override
            public void onActionSelected(Dialog dialog,int action) {
                if(action == REQUEST_FRIEND_CODE){
                    ArrayList<String> exists = new ArrayList<>();
                    // The contact's own account goes into ContactIdFilter so that the picker
                    // filters it out of the list of recipients for the card.
                    exists.addAll(Arrays.asList(accountId));
                    ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                    option.title = "选择联系人";
                    option.itemFilter = new ContactIdFilter(exists);
                    NimUIKit.startContactSelector(FriendParticularsSettingActivity.this, option, REQUEST_FRIEND_CODE);
                }else if(action == REQUEST_TEAM_CODE){
                    ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                    option.type = ContactSelectActivity.ContactSelectType.TEAM;
                    option.title = "选择群组";
                    NimUIKit.startContactSelector(FriendParticularsSettingActivity.this, option, REQUEST_TEAM_CODE);
                }
            }
        });

        remarkNameLayout = findViewById(R.id.remark_name_layout);
        ((TextView) remarkNameLayout.findViewById(R.id.attribute)).setText("设置备注");
        remarkNameLayout.findViewById(R.id.arrow_right).setVisibility(View.VISIBLE);
        remarkValue = remarkNameLayout.findViewById(R.id.value);
        // The remark editor receives EXTRA_KEY 7 and the serialized userRemark. Its result returns
        // under REQUEST_REMARK_CODE with the new value in "number".
        remarkNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FriendParticularsSettingActivity.this,UserRemarkPhoneDescriptionEditActivity.class);
                intent.putExtra("EXTRA_KEY",7);
                intent.putExtra("EXTRA_DATA", JsonUtil.toJson(userRemark));
                startActivityForResult(intent,REQUEST_REMARK_CODE);
            }
        });

        recommendCardLayout = findViewById(R.id.recommend_card_layout);
        ((TextView) recommendCardLayout.findViewById(R.id.attribute)).setText("把TA推荐给朋友");
        recommendCardLayout.findViewById(R.id.arrow_right).setVisibility(View.VISIBLE);
        recommendCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recommendDialog.show();
            }
        });

        RelativeLayout messageRemindLayout = findViewById(R.id.message_layout);
        ((TextView) messageRemindLayout.findViewById(R.id.attribute)).setText("消息提醒");
        messageNotifySwitch = messageRemindLayout.findViewById(R.id.switch_button);
        messageNotifySwitch.setVisibility(View.VISIBLE);
        // When the listener runs, the switch already shows the new state. The SDK callback only
        // shows a toast on success, and on failure or exception it sets the switch back to
        // !isChecked.
        messageNotifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {

                NIMClient.getService(FriendService.class).setMessageNotify(accountId, isChecked).setCallback(new RequestCallback<Void>() {

                    @Override
                    public void onSuccess(Void aVoid) {
                        if(isChecked){
                            ToastUtil.showText("开启消息提醒成功");
                        }else{
                            ToastUtil.showText("关闭消息提醒成功");
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // A timeout is shown as "network unavailable"; other codes are mapped to a
                        // readable message.
                        if (code == ResponseCode.RES_ETIMEOUT) {
                            ToastUtil.showResource(com.netease.nim.uikit.R.string.network_is_not_available);
                        } else {
                            ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(code));
                        }
                        // The switch is reset without firing its event, so setMessageNotify is not
                        // called again with the old value.
                        messageNotifySwitch.setCheckedImmediatelyNoEvent(!isChecked);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // String.valueOf turns the throwable into its toString text, or "null"
                        // when there is none.
                        ToastUtil.showText(String.valueOf(exception));
                        messageNotifySwitch.setCheckedImmediatelyNoEvent(!isChecked);
                    }
                });
            }
        });

        RelativeLayout reportUserLayout = findViewById(R.id.report_user_layout);
        ((TextView) reportUserLayout.findViewById(R.id.attribute)).setText("举报用户");
        reportUserLayout.findViewById(R.id.arrow_right).setVisibility(View.VISIBLE);
        reportUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FriendParticularsSettingActivity.this, ReportUserActivity.class);
                // The report screen receives the contact's account under the "accId" key.
                intent.putExtra("accId",accountId);
                startActivity(intent);
            }
        });

        RelativeLayout shieldCircleLayout = findViewById(R.id.shield_layout);
        ((TextView) shieldCircleLayout.findViewById(R.id.attribute)).setText("不看他的圈子动态");
        shieldCircleSwitch = shieldCircleLayout.findViewById(R.id.switch_button);
        shieldCircleSwitch.setVisibility(View.VISIBLE);
        // This row's visibility is set once from isMyFriend when the view is built. The other
        // friend-only rows are updated again on every initData run.
        shieldCircleLayout.setVisibility(NIMClient.getService(FriendService.class).isMyFriend(accountId)?View.VISIBLE:View.GONE);
        shieldCircleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // updateShieldCircle handles both the success toast and the reset on error, so
                // this listener only passes the new state along.
                updateShieldCircle(isChecked);

            }
        });

        RelativeLayout msgRemindLayout = findViewById(R.id.blacklist_layout);
        ((TextView) msgRemindLayout.findViewById(R.id.attribute)).setText("加入黑名单");
        blacklistSwitch = msgRemindLayout.findViewById(R.id.switch_button);
        blacklistSwitch.setVisibility(View.VISIBLE);
        blacklistSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
                // Checking the switch adds the account to the blacklist and unchecking removes it.
                // Both paths reset the switch to !isChecked, without an event, on failure or
                // exception.
                if (isChecked) {
                    NIMClient.getService(FriendService.class).addToBlackList(accountId).setCallback(new RequestCallback<Void>() { // NOSONAR

                        @Override
                        public void onSuccess(Void aVoid) {
                            ToastUtil.showText("加入黑名单成功");
                        }

                        @Override
                        public void onFailed(int code) {
                            try {
                                if (code == ResponseCode.RES_ETIMEOUT) {
                                    ToastUtil.showResource(com.netease.nim.uikit.R.string.network_is_not_available);
                                } else {
                                    ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(code));
                                }
                                // This reset is inside the try block, so if the toast throws, the
                                // switch keeps the state that failed on the server.
                                blacklistSwitch.setCheckedImmediatelyNoEvent(!isChecked);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onException(Throwable exception) {
                            ToastUtil.showText(String.valueOf(exception));
                            blacklistSwitch.setCheckedImmediatelyNoEvent(!isChecked);
                        }
                    });
                } else {
                    NIMClient.getService(FriendService.class).removeFromBlackList(accountId).setCallback(new RequestCallback<Void>() { // NOSONAR

                        @Override
                        public void onSuccess(Void aVoid) {
                            ToastUtil.showText("移除黑名单成功");
                        }

                        @Override
                        public void onFailed(int code) {
                            try {
                                if (code == ResponseCode.RES_ETIMEOUT) {
                                    ToastUtil.showResource(com.netease.nim.uikit.R.string.network_is_not_available);
                                } else {
                                    ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(code));
                                }
                                blacklistSwitch.setCheckedImmediatelyNoEvent(!isChecked);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {
                            ToastUtil.showText(String.valueOf(exception));
                            blacklistSwitch.setCheckedImmediatelyNoEvent(!isChecked);
                        }
                    });
                }

            }
        });
        // The button is shown by initData only when the account is a friend.
        removeBuddyButton = (Button) findViewById(R.id.remove_buddy);
        removeBuddyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRemoveFriend();
            }
        });
    }


    private void onRemoveFriend() {
        // The network check runs before the confirmation dialog is built, so the user gets no
        // dialog while offline.
        if (!NetworkUtil.isNetAvailable(FriendParticularsSettingActivity.this)) {
            ToastUtil.showResource(com.netease.nim.uikit.R.string.network_is_not_available);
            return;
        }

        final Dialog dialog = EasyAlertDialogHelper.createOkCancelDiolag(this, getString(com.netease.nim.uikit.R.string.remove_friend),
                getString(com.netease.nim.uikit.R.string.remove_friend_tip), true, new EasyAlertDialogHelper.OnDialogActionListener() {

                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        // The progress dialog stays up until the delete callback returns, and each
                        // of the three callbacks dismisses it.
                        DialogMaker.showProgressDialog(FriendParticularsSettingActivity.this, "", true);
                        NIMClient.getService(FriendService.class).deleteFriend(accountId).setCallback(new RequestCallback<Void>() {

                            @Override
                            public void onSuccess(Void aVoid) {
                                try {
                                    // After the server deletes the friend, the P2P server history,
                                    // the recent-contact entry and the session are cleared, and
                                    // any open message panel is told to clear. The activity then
                                    // finishes.
                                    DialogMaker.dismissProgressDialog();

                                    //清除与该好友的会话记录
                                    NIMClient.getService(MsgService.class).clearServerHistory(accountId, SessionTypeEnum.P2P);
                                    NIMClient.getService(MsgService.class).deleteRecentContact2(accountId, SessionTypeEnum.P2P);
                                    // The session id is the enum's string form, a "|" separator
                                    // and the account.
                                    String[] deleteId = {SessionTypeEnum.P2P+"|"+accountId};
                                    NIMClient.getService(MsgService.class).deleteMySession(deleteId);
                                    MessageListPanelHelper.getInstance().notifyClearMessages(accountId);
                                    ToastUtil.showResource(com.netease.nim.uikit.R.string.remove_friend_success);

                                    finish();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailed(int code) {
                                DialogMaker.dismissProgressDialog();
                                if (code == ResponseCode.RES_ETIMEOUT) {
                                    ToastUtil.showResource(com.netease.nim.uikit.R.string.network_is_not_available);
                                } else {
                                    ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(code));
                                }
                            }

                            @Override
                            public void onException(Throwable exception) {
                                // An exception only dismisses the progress dialog. No message is
                                // shown and the screen stays open.
                                DialogMaker.dismissProgressDialog();
                            }
                        });
                    }
                });
        // The dialog is not shown once the activity is finishing or destroyed, because showing a
        // dialog on a dead window can throw.
        if (isFinishing() || isDestroyedCompatible()) {
            return;
        }
        dialog.show();

    }

    /**
     * A true argument adds the observer and false removes it. init and onDestroy call it as a
     * pair.
     */
    private void registerObserver(boolean register) {
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
    }

    /**
     * All four contact events go to one filter, so a blacklist or friend change for this account
     * reloads the whole screen.
     */
    ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddUserToBlackList(List<String> account) {
            refreshIfUserChanged(account);
        }

        @Override
        public void onAddedOrUpdatedFriends(List<String> account) {
            refreshIfUserChanged(account);
        }

        @Override
        public void onDeletedFriends(List<String> account) {
            refreshIfUserChanged(account);
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            refreshIfUserChanged(account);
        }
    };

    private void refreshIfUserChanged(List<String> account) {
        try {
            // initData reruns only when the changed list contains this account. For example, a
            // list of ["a","b"] reloads the screen when accountId is "b" and leaves it alone when
            // accountId is "c". A null list throws, and the catch below absorbs it.
            if (!TextUtils.isEmpty(accountId) && account.contains(accountId)) {
                initData();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String tid;
        // Only RESULT_OK is handled, so cancelling a picker does nothing. For an OK result, data
        // is read without a null check.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_FRIEND_CODE) {
                // Each selected account gets its own P2P custom message, carrying a
                // BusinessCardAttachment for this contact. tid ends up as the last account picked,
                // so picking [x, y] sends cards to x and y and then opens the chat with y.
                ArrayList<String> result = data.getStringArrayListExtra("RESULT_DATA");
                if (result == null || result.isEmpty()) {
                    return;
                }
                tid = "";
                for (final String ss : result) {
                    tid = ss;
                    BusinessCardAttachment cardAttachment = new BusinessCardAttachment();
                    cardAttachment.setYx_userId(accountId);
                    IMMessage message = MessageBuilder.createCustomMessage(ss,SessionTypeEnum.P2P,cardAttachment);
                    NIMSDK.getMsgService().sendMessage(message,true);
                }
                // The main activity is opened at position 1 first, and the chosen session is then
                // started on top of it.
                ARouter.getInstance().build("/iacu/MainActivity").withInt("position", 1).navigation();
                NimUIKit.startP2PSession(this,tid);
            }else  if (requestCode == REQUEST_TEAM_CODE) {
                // This works the same way as the contact branch, except that the messages go to
                // teams and the last team's session is opened.
                ArrayList<String> result = data.getStringArrayListExtra("RESULT_DATA");
                if (result == null || result.isEmpty()) {
                    return;
                }
                tid = "";
                for (String ss : result) {
                    tid = ss;
                    BusinessCardAttachment cardAttacment = new BusinessCardAttachment();
                    cardAttacment.setYx_userId(accountId);
                    IMMessage message = MessageBuilder.createCustomMessage(ss,SessionTypeEnum.Team,cardAttacment);
                    NIMSDK.getMsgService().sendMessage(message,true);
                }
                ARouter.getInstance().build("/iacu/MainActivity").withInt("position", 1).navigation();
                NimUIKit.startTeamSession(this,tid);
            }else if(requestCode == REQUEST_REMARK_CODE){
                // Only a non-empty "number" result replaces the contact phone. The change stays in
                // userRemark on this screen and is not sent anywhere here.
                String remark = data.getStringExtra("number");
                if(!TextUtils.isEmpty(remark))
                    userRemark.setContactPhone(remark);

            }
        }
    }

    /**
     * The switch state maps to "1" for hidden and "0" for shown, and goes to ChatApi as
     * ShieldCircleParams JSON while a loading indicator is bound to this activity. On error the
     * message is shown and the switch is reset without an event.
     */
    private void updateShieldCircle(final boolean isShield) {
        String is_hide = isShield ? "1" : "0";
        final RequestBuilderImpl builder = RequestBuilderImpl.create(this);
        builder.bindWithLoading(
                RetrofitFactory.createService(ChatApi.class).setHideCircle(JsonUtil.toJson
                        (new ShieldCircleParams(accountId, is_hide))), this
        ).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.showText("设置成功");
            }

            @Override
            public void onError(RequestResultException exception) {
                ToastUtil.showText(exception.getErrorMessage());
                shieldCircleSwitch.setCheckedImmediatelyNoEvent(!isShield);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Unregistering here stops contact events from calling initData and touching views after
        // the activity is destroyed.
        super.onDestroy();
        registerObserver(false);
    }
}

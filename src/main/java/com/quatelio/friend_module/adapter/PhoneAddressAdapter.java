/*
 * Shows the phone address book with two row types. Type 1 is an index header showing `getIndex()`.
 * Type 0 is a contact row with an avatar, names, organization and a status button.
 * `bindStatusView` styles the button from `item.status` and attaches a `StatusClickListener`. A
 * tap on status "1" goes to `addFriend`: the friend authority is queried first, then the adapter
 * either opens the verification screen from the host fragment or adds the friend directly through
 * the NIM `FriendService`. A tap on status "3" goes to `shareInviteRegister`, which fetches share
 * info and shows a share dialog. Call `setFragment` before any tap, because both flows use the
 * fragment.
 */
package com.quatelio.friend_module.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.contact.constant.YunXinAccId;
import com.netease.nim.uikit.utils.YunXinErrorCodeUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.dorrivel.lib.callback.ModuleManager;
import com.dorrivel.lib.callback.dialog.DialogCallbacks;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.data.InviteRegisterShareInfo;
import com.quatelio.friend_module.data.InviteRegisterShareParams;
import com.quatelio.friend_module.data.PhoneAddressInfo;
import com.quatelio.friend_module.data.chat.FriendAuthorityStatus;
import com.quatelio.friend_module.ui.activity.friends.AddFriendVerityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的功能描述:手机通讯录显示的适配器
 */
public class PhoneAddressAdapter extends BaseMultiItemQuickAdapter<PhoneAddressInfo, BaseViewHolder> {
    /**
     * Host fragment for the loading indicator and for `startActivityForResult`. It stays null
     * until `setFragment` is called.
     */
    private Fragment fragment;

    /**
     * Delegates to the list constructor, so both item types are registered even when the adapter
     * starts empty.
     */
    public PhoneAddressAdapter() {
        this(new ArrayList<>());
    }

    /**
     * 检查是否是朋友再添加朋友也就是现在状态为1的时候
     * @param accid 网易云信id
     * @param callback 改变状态后的回调
     */
    final void addFriend(String accid, StatusCallback callback) {
        // A repeated tap within the throttle window is dropped, and the row status stays
        // unchanged.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        final BaseResultCallback<FriendAuthorityStatus> callback2 = new BaseResultCallback<FriendAuthorityStatus>() {

            @Override
            public void onSuccess(FriendAuthorityStatus response) {
                // A server status of "1" opens `AddFriendVerityActivity` through the fragment with
                // request code 0x11, so the result arrives in the fragment's `onActivityResult`.
                // The status callback is not passed on this path. Any other value, null included,
                // adds the friend directly and passes the callback along.
                if ("1".equals(response.webimFriendStatus)) {
                    Intent intent
                            = new Intent(mContext, AddFriendVerityActivity.class)
                            .putExtra("yun_xin_id", accid);
                    fragment.startActivityForResult(intent, 0x11);
                } else {
                    addFriendDirectly(accid,callback);
                }
            }

            @Override
            public void onError(RequestResultException exception) {
                // On a request error the adapter only shows a toast; the row keeps its current
                // status.
                ToastUtil.showText(exception.getErrorMessage());
            }
        };
        // The request body is the JSON form of `YunXinAccId(accid)`. The loading indicator is
        // bound to the fragment.
        RequestBuilderImpl.create(mContext)
                .bindWithLoading(RetrofitFactory.createService(ChatApi.class)
                        .getFriendAuthority(JsonUtil.toJson(new YunXinAccId(accid))), fragment)
                .execute(callback2);

    }

    /**
     * 直接添加好友（互换名片）
     * @param accid 网易云信id
     * @param callback 改变状态后的回调
     */
    private void addFriendDirectly(String accid, StatusCallback callback) {
        // Without a network the adapter shows a toast and returns before the progress dialog
        // opens, so no dismiss is pending.
        if (!NetworkUtil.isNetAvailable(mContext)) {
            ToastUtil.showResource(R.string.network_is_not_available);
            return;
        }

        // Adding your own account is refused with a toast. An empty `accid` passes this check and
        // is sent to the SDK as is.
        if (!TextUtils.isEmpty(accid) && accid.equals(NimUIKit.getAccount())) {
            ToastUtil.showText("不能自己和自己互换名片");
            return;
        }

        // Each of the three SDK callbacks below dismisses this dialog, so every outcome closes it.
        DialogMaker.showProgressDialog(mContext, "", true);
        // `DIRECT_ADD` with a null message adds the contact without a verification request.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(accid, VerifyType.DIRECT_ADD, null))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // The callback may be null. Through `ClickStatusCallback`, status "0"
                        // redraws the row in its added state before the friend details page opens.
                        if (callback != null){
                            callback.onStatusChanged("0");
                        }
                        DialogMaker.dismissProgressDialog();
                        ARouter.getInstance().build("/friend/FriendParticularsActivity")
                                .withString("yun_xin_id", accid).navigation();
                        ToastUtil.showText("互换名片成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();
                        // The two codes below get their own messages. Any other code is mapped by
                        // YunXinErrorCodeUtils.
                        if (code == ResponseCode.RES_ETIMEOUT) {
                            ToastUtil.showResource(R.string.network_is_not_available);
                        } else if (code == ResponseCode.RES_ENONEXIST) {
                            ToastUtil.showText("该对象不存在");
                        } else {
                            ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(code));
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // An SDK exception only closes the dialog; no message is shown.
                        DialogMaker.dismissProgressDialog();
                    }
                });
    }

    /**
     * 控制状态的颜色以及文字背景
     * @param status
     * @param item
     * @param position
     */
    final void bindStatusView(TextView status,PhoneAddressInfo item,int position){
        // A null or empty status returns before the view is touched, so the button keeps whatever
        // text and listener it had.
        String statusStr = item.status;
        int color = 0;
        String btnStr = "";
        if (TextUtils.isEmpty(statusStr)){
            return;
        }
        // There are four statuses. "0" is added and "2" is waiting for verification; both use gray
        // text on white. "1" is add and "3" is invite to register; both use white text on their
        // own drawable.
        switch (statusStr) {
            case "0":
                color = com.quatelio.friend_module.R.color.gray_9;
                status.setBackgroundColor(mContext.getResources().getColor(com.quatelio.friend_module.R.color.white));
                btnStr = "已添加";
                break;
            case "1":
                color = com.quatelio.friend_module.R.color.white;
                status.setBackground(mContext.getResources()
                        .getDrawable(com.quatelio.friend_module.R.drawable.phone_list_status_add));
                btnStr = "添加";
                break;
            case "2":
                color = com.quatelio.friend_module.R.color.gray_9;
                status.setBackgroundColor(mContext.getResources().getColor(com.quatelio.friend_module.R.color.white));
                btnStr = "等待验证";
                break;
            case "3":
                color = com.quatelio.friend_module.R.color.white;
                status.setBackground(mContext.getResources()
                        .getDrawable(com.quatelio.friend_module.R.drawable.phone_list_status_register));
                btnStr = "邀请注册";
                break;
        }
        status.setTextColor(mContext.getResources().getColor(color));
        status.setText(btnStr);
        // A listener is attached for every status, but `StatusClickListener` acts only on "1" and
        // "3".
        status.setOnClickListener(new StatusClickListener(this,statusStr,item,status,position));
    }


    /**
     * 邀请注册接口
     * @param mobile
     */
    final void shareInviteRegister(String mobile) {
        //邀请注册
        RequestBuilderImpl.create(mContext)
                .bindWithLoading(RetrofitFactory.createService(ChatApi.class)
                        .shareAddressBook(
                                JsonUtil.toJson(new InviteRegisterShareParams(mobile))), fragment)
                .execute(new BaseResultCallback<InviteRegisterShareInfo>() {

                    @Override
                    public void onSuccess(InviteRegisterShareInfo response) {
                        // The dialog comes from whichever module registered
                        // `ActivityDialogCallback`. If no module is registered, or the response is
                        // null, nothing is shown.
                        DialogCallbacks.ActivityDialogCallback activityDialogCallback = ModuleManager.getModule(DialogCallbacks.ActivityDialogCallback.class);
                        if (activityDialogCallback != null && response != null) {
                            activityDialogCallback.showDialog(null,response.title,response.desc,ImageUrlUtils.getImageUrl(response.logo),response.url);
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });

    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneAddressInfo item) {
        // Type 0 is a contact row and type 1 is an index header, matching the layouts registered
        // in the constructor.
        switch (item.getItemType()) {
            case 0:
                helper.setText(com.quatelio.friend_module.R.id.phone_name, item.mobileName);
                // The shown name falls back to the mobile number when `realName` is empty.
                String name = TextUtils.isEmpty(item.realName)?item.mobile:item.realName;
                helper.setText(com.quatelio.friend_module.R.id.user_name, name);
                // Organization and duties are joined with a comma. For example, "A" and "B" give
                // "A,B"; an empty organization with "B" gives ",B"; both empty give "".
                String socialIdentity =(TextUtils.isEmpty(item.organizationName)?"":item.organizationName)+ (TextUtils.isEmpty(item.organizationDuties)?"":","+item.organizationDuties);
                helper.setText(com.quatelio.friend_module.R.id.social_identity,socialIdentity);
                Glide.with(mContext)
                        .load(ImageUrlUtils.getImageUrl(item.userImg))
                        .apply(new RequestOptions()
                                .placeholder(com.quatelio.friend_module.R.drawable.nim_avatar_default)
                                .error(com.quatelio.friend_module.R.drawable.nim_avatar_default))
                        .into((ImageView) helper.getView(com.quatelio.friend_module.R.id.user_img));
                bindStatusView((TextView) helper.getView(com.quatelio.friend_module.R.id.status),item,helper.getAdapterPosition());
                break;
            case 1:
                helper.setText(com.quatelio.friend_module.R.id.index,item.getIndex());
                break;
        }
    }


    /**
     * Each item type must be registered here before `convert` can bind it.
     */
    public PhoneAddressAdapter(List<PhoneAddressInfo> data) {
        super(data);
        addItemType(1, com.quatelio.friend_module.R.layout.rv_item_phone_index);
        addItemType(0, com.quatelio.friend_module.R.layout.rv_item_phone_address);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击状态之后的回调接口
     */
    public interface StatusCallback {
        /**
         * Receives the status the row should take after the action; a direct add passes "0".
         */
        void onStatusChanged(String newStatus);
    }
}

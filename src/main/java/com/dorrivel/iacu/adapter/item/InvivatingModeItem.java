/*
 * Shows one invitation method per row, with its icon above a centred label. A tap either shares a
 * WeChat link or sends a text-message invitation. The dialog, the invite parameters and the share
 * parameters come in through the constructor and are shared by all rows. Each request passes the
 * dialog to bindWithLoading. On success the dialog's update listener, if set, is told before the
 * dialog is dismissed; on error a toast shows and the dialog is dismissed.
 */
package com.dorrivel.iacu.adapter.item;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.IconText;
import com.dorrivel.iacu.data.model.params.tribes.InviteParams;
import com.dorrivel.iacu.data.model.params.tribes.ShareParams;
import com.dorrivel.iacu.data.model.response.tribe.WxShareInfo;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.fragment.tribal.InvitationDialogFragment;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

/**
 * 邀请方式列表子Item
 */

public class InvivatingModeItem extends BaseConvertHelper<IconText> {

    @BindView(R.id.title)
    TextView title;

    private InvitationDialogFragment dialog;
    private InviteParams inviteParams;
    private ShareParams shareParams;

    public InvivatingModeItem(InvitationDialogFragment dialog, InviteParams params, ShareParams shareParams) {
        super();
        this.dialog = dialog;
        this.inviteParams = params;
        this.shareParams = shareParams;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_invivating_friends;
    }

    @Override
    public void convert(IconText item, int pos) {
        title.setText(item.title);
        // The icon goes in the top slot, unlike InvivatingFriendsItem, which puts it on the left
        // although both use the same layout.
        title.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
        title.setGravity(Gravity.CENTER);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item.title is a string resource id, and ids matching no case do nothing on tap.
                switch (item.title) {
                    case R.string.wechat_friend:
                        shareWxLink(Wechat.NAME);
                        break;
                    case R.string.wechat_circle_of_friends:
                        shareWxLink(WechatMoments.NAME);
                        break;
                    case R.string.sms_invitation:
                        // An inviteDx value of "1" blocks the request and shows a once-a-day
                        // notice. Any other value, including an empty one, sends the invitation.
                        if (!TextUtils.isEmpty(inviteParams.inviteDx)&&inviteParams.inviteDx.equals("1"))
                            ToastUtil.showText("短信邀请一天只能一次");
                        else sendInvite();
                        break;
                    case R.string.wechat_invitation:
                        // The same rule applies to WeChat invitations through inviteWx; when
                        // allowed, it shares to WeChat friends just like the wechat_friend option.
                        if (!TextUtils.isEmpty(inviteParams.inviteWx)&&inviteParams.inviteWx.equals("1"))
                            ToastUtil.showText("微信邀请一天只能一次");
                        else shareWxLink(Wechat.NAME);
                        break;
                }
            }
        });
    }

    private void shareWxLink(final String platform) {
        // Without share parameters no request is made and the tap has no effect.
        if(shareParams == null) return;
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeService.class)
                        .getWxShare(JsonUtil.toJson(shareParams)), dialog)
                .execute(new BaseResultCallback<WxShareInfo>() {
                    @Override
                    public void onSuccess(WxShareInfo data) {
                        boolean isManager = false;
                        // Only an isManager value of exactly "1" counts as a manager.
                        if(!TextUtils.isEmpty(shareParams.isManager)&&shareParams.isManager.equals("1"))
                            isManager = true;
                        String createTime = isManager?("&createtime="+shareParams.time):"";
                        String ism = isManager?("&is_manager="+shareParams.isManager):"";
                        // For a manager the link gets two extra query pairs. With url "u", time
                        // "100" and isManager "1", the result is "u&createtime=100&is_manager=1".
                        // Otherwise the url is used as returned.
                        String wxShare = data.url+createTime+ism;
                        // 分享到平台
                        ShareHelper.shareToPlatform(platform,
                                data.title,
                                data.desc, wxShare,
                                data.logo);
                        // The listener is optional, and the dialog is dismissed after sharing
                        // starts whether or not one is set.
                        if (dialog.getUpdateListener() != null)
                            dialog.getUpdateListener().onSuccess();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        dialog.dismiss();
                    }
                });
    }

    // 发送短信好友邀请
    private void sendInvite() {
        // Returns without a request or message when no invite parameters were given.
        if(inviteParams == null) return;
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeService.class)
                        .invite(JsonUtil.toJson(inviteParams)), dialog)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The success message shows before the listener runs and the dialog
                        // closes.
                        ToastUtil.showResource(R.string.send_success);
                        if (dialog.getUpdateListener() != null)
                            dialog.getUpdateListener().onSuccess();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        dialog.dismiss();
                    }
                });
    }

}

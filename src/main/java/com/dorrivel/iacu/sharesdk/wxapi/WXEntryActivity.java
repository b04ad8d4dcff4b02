/*
 * Handles requests that arrive from WeChat through the ShareSDK handler activity. A get-message
 * request relaunches this app. A show-message request that carries app-extend data shows its
 * extInfo text as a toast.
 */
package com.dorrivel.iacu.sharesdk.wxapi;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.dorrivel.lib.util.ToastUtil;

/**
 * 微信回调界面
 *
 */

public class WXEntryActivity extends WechatHandlerActivity {
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            // Uses the launch intent of this app's own package, so the request simply brings the
            // app up. A null message does nothing.
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            ToastUtil.showText(obj.extInfo);
        }
    }
}

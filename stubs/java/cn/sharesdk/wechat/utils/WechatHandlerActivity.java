// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (SDK not served): the activity WeChat
// calls back. It reads WeChat's request from the intent with the (served) WeChat open SDK and passes a
// "get message" request to onGetMessageFromWXReq (with an empty message) and a "show message" request to
// onShowMessageFromWXReq (app-extend payloads converted), then finishes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
        finish();
    }

    private void handle(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) return;
        int type = extras.getInt("_wxapi_command_type", 0);
        if (type == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
            onGetMessageFromWXReq(new WXMediaMessage());
        } else if (type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req req = new ShowMessageFromWX.Req(extras);
            WXMediaMessage msg = new WXMediaMessage();
            if (req.message != null && req.message.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
                WXAppExtendObject obj = new WXAppExtendObject();
                obj.extInfo = ((com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) req.message.mediaObject).extInfo;
                msg.mediaObject = obj;
            }
            onShowMessageFromWXReq(msg);
        }
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}

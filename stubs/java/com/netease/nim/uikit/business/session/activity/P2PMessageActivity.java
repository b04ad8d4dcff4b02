// Stand-in for the NetEase IM UI kit's one-to-one session screen.
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Unlike the kit's start, this one takes no customization; the common P2P customization is always
 * used.
 */
public class P2PMessageActivity extends BaseMessageActivity {
    public static void start(Context context, String account, IMMessage anchor) {
        start(context, P2PMessageActivity.class, account, anchor);
    }

    @Override
    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    protected SessionCustomization getCustomization() {
        return NimUIKitImpl.getCommonP2PSessionCustomization();
    }
}

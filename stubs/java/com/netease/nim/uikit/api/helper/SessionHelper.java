// Stand-in for the NetEase IM UI kit's session-opening helper.
package com.netease.nim.uikit.api.helper;

import android.content.Context;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class SessionHelper {
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        NimUIKit.startP2PSession(context, account, anchor);
    }

    public static void startTeamSession(Context context, String teamId) {
        NimUIKit.startTeamSession(context, teamId);
    }

    public static void startTeamSession(Context context, String teamId, IMMessage anchor) {
        NimUIKit.startTeamSession(context, teamId, anchor);
    }
}

// Stand-in for the NetEase IM UI kit's team session screen.
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Unlike the kit's start, this one takes no customization; the common team customization is always
 * used.
 */
public class TeamMessageActivity extends BaseMessageActivity {
    public static void start(Context context, String teamId, IMMessage anchor) {
        start(context, TeamMessageActivity.class, teamId, anchor);
    }

    @Override
    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.Team;
    }

    @Override
    protected SessionCustomization getCustomization() {
        return NimUIKitImpl.getCommonTeamSessionCustomization();
    }
}

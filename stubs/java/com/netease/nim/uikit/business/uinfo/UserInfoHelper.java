// Stand-in for the NetEase IM UI kit's display-name helper: alias, then profile name, then account (P2P);
// team name, then team id (Team).
package com.netease.nim.uikit.business.uinfo;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserInfoHelper {
    public static String getUserDisplayName(String account) {
        String alias = NimUIKit.getContactProvider().getAlias(account);
        if (alias != null) {
            return alias;
        }
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return info != null && info.getName() != null && !info.getName().isEmpty() ? info.getName() : account;
    }

    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(id);
            return team != null && team.getName() != null ? team.getName() : id;
        }
        return getUserDisplayName(id);
    }
}

// Stand-in for the NetEase IM UI kit's contact matching against a text query.
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.contact.core.query.TextSearcher;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class ContactSearch {
    public static boolean hitUser(UserInfo user, TextQuery query) {
        return user != null && (TextSearcher.contains(query.t9, user.getName(), query.text)
                || TextSearcher.contains(query.t9, user.getAccount(), query.text));
    }

    public static boolean hitFriend(UserInfo user, TextQuery query) {
        return user != null && TextSearcher.contains(query.t9, NimUIKit.getContactProvider().getAlias(user.getAccount()), query.text);
    }

    public static boolean hitTeam(Team team, TextQuery query) {
        return team != null && (TextSearcher.contains(query.t9, team.getName(), query.text)
                || TextSearcher.contains(query.t9, team.getId(), query.text));
    }
}

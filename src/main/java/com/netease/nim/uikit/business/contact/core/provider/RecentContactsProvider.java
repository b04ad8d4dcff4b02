/*
 * Builds up to ten contact items from the recent sessions list for a quick "recent" section,
 * reloading the list on every call. P2P sessions become contacts made from the user info
 * provider's data. Team sessions are wrapped from the session itself when there is no query, or
 * from the team provider's `Team` when searching. With a query, only entries that `ContactSearch`
 * reports as hits are kept. All items carry type 5.
 */
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.contact.core.model.TeamContact;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.contact.core.util.ContactHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近联系人列表数据提供者
 */
public class RecentContactsProvider {

    /**
     * Overwritten at the start of every `provide` call and read only within that call.
     */
    private static List<RecentContact> recents;

    /**
     * Maps P2P to 1 and Team to 2, with any other session type also 1. Names are resolved through
     * `UserInfoHelper` on each call.
     */
    private static final IContact makeContactFromRecentContacto(final RecentContact recent) {
        return new IContact() {

            @Override
            public String getContactId() {
                return recent.getContactId();
            }

            @Override
            public int getContactType() {
                if (recent.getSessionType().equals(SessionTypeEnum.P2P))
                    return 1;
                else if (recent.getSessionType().equals(SessionTypeEnum.Team)) {
                    return 2;
                } else {
                    return 1;
                }
            }

            @Override
            public String getDisplayName() {
                return UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType());
            }

        };
    }

    public static final List<AbsContactItem> provide(TextQuery query) {

        List<AbsContactItem> items = new ArrayList<>();
        // Reloaded on every call, so the result follows the latest sessions, at the cost of a
        // fresh query each time.
        recents = NIMSDK.getMsgService().queryRecentContactsBlock();

        if (query == null) {
            for (RecentContact r : recents) {
                if (r.getSessionType().equals(SessionTypeEnum.P2P)) {
                    // The provider's user info is handed straight to `ContactHelper` without a
                    // check.
                    UserInfo u = NimUIKit.getUserInfoProvider().getUserInfo(r.getContactId());
                    items.add(new ContactItem(ContactHelper.makeContactFromUserInfo(u), 5));

                } else if (r.getSessionType().equals(SessionTypeEnum.Team)) {

                    IContact ico = makeContactFromRecentContacto(r);
                    items.add(new ContactItem(ico, 5));
                }

                // Checked after each session, so the list stops at 10 items. Sessions that add
                // nothing still reach this check but cannot trigger it.
                if (items.size() >= 10) {
                    break;
                }
            }

        } else {

            for (RecentContact r : recents) {

                if (r.getSessionType().equals(SessionTypeEnum.P2P)) {
                    UserInfo u = NimUIKit.getUserInfoProvider().getUserInfo(r.getContactId());
                    // A P2P session is kept if either its user data or its friend data matches the
                    // query.
                    if (ContactSearch.hitUser(u, query) || ContactSearch.hitFriend(u, query)) {
                        items.add(new ContactItem(ContactHelper.makeContactFromUserInfo(u), 5));
                    }

                } else if (r.getSessionType().equals(SessionTypeEnum.Team)) {
                    // While searching, team items are built from the looked-up `Team` through
                    // `TeamContact`, not from the recent session as in the no-query branch.
                    Team t = NimUIKit.getTeamProvider().getTeamById(r.getContactId());
                    boolean needAdd = query == null || ContactSearch.hitTeam(t, query);
                    if (needAdd) {
                        items.add(new ContactItem(new TeamContact(t), 5));

                    }
                }

                // Only matched items count toward the cap. For example, with 30 sessions where
                // every third one matches, the loop stops at the 30th session after the 10th
                // match.
                if (items.size() >= 10) {
                    break;
                }
            }

        }
        return items;
    }

}

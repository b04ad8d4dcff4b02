// Stand-in for the NetEase IM UI kit's contact source for the given item types: friends (1), my teams (2) and
// message-search hits (4), read from the SDK; other types give no rows.
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.item.ItemTypes;
import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.TeamContact;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.contact.core.util.ContactHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactDataProvider implements IContactDataProvider {
    private final int[] itemTypes;

    public ContactDataProvider(int... itemTypes) {
        this.itemTypes = itemTypes;
    }

    @Override
    public List<AbsContactItem> provide(TextQuery query) {
        List<AbsContactItem> items = new ArrayList<>();
        for (int type : itemTypes) {
            if (type == ItemTypes.FRIEND) {
                List<ContactItem> friends = new ArrayList<>();
                for (String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
                    UserInfo u = NIMClient.getService(UserService.class).getUserInfo(account);
                    if (u != null && (query == null || ContactSearch.hitUser(u, query) || ContactSearch.hitFriend(u, query))) {
                        friends.add(new ContactItem(ContactHelper.makeContactFromUserInfo(u), type));
                    }
                }
                Collections.sort(friends);
                items.addAll(friends);
            } else if (type == ItemTypes.TEAM) {
                for (Team t : NimUIKit.getTeamProvider().getAllTeams()) {
                    if (query == null || ContactSearch.hitTeam(t, query)) {
                        items.add(new ContactItem(new TeamContact(t), type));
                    }
                }
            } else if (type == ItemTypes.MSG && query != null && query.text != null && !query.text.isEmpty()) {
                for (MsgIndexRecord r : NIMClient.getService(MsgService.class).searchAllSessionBlock(query.text, 50)) {
                    items.add(new MsgItem(r.getSessionType() == SessionTypeEnum.Team
                            ? new TeamContact(NimUIKit.getTeamProvider().getTeamById(r.getSessionId()))
                            : ContactHelper.makeContactFromUserInfo(userOrBare(r.getSessionId())), r));
                }
            }
        }
        return items;
    }

    private static UserInfo userOrBare(final String account) {
        UserInfo u = NIMClient.getService(UserService.class).getUserInfo(account);
        return u != null ? u : new UserInfo() {
            public String getAccount() { return account; }
            public String getName() { return null; }
            public String getAvatar() { return null; }
        };
    }
}

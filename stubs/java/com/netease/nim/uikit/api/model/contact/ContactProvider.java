// Stand-in for the NetEase IM UI kit's friend-data provider, read from the SDK's FriendService.
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;

public class ContactProvider {
    /** The alias set on the friend, or null. */
    public String getAlias(String account) {
        Friend f = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        return f == null || f.getAlias() == null || f.getAlias().isEmpty() ? null : f.getAlias();
    }
}

// Stand-in for the NetEase IM SDK (nimlib) shortcut accessors of the services.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.uinfo.UserService;

public class NIMSDK {
    public static MsgService getMsgService() {
        return NIMClient.getService(MsgService.class);
    }

    public static UserService getUserService() {
        return NIMClient.getService(UserService.class);
    }
}

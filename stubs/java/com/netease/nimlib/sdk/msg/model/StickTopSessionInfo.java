// Stand-in for the NetEase IM SDK (nimlib) pinned ("stick top") session record.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface StickTopSessionInfo {
    String getSessionId();

    SessionTypeEnum getSessionType();

    String getExt();

    long getCreateTime();
}

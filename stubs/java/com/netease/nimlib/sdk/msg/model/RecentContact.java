// Stand-in for the NetEase IM SDK (nimlib) recent-contact entry (one per session).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.util.Map;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    String getRecentMessageId();

    String getContent();

    int getUnreadCount();

    long getTime();

    long getTag();

    Map<String, Object> getExtension();

    void setExtension(Map<String, Object> extension);
}

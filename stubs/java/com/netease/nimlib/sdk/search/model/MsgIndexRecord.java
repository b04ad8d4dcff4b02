// Stand-in for the NetEase IM SDK (nimlib) full-text search hit: one session, its match count and newest matching message.
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgIndexRecord implements java.io.Serializable {
    private final IMMessage message;
    private final int count;
    private final String query;

    public MsgIndexRecord(IMMessage message, int count, String query) {
        this.message = message;
        this.count = count;
        this.query = query;
    }

    public IMMessage getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public String getQuery() {
        return query;
    }

    public String getSessionId() {
        return message.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return message.getSessionType();
    }

    public long getTime() {
        return message.getTime();
    }
}

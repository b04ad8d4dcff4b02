// Stand-in for the NetEase IM SDK (nimlib) message service; the in-process store behind it is NimLocal.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import java.util.List;

public interface MsgService {
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    /** Stores a message as if received (or sent elsewhere) and notifies observers. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify);

    void updateIMMessage(IMMessage msg);

    void deleteChattingHistory(IMMessage msg);

    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    void clearServerHistory(String sessionId, SessionTypeEnum sessionType);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    List<MsgIndexRecord> searchAllSessionBlock(String query, int limit);

    /** One record per matching message of the session, newest first. */
    List<MsgIndexRecord> searchSessionBlock(String query, SessionTypeEnum sessionType, String sessionId);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    List<RecentContact> queryRecentContactsBlock();

    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

    RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDB);

    void updateRecentAndNotify(RecentContact recent);

    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    /** Each key is the session type name, '|', then the session id. */
    void deleteMySession(String[] sessionKeys);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext);

    InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext);

    boolean isStickTopSession(String sessionId, SessionTypeEnum sessionType);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}

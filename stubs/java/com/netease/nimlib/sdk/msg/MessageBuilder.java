// Stand-in for the NetEase IM SDK (nimlib) message factory; messages are NimLocal.Msg records from the current account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimLocal;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.io.File;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new NimLocal.Msg(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        IMMessage m = new NimLocal.Msg(sessionId, sessionType, MsgTypeEnum.custom, content, attachment);
        m.setConfig(config);
        return m;
    }

    static <T extends FileAttachment> T file(T a, File file, String displayName) {
        a.setPath(file.getPath());
        a.setSize(file.length());
        a.setDisplayName(displayName);
        return a;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        return new NimLocal.Msg(sessionId, sessionType, MsgTypeEnum.image, null, file(new ImageAttachment(), file, displayName));
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        return new NimLocal.Msg(sessionId, sessionType, MsgTypeEnum.file, null, file(new FileAttachment(), file, displayName));
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        VideoAttachment a = file(new VideoAttachment(), file, displayName);
        a.setDuration(duration);
        a.setWidth(width);
        a.setHeight(height);
        return new NimLocal.Msg(sessionId, sessionType, MsgTypeEnum.video, null, a);
    }

    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType, double latitude,
                                                  double longitude, String address) {
        LocationAttachment a = new LocationAttachment();
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        a.setAddress(address);
        return new NimLocal.Msg(sessionId, sessionType, MsgTypeEnum.location, null, a);
    }

    /** An anchor for history queries: no content, placed at the given time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        NimLocal.Msg m = new NimLocal.Msg(sessionId, sessionType, MsgTypeEnum.text, null, null);
        m.setTime(time);
        return m;
    }
}

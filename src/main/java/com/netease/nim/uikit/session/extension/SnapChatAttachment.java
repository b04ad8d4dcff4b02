package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * 阅后即焚：一张本地图片的路径与大小。It is a file attachment, and its JSON uses the same
 * {"type":2,"data":{...}} envelope as the CustomAttachments, so CustomAttachParser reads it back.
 */
public class SnapChatAttachment extends FileAttachment {

    private static final String KEY_PATH = "path";
    private static final String KEY_SIZE = "size";
    private static final String KEY_NAME = "name";

    public SnapChatAttachment() {
        super();
    }

    public SnapChatAttachment(JSONObject data) {
        if (data != null) {
            setPath(data.getString(KEY_PATH));
            setSize(data.getLongValue(KEY_SIZE));
            setDisplayName(data.getString(KEY_NAME));
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        data.put(KEY_PATH, getPath());
        data.put(KEY_SIZE, getSize());
        data.put(KEY_NAME, getDisplayName());
        return CustomAttachParser.packData(CustomAttachmentType.SnapChat, data);
    }
}

/*
 * Base for the custom attachments here. It keeps the CustomAttachmentType number; toJson wraps the
 * subclass packData result through CustomAttachParser.packData, and fromJson passes received data
 * to parseData.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * Null data is skipped, leaving the subclass fields at their defaults.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract JSONObject packData();

    protected abstract void parseData(JSONObject data);
}

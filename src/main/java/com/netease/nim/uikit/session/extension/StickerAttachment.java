package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 贴图消息: the "data" object is kept whole and sent back unchanged.
 */
public class StickerAttachment extends CustomAttachment {

    private JSONObject data;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    public JSONObject getData() {
        return data;
    }

    @Override
    protected JSONObject packData() {
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }
}

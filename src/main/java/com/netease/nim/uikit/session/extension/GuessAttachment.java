package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 猜拳消息: the "data" object is kept whole and sent back unchanged.
 */
public class GuessAttachment extends CustomAttachment {

    private JSONObject data;

    public GuessAttachment() {
        super(CustomAttachmentType.Guess);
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

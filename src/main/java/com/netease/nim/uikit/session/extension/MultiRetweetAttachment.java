package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 合并转发的消息: the "data" object is kept whole and sent back unchanged.
 */
public class MultiRetweetAttachment extends CustomAttachment {

    private JSONObject data;

    public MultiRetweetAttachment() {
        super(CustomAttachmentType.MultiRetweet);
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

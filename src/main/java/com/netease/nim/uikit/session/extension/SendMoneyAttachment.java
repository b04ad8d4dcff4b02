/*
 * Wraps a RedCash value for a chat message, keeping both the object and its JSON form. The RedCash
 * constructor and parseData each fill both, while packData sends only the JSON form under the
 * package key.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.session.model.RedCash;
import com.dorrivel.lib.util.JsonUtil;

/**
 *  * 红包发送信息自定义消息
 *
 */
public class SendMoneyAttachment extends CustomAttachment {
    private final String KEY = "package";//红包数据
    private RedCash cash;
    private JSONObject object;

    public SendMoneyAttachment() {
        super(15);
    }

    public RedCash getCash() {
        // Built lazily from the JSON form when cash is still null, copying only package_id and
        // desc.
        if (cash == null) {
            cash = new RedCash();
            cash.package_id = object.getString("package_id");
            cash.desc = object.getString("desc");
        }
        return cash;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY, this.object);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.object = data.getJSONObject(KEY);
        cash = JSON.toJavaObject(this.object, RedCash.class);
    }

    public SendMoneyAttachment(RedCash cash) {
        this();
        this.cash = cash;
        // Turns cash into the text that JsonUtil.toJson produces and parses that text, so packData
        // has a JSONObject to send.
        object = JSON.parseObject(JsonUtil.toJson(cash));
    }
}

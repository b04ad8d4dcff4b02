/*
 * Carries a points red packet bean as a custom attachment of type IntegralRedPacket, stored under
 * the "package" key.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.dorrivel.lib.bean.IntegralRedPacketBean;

/**
 * 积分红包
 */

public class IntegralRedPacketAttachment extends CustomAttachment {

    private final String KEY_PACKET = "package";

    /**
     * Declared as Object but assigned only IntegralRedPacketBean values, from the constructor or
     * parseData, so the cast in getRedPacket holds.
     */
    private Object redPacket;

    public IntegralRedPacketAttachment() {
        super(CustomAttachmentType.IntegralRedPacket);
    }

    public IntegralRedPacketBean getRedPacket() {
        return (IntegralRedPacketBean) redPacket;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_PACKET, redPacket);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getObject converts the nested JSON into the bean; an absent key leaves redPacket null.
        redPacket = data.getObject(KEY_PACKET, IntegralRedPacketBean.class);
    }

    public IntegralRedPacketAttachment(IntegralRedPacketBean redPacket) {
        this();
        this.redPacket = redPacket;
    }
}

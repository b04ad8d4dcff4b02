/*
 * Carries a business card (introduction text, tips text and a user id) as a custom attachment of
 * type BusinessCard. Unlike the activity and enterprise cards, its three fields sit directly in
 * the data object with no dataContent wrapper, and packData and parseData use the same three keys.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 名片消息
 */
public class BusinessCardAttachment extends CustomAttachment {

    private static final String KEY_CARD_INTRODUCE = "introduce";
    private static final String KEY_CARD_TIPS = "tips";
    private static final String KEY_CARD_YX_USER_ID = "yx_userId";

    private String introduce;

    private String tips;

    private String yx_userId;

    public BusinessCardAttachment() {
        super(CustomAttachmentType.BusinessCard);
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getTips() {
        return tips;
    }

    public String getYx_userId() {
        return yx_userId;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CARD_INTRODUCE, introduce);
        data.put(KEY_CARD_TIPS, tips);
        data.put(KEY_CARD_YX_USER_ID, yx_userId);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson getString returns null for an absent key, so a card missing any of these fields
        // parses with that field null rather than failing.
        introduce = data.getString(KEY_CARD_INTRODUCE);
        tips = data.getString(KEY_CARD_TIPS);
        yx_userId = data.getString(KEY_CARD_YX_USER_ID);
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setYx_userId(String yx_userId) {
        this.yx_userId = yx_userId;
    }
}

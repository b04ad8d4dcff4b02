/*
 * Carries a friend invitation as a custom attachment of type InvitationFriend, keeping the raw
 * "invite_friend" JSON object in object. An InvitationFriend model is built from that object in
 * one of two ways: eagerly through JsonUtil in the string constructor, or lazily in getFriend
 * after parseData. packData sends only the raw object, so changes made to the returned model are
 * not packed.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.session.model.InvitationFriend;
import com.dorrivel.lib.util.JsonUtil;

/**
 * 邀请好友
 */

public class InvitationFriendAttachment extends CustomAttachment {

    private final String KEY = "invite_friend";
    private final String TYPE_ACCID = "accid";
    private final String TYPE_CUSTOMER_ID = "customer_id";
    private final String TYPE_REAL_NAME = "real_name";
    private final String TYPE_TRIBE_ID = "tribe_id";
    private final String TYPE_TRIBE_NAME = "tribe_name";
    private final String TYPE_CONTENT = "content";
    private final String TYPE_TRIBE_LOGO = "tribe_logo";
    private final String TYPE_URL_SHORT = "url_short";

    private InvitationFriend friend;
    private JSONObject object;

    public InvitationFriendAttachment() {
        super(CustomAttachmentType.InvitationFriend);
    }

    public InvitationFriend getFriend() {
        // The model is built once and cached; a later parseData replaces object but does not
        // rebuild a friend that was already built.
        if (friend == null) {
            friend = new InvitationFriend();

            friend.setUrlShort(object.getString(TYPE_URL_SHORT));
            friend.setTribeName(object.getString(TYPE_TRIBE_NAME));
            friend.setTribeLogo(object.getString(TYPE_TRIBE_LOGO));
            friend.setTribeId(object.getString(TYPE_TRIBE_ID));
            friend.setRealName(object.getString(TYPE_REAL_NAME));
            friend.setCustomerId(object.getString(TYPE_CUSTOMER_ID));
            friend.setContent(object.getString(TYPE_CONTENT));
            friend.setAccid(object.getString(TYPE_ACCID));
        }
        return friend;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY, this.object);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Only the raw object is stored here, and friend is not touched.
        this.object = data.getJSONObject(KEY);
    }

    public InvitationFriendAttachment(String content) {
        this();
        // The content string must be a JSON object; it becomes the payload that packData sends.
        this.object = JSON.parseObject(content);
        this.friend = JsonUtil.fromJson(object.toJSONString(), InvitationFriend.class);
    }
}

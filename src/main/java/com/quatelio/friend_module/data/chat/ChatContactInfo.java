/*
 * Gson model of one contact row from getContactList.
 */
package com.quatelio.friend_module.data.chat;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.util.StringUtils;

/**
 * 会员通讯录
 *
 */
public class ChatContactInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("type")
    private String type;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("create_at")
    public String createAt;

    /**
     * Returns "#" whenever StringUtils.isEmpty reports type as empty, so callers always get a
     * non-empty value. For example, a row whose JSON has no type yields "#".
     */
    public String getType() {
        return StringUtils.isEmpty(type) ? "#" : type;
    }
}

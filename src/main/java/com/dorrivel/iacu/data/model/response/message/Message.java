package com.dorrivel.iacu.data.model.response.message;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one message. Flags such as is_read and type arrive as strings like "0" and "1", so
 * compare them as text or parse them first.
 */
public class Message {

    /**
     * is_read : 0
     * title :
     * message : 33333333333332
     * type : 0
     * id : 5
     */
    @SerializedName("is_read")
    public String isRead;//是否已读
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("type")
    public String type;//消息类型，0-需求 1-报价 2-供应
    @SerializedName("created_at")
    public String createdAt;//创建时间
    @SerializedName("customer_id")
    public String customerId;//用户id
    /**
     * The key must match the server's spelling is_detele exactly. Renaming it breaks the mapping.
     */
    @SerializedName("is_detele")
    public String isDetele;//是否删除0-未删除 1-已删除
    @SerializedName("obj_id")
    public String objId;//对象id
    @SerializedName("id")
    public String id;//id
}

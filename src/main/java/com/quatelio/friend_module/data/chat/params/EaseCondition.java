/*
 * Message condition that Gson serializes under the annotated keys, where msg_type tells which
 * content field carries the payload. Each content setter also stamps msgType, so the last one
 * called decides the type. The six-argument constructor instead assigns every field directly, with
 * no such rule.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

public class EaseCondition {

    @SerializedName("msg_type")
    private String msgType;

    @SerializedName("message")
    private String message;

    /**
     * Holds a friendship id, but it is serialized under the key customer_id.
     */
    @SerializedName("customer_id")
    private String friendshipId;

    @SerializedName("chat_channel_id")
    private String chatChannelId;

    @SerializedName("Img_blob")
    private String imgBlob;

    @SerializedName("message_url")
    private String messageUrl;

    public EaseCondition() {
    }

    public String getImgBlob() {
        return imgBlob;
    }

    public void setChatChannelId(String chatChannelId) {
        this.chatChannelId = chatChannelId;
    }

    public void setFriendshipId(String friendshipId) {
        this.friendshipId = friendshipId;
    }

    /**
     * Marks the message as type "1" together with the image data; message and messageUrl keep
     * whatever they held before.
     */
    public void setImgBlob(String imgBlob) {
        this.msgType = "1";
        this.imgBlob = imgBlob;
    }

    /**
     * Sets msgType to "0" with the text, so calling setImgBlob or setMessageUrl afterwards
     * overwrites the type with "1" or "2".
     */
    public void setMessage(String message) {
        this.msgType = "0";
        this.message = message;
    }

    public void setMessageUrl(String messageUrl) {
        this.msgType = "2";
        this.messageUrl = messageUrl;
    }

    public EaseCondition(String msgType, String message, String friendshipId, String chatChannelId, String imgBlob, String messageUrl) {
        this.msgType = msgType;
        this.message = message;
        this.friendshipId = friendshipId;
        this.chatChannelId = chatChannelId;
        this.imgBlob = imgBlob;
        this.messageUrl = messageUrl;
    }
}

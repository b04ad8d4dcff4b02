/*
 * Carries a tribe id, an optional type and a visitor flag turned from a boolean into a string.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class TribeVisitor {

    /**
     * tribe_id	[string]	部落ID
     */
    @SerializedName("tribe_id")
    public String tribeId;

    /**
     * visitor	[string]	操作：键值有则操作，返回提示信息，操作成功，请刷新
     */
    @SerializedName("visitor")
    public String visitor;

    /**
     * type	[string]	类型：notice 摘取成功，不是好友，返回提示信息
     */
    @SerializedName("type")
    public String type;

    /**
     * Maps a true visitor to "1" and false to null, and type stays null in this overload.
     */
    public TribeVisitor(String tribeId, boolean visitor) {
        this.tribeId = tribeId;
        this.visitor = visitor ? "1" : null;
    }

    public TribeVisitor(String tribeId, String type, boolean visitor) {
        this.tribeId = tribeId;
        this.visitor = visitor ? "1" : null;
        this.type = type;
    }
}

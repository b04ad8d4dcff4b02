/*
 * Gson model for one message entry, with every field a string taken from the key in its
 * annotation.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class SingleMessage {


    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customer_id;
    @SerializedName("is_read")
    public String is_read;
    /**
     * Gson matches key text exactly, so the annotation must keep is_detele as the server sends it,
     * while the field name can change freely.
     */
    @SerializedName("is_detele")
    public String isDetele;
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("type")
    public String type;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("logo")
    public String logo;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("obj_id")
    public String obj_id;
    @SerializedName("template_id")
    public String templateId;
    @SerializedName("name")
    public String name;

}

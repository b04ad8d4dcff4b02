/*
 * Gson model for one policy or regulation item whose field names often differ from their JSON
 * keys, such as name into title and update_at into lastUpdatedTime. All values are strings, null
 * when a key is absent.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class SinglePoliciesRegulations {


    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("name")
    public String title;
    @SerializedName("update_at")
    public String lastUpdatedTime;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("status")
    public String status;
    @SerializedName("sort")
    public String sort;
    @SerializedName("remark")
    public String remark;
    @SerializedName("type")
    public String type;
    @SerializedName("read_volume")
    public String readVolume;
    @SerializedName("content")
    public String content;
    @SerializedName("praise_number")
    public String praiseNumber;
    @SerializedName("read_number")
    public String readNumber;
    /**
     * read_id_arr and praise_id_arr are each read as one string, so any list inside them is not
     * split by Gson.
     */
    @SerializedName("read_id_arr")
    public String readIdArr;
    @SerializedName("praise_id_arr")
    public String praiseIdArr;
    @SerializedName("banner_img")
    public String bannerImg;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endaTime;
    @SerializedName("logo")
    public String logo;
    @SerializedName("tr_name")
    public String tribeName;
    @SerializedName("display")
    public String display;
    /**
     * detaile_url feeds url and tr_name feeds tribeName, so search by key rather than field name
     * when tracing where data comes from.
     */
    @SerializedName("detaile_url")
    public String url;
    @SerializedName("show_long")
    public String showLong;

}

/*
 * Gson fills this from a JSON object, each @SerializedName key going into the field below it; all
 * nine fields are Strings, and keys missing from the JSON stay null.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

/**
 * 首页模版数据
 *
 */

public class HomeListsData {


    @SerializedName("id")
    public String id;
    @SerializedName("corporation_id")
    public String corporationId;
    @SerializedName("temp_id")
    public String tempId;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("link_path")
    public String linkPath;
    @SerializedName("desc")
    public String desc;
    @SerializedName("level_id")
    public String levelId;
    @SerializedName("is_show")
    public String isShow;
    @SerializedName("position")
    public String position;




}

/*
 * Maps one category row in which every value, including ids, level and flags, is kept as a String.
 * A missing key such as img_path, which is absent from the sample, leaves the field null. The
 * sample row has level "1" and parent_id "0", so the level must be parsed before any numeric
 * comparison.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CategorySmallBean {
    /**
     * app_id : 1
     * cat_id : 0
     * id : 1
     * is_show : 1
     * level : 1
     * link : 11
     * name : 11
     * parent_id : 0
     * type : 2
     */

    @SerializedName("app_id")
    public String appId;
    @SerializedName("cat_id")
    public String catId;
    @SerializedName("id")
    public String id;
    @SerializedName("img_path")
    public String imgPath;
    /**
     * The sample sends "1", so compare this flag as text.
     */
    @SerializedName("is_show")
    public String isShow;
    @SerializedName("level")
    public String level;
    @SerializedName("link")
    public String link;
    @SerializedName("name")
    public String name;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("type")
    public String type;

}

/*
 * One news item on the home page. Some fields keep snake_case Java names, create_time, img_url and
 * label_id, while isChain is renamed.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class HomeNews {

    /**
     * Explicit no-argument constructor for Gson or manual creation.
     */
    public HomeNews(){

    }

    @SerializedName("id")
    public String id;

    @SerializedName("load_app")
    public String loadApp;

    @SerializedName("name")
    public String name;

    @SerializedName("create_time")
    public String create_time;

    @SerializedName("img_url")
    public String img_url;

    @SerializedName("link")
    public String link;

    @SerializedName("label_id")
    public String label_id;

    @SerializedName("is_chain")
    public String isChain; //是否是链接（1：不是，2：是）
}

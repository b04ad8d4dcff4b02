/*
 * Gson target holding an applicant's region, real name, avatar and url strings.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class ApplyCodeInfo {
    @SerializedName("region")
    public String region;
    @SerializedName("real_name")
    public String realName;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("url")
    public String url;
}

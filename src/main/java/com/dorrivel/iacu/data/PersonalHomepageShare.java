/*
 * Gson-bound share payload holding two image URLs, a title, a description and a link; logoUrl
 * reads the JSON key program_imgUrl.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class PersonalHomepageShare {
    @SerializedName("program_imgUrl")
    public String logoUrl;

    @SerializedName("imgUrl")
    public String imgUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("link")
    public String link;
}

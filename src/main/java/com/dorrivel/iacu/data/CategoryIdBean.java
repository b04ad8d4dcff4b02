/*
 * One category entry: integer cateid, a name, and a boolean child read from a JSON true or false.
 * The sample has false.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CategoryIdBean {

    /**
     * cateid : 272
     * name : 洗护用品
     * child : false
     */

    @SerializedName("cateid")
    public int cateid;
    @SerializedName("name")
    public String name;
    @SerializedName("child")
    public boolean child;

}

/*
 * Maps one category node from JSON: its name, cateid and level, plus a child flag. Absent keys
 * leave the ints at 0 and child false.
 */
package com.dorrivel.iacu.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class CategoryIdBean {

    /**
     * name :
     * cateid : 1
     * level : 1
     * child : true
     */

    @SerializedName("name")
    public String name;
    @SerializedName("cateid")
    public int cateid;
    @SerializedName("level")
    public int level;
    @SerializedName("child")
    public boolean child;

}

/*
 * Gson model of an upvote count together with the is_upvote flag parsed as a boolean.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class Upvote {

    @SerializedName("num")
    public int num;

    @SerializedName("is_upvote")
    public boolean isUpvote;
}

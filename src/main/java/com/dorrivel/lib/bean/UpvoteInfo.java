/*
 * Gson model for one upvoter in an upvote_info array, used by SingleTopic and TopicDetailsInfo.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class UpvoteInfo {

    @SerializedName("accid")
    public String accid;
    /**
     * These fields keep the snake_case key as their Java name.
     */
    @SerializedName("customer_id")
    public String customer_id;
    @SerializedName("id")
    public String id;
    @SerializedName("member_name")
    public String member_name;
    @SerializedName("name")
    public String name;
    @SerializedName("real_name")
    public String real_name;
}

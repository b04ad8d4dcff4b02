/*
 * Gson model for one topic post as listed in a feed, combining the post's counters, location and
 * images with author, tribe and activity details. Nested upvote_info entries become UpvoteInfo
 * objects and images becomes a list of strings. Every scalar is a string, so counts and
 * coordinates have to be parsed before any arithmetic, and absent keys stay null.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleTopic {


    /**
     * id : 16
     * customer_id : 2113
     * ts_id : 3930
     * ft_type : 7
     * latitude : 29.04876
     * longitude : 113.289334
     * upvote_num : 0
     * comment_num : 0
     * status : 1
     * sort :
     * create_user_id : 2382
     * remark :
     * created_at : 1521536741
     * updated_at : 1522134183
     * images : ["upload/tribe/topic/2018-03-29/15/52530b8586f3dd95cb9d24d282b54f7a.png"]
     */

    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("ts_id")
    public String tsId;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("ft_type")
    public String ftType;
    /**
     * Latitude and longitude are strings and can be empty, as in the TopicDetailsInfo sample, so
     * parsing them needs a guard.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("upvote_num")
    public String upvoteNum;
    @SerializedName("comment_num")
    public String commentNum;
    @SerializedName("status")
    public String status;
    @SerializedName("sort")
    public String sort;
    /**
     * create_user_id is read into userId, which is kept separate from customerId.
     */
    @SerializedName("create_user_id")
    public String userId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("created_at")
    public String createdAt;
    /**
     * handle_created_at is a second creation value read alongside created_at; neither is derived
     * from the other.
     */
    @SerializedName("handle_created_at")
    public String handleCreatedAt;
    /**
     * The sample paths are relative rather than full URLs; a null list means the key was absent.
     */
    @SerializedName("images")
    public List<String> images;
    @SerializedName("article_id")
    public String articleId;
    @SerializedName("topic_detail_id")
    public String topicDetailId;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("tribe_name")
    public String tribeName;
    /**
     * A null list means no upvote_info key came back, while an empty array gives an empty list.
     */
    @SerializedName("upvote_info")
    public List<UpvoteInfo> upvoteInfo;
    @SerializedName("my_upvote")
    public String myUpvote;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("role_name")
    public String roleName;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("accid")
    public String accid;
    @SerializedName("activity_title")
    public String activityTitle;
    @SerializedName("activity_img")
    public String activityImg;
    @SerializedName("content")
    public String content;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("detaile_url")
    public String detaileUrl;
}

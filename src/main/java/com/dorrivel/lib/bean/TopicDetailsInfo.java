/*
 * Gson model for the full detail of one topic post: the same core fields as SingleTopic plus
 * thumbnails, upvoter ids, a corporation id and capitalised tribe keys. Nested upvote_info becomes
 * UpvoteInfo objects, and images and images_thumb become string lists. Every scalar is a string,
 * and any absent key leaves its field null.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicDetailsInfo {


    /**
     * id : 82
     * customer_id : 934
     * ts_id : 934
     * ft_type : 7
     * latitude :
     * longitude :
     * upvote_num : 3
     * comment_num : 1
     * status : 1
     * sort :
     * create_user_id : 934
     * remark :
     * created_at : 1527040290
     * updated_at : 1527040290
     * images : ["upload/tribe/topic/2018-05-23/10/7cfa1a77d3005a128d8800acb4e7db05.jpg","upload/tribe/topic/2018-05-23/10/8ed4f770de5468cc58c8b178c0cb42b3.jpg","upload/tribe/topic/2018-05-23/10/fbb6e84aa5ea08d5e7e456c5a6a8b063.jpg","upload/tribe/topic/2018-05-23/10/ab6aad030fecbf2cc61de70e80b9a06f.jpg"]
     * article_id : 0
     * upvote_id : 4,48
     * accid : 10325
     * activity_title : 小刀
     * content :
     * corp_id : 10297
     * images_thumb : ["upload/tribe/topic/2018-06-08/12/thumb52b3abd06c37a0c36663e87a2d25c359.jpeg","upload/tribe/topic/2018-06-08/12/thumb974457356eae481455e33e7c86248dbd.jpeg","upload/tribe/topic/2018-06-08/12/thumb0ef852b0628ba41b09519692d1dd8aba.jpeg"]
     * corporation_id : 10297
     * corporation_name :
     * member_name :
     * real_name :
     * wechat_avatar :
     * logo_avatar :
     * brief_avatar :
     * TribeId : 3
     * TribeNum : 5
     * TribeName : 邦企社交
     * upvote_info : [{"id":"48","name":"","real_name":"","accid":"10325","member_name":""},{"id":"4","name":"","real_name":"","accid":"932","member_name":""}]
     * my_upvote : 0
     */

    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("ts_id")
    public String tsId;
    @SerializedName("ft_type")
    public String ftType;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    /**
     * upvote_num is a count held as text and kept apart from upvote_info, so the number and the
     * list length can differ: the sample has 3 against 2 entries.
     */
    @SerializedName("upvote_num")
    public String upvoteNum;
    @SerializedName("comment_num")
    public String commentNum;
    @SerializedName("status")
    public String status;
    @SerializedName("sort")
    public String sort;
    /**
     * create_user_id feeds userId.
     */
    @SerializedName("create_user_id")
    public String userId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("images")
    public List<String> images;
    @SerializedName("article_id")
    public String articleId;
    @SerializedName("topic_id")
    public String topicId;
    /**
     * upvote_id is one comma-joined string, not a list; the sample "4,48" matches the ids 4 and 48
     * in upvote_info.
     */
    @SerializedName("upvote_id")
    public String upvoteId;
    @SerializedName("accid")
    public String accid;
    @SerializedName("activity_title")
    public String activityTitle;
    @SerializedName("content")
    public String content;
    @SerializedName("corp_id")
    public String corpId;
    /**
     * Thumbnails are a separate list, not paired by index with images: the sample has 4 images but
     * 3 thumbnails.
     */
    @SerializedName("images_thumb")
    public List<String> imagesThumb;
    /**
     * Both corp_id and corporation_id are read, into corpId and corporationId; the sample gives
     * them the same value.
     */
    @SerializedName("corporation_id")
    public String corporationId;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    /**
     * These three keys are capitalised and Gson's match is case-sensitive, so TribeId is distinct
     * from tribe_id, which is read into tribeId below.
     */
    @SerializedName("TribeId")
    public String TribeId;
    @SerializedName("TribeNum")
    public String TribeNum;
    @SerializedName("TribeName")
    public String TribeName;
    /**
     * my_upvote is a string flag, "0" in the sample, so compare it as text.
     */
    @SerializedName("my_upvote")
    public String myUpvote;
    @SerializedName("upvote_info")
    public List<UpvoteInfo> upvoteInfo;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("activity_img")
    public String activityImg;
    @SerializedName("detaile_url")
    public String detaileUrl;
}

/*
 * Tribe home feed item that Gson fills from a topic record. It extends BaseTribeHomeContent, so it
 * can sit in lists declared with that base type, such as JoinTribeHome's combined list. Author,
 * corporation, activity, upvote, comment and tribe values all arrive as strings.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.bean.BaseTribeHomeContent;
import com.dorrivel.lib.bean.UpvoteInfo;

import java.util.List;

public class CircleTopic extends BaseTribeHomeContent {



    /**
     * tsId and id come from separate keys and are not interchangeable.
     */
    @SerializedName("ts_id")
    public String tsId;

    @SerializedName("id")
    public String id;

    @SerializedName("content")
    public String content; // 内容

    @SerializedName("logo_avatar")
    public String logoAvatar; // 用户头像

    @SerializedName("wechat_avatar")
    public String wechatAvatar; // 微信头像

    @SerializedName("real_name")
    public String realName; // 用户名

    @SerializedName("member_name")
    public String memberName; // 企业成员名

    @SerializedName("brief_avatar")
    public String briefAvatar; // 会员头像

    @SerializedName("images")
    public List<String> images; // 图片组 可能有

    @SerializedName("activity_img")
    public String activityImg;

    @SerializedName("activity_title")
    public String activityTitle;

    @SerializedName("article_id")
    public String articleId;

    @SerializedName("created_at")
    public String createdAt; // 发布时间

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("detaile_url")
    public String detaileUrl;

    @SerializedName("ft_type")
    public String ftType;

    @SerializedName("accid")
    public String accid;

    @SerializedName("my_upvote")
    public String myUpvote;

    @SerializedName("upvote_id")
    public String upvoteId;

    @SerializedName("upvote_info")
    public List<UpvoteInfo> upvoteInfo; // 用户点赞信息

    /**
     * Upvote and comment counts are strings that stay null when their key is absent, so callers
     * must parse them and handle null before using them as numbers.
     */
    @SerializedName("upvote_num")
    public String upvoteNum; // 点赞数量

    @SerializedName("comment_num")
    public String commentNum; // 评论数量

    /**
     * corpId and corporationId both hold a company id but map different JSON keys, so a record may
     * fill only one of them.
     */
    @SerializedName("corp_id")
    public String corpId; // 公司ID


    @SerializedName("corporation_id")
    public String corporationId; // 公司ID

    @SerializedName("corporation_name")
    public String corporationName; // 公司名

    @SerializedName("remark")
    public String remark;

    @SerializedName("sort")
    public String sort;

    @SerializedName("status")
    public String status;

    @SerializedName("topic_id")
    public String topicId;

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("tribe_name")
    public String tribeName;

    // 圈子部分
    @SerializedName("TribeNum")
    public String TribeNum; // 圈子成员数量

    /**
     * These capitalised Tribe keys are distinct from tribe_id and tribe_name above. Gson matches
     * keys case-sensitively, so each pair fills independently.
     */
    @SerializedName("TribeName")
    public String TribeName; // 圈子名称

    @SerializedName("TribeId")
    public String TribeId;

}

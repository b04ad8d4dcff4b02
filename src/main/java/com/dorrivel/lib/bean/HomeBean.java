/*
 * Top-level home screen payload. It gathers banner, navigation, headline, news, tribe, activity
 * and announcement lists, single featured items, and status flags. Lists are null, not empty, when
 * the server leaves their keys out.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeBean {

    @SerializedName("banner_info")
    public List<BannerInfo> bannerInfo;

    @SerializedName("nav_info")
    public List<HomeNav> navInfo;

    @SerializedName("headlines")
    public List<Headline> headlines;    //头条list咨询

    @SerializedName("newsList")
    public List<HomeNews> newsList;

    @SerializedName("tribe")
        public List<Tribe> tribes;    //tribe 推荐部落

    @SerializedName("tribe_count")
    public int tribeCount;

    @SerializedName("activity_scroll")
    public List<Activities> activities; //活动隔条

    @SerializedName("announcement")
    public List<Announcement> announcement;

    @SerializedName("single_message")
    public SingleMessage singleMessage;

    @SerializedName("single_activity")
    public SingleActivity singleActivity;

    @SerializedName("single_announcement")
    public SingleAnnouncement singleAnnouncement;

    @SerializedName("single_topic")
    public SingleTopic singleTopic;

    /**
     * Tribe creation status, kept as raw text.
     */
    @SerializedName("tribe_create_status")
    public String tribeCreateStatus;

    //疫情状态
    @SerializedName("epidemic_status")
    public String type;

    @SerializedName("epidemic")
    public Epidemic epidemic;

    //会员模式状态
    @SerializedName("vip_module")
    public VipModule vipModule;

    /**
     * 0：正常，1：遇见，2：失联, 3: 解除
     */
    @SerializedName("law_status")
    public int lawStatus;


    /**
     * 0：正常，1：遇见，2：失联
     */
    @SerializedName("dynamic_status")
    public int dynamicStatus;

    @SerializedName("single_tribe_regulations")
    public SinglePoliciesRegulations policiesRegulations;


}

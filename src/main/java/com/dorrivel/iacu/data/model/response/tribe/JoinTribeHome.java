/*
 * Home page response for a joined tribe. Gson fills in the tribe details, lists of activities and
 * announcements, a single activity, announcement, topic and message, and a combined content list.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.bean.Activities;
import com.dorrivel.lib.bean.Announcement;
import com.dorrivel.lib.bean.BaseTribeHomeContent;
import com.dorrivel.lib.bean.SingleActivity;
import com.dorrivel.lib.bean.SingleAnnouncement;
import com.dorrivel.lib.bean.SingleMessage;
import com.dorrivel.lib.bean.SingleTopic;

import java.util.List;

public class JoinTribeHome {

    @SerializedName("tribe")
    public TribeInfo tribe;

    @SerializedName("activities")
    public List<Activities> activities;

    @SerializedName("single_activity")
    public SingleActivity singleActivity;


    @SerializedName("single_announcement")
    public SingleAnnouncement singleAnnouncement;


    @SerializedName("announcement")
    public List<Announcement> announcement;

    @SerializedName("single_topic")
    public SingleTopic singleTopic;

    @SerializedName("new_message")
    public SingleMessage singleMessage;

    /**
     * The list is declared with the base type BaseTribeHomeContent, which CircleTopic extends. The
     * key is spelled totle_list, and the annotation must match it exactly.
     */
    @SerializedName("totle_list")
    public List<BaseTribeHomeContent> totleList;
}

/*
 * Base for the three home-feed item kinds. Each subclass or payload carries a show_type string
 * that chooses which of announcement, activity or circle to render.
 */
package com.dorrivel.lib.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

//首页部落的三个展示类型的抽象
public class BaseTribeHomeContent implements MultiItemEntity {

    public static final int TYPE_NOTICE=0;
    public static final int TYPE_ACTIVITY=1;
    public static final int TYPE_CIRCLE=2;

    @SerializedName("show_type")
    public String tribeType;

    @SerializedName("announcement")
    public Announcement announcement;

    @SerializedName("activity")
    public Activities activity;

    @SerializedName("circle")
    public TopicDetailsInfo circle;

    /**
     * Maps "activity" to 1 and "circle" to 2; any other value, such as "notice", falls to 0. A
     * null tribeType makes the String switch throw NullPointerException.
     */
    @Override
    public int getItemType() {
        switch (tribeType){
            case "activity":
                return TYPE_ACTIVITY;
            case "circle":
                return TYPE_CIRCLE;
            default:
                return TYPE_NOTICE;
        }
    }

}

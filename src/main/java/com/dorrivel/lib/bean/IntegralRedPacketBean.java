/*
 * Red packet data; Serializable so it can be passed in Intents or Bundles. id is an int, for
 * example 29, while desc may be an empty string.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntegralRedPacketBean implements Serializable{

    /**
     * id : 29
     * desc :
     */

    @SerializedName("id")
    public int id;
    @SerializedName("coupon_image")
    public String couponImage;
    @SerializedName("topic")
    public String topic;
    @SerializedName("headline")
    public String headline;
    @SerializedName("desc")
    public String desc;
    @SerializedName("url")
    public String url;        //h5地址

}

/*
 * Holds the parsed form of a JSON reply whose activity_info object Gson fills into the nested
 * ActivityInfo. Each field is matched to the JSON key in its SerializedName annotation, so Java
 * field names can change freely, but the annotation strings must keep matching the keys the JSON
 * sends.
 */
package com.dorrivel.tribes_module.data.response.release;

import com.google.gson.annotations.SerializedName;

public class ActivityResponse {
  @SerializedName("activity_info")
  public ActivityInfo activityInfo;

    public static class ActivityInfo {

      @SerializedName("id")
      public String id;


      @SerializedName("name")
      public String name;

      @SerializedName("banner_img")
      public String bannerImg;

      @SerializedName("content")
      public String content;

      @SerializedName("tribe_id")
      public String tribeId;

      @SerializedName("status")
      public String status;

      @SerializedName("start_time")
      public String startTime;

      @SerializedName("end_time")
      public String endTime;

      @SerializedName("remark")
      public String remark;

      @SerializedName("update_at")
      public String updateAt;

      @SerializedName("created_at")
      public String createdAt;

      /**
       * A missing key leaves this at 0 rather than null, unlike the string fields.
       */
      @SerializedName("display")
      public int display;

      @SerializedName("register")
      public String register;


      @SerializedName("show_long")
      public String showLong;

    }
}

/*
 * Holds the parsed form of a JSON reply whose info object Gson fills into the nested NoticeInfo,
 * matching each field to its annotated key. An absent info key leaves the field null, so callers
 * check it before reading.
 */
package com.dorrivel.tribes_module.data.response.release;

import com.google.gson.annotations.SerializedName;

public class NoticeResponse {

  @SerializedName("info")
  public NoticeInfo info;

    public static class NoticeInfo {

      @SerializedName("id")
      public String id;

      @SerializedName("display")
      public int display;

      @SerializedName("tribe_id")
      public String tribeId;

      @SerializedName("title")
      public String title;

      @SerializedName("title_img")
      public String titleImg;

      @SerializedName("content")
      public String content;

      @SerializedName("create_time")
      public String createTime;

      @SerializedName("last_updated_time")
      public String lastUpdatedTime;

      @SerializedName("status")
      public String status;

      @SerializedName("sendee_id")
      public String sendeeId;

    }
}

/*
 * Gson model of title bar settings, each held as a "0" or "1" string, with constants naming those
 * values.
 */
package com.dorrivel.iacu.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 标题栏与返回按钮的状态
 */
public class TitleBarStatus {
    public static final String STATUS_HIDE = "0";
    public static final String STATUS_SHOW = "1";
    //显示标题
    public static final String TITLE_SHOW = "1";
    //隐藏标题
    public static final String TITLE_HIDE = "0";
    //不显示标题栏
    public static final String BAR_HIDE = "1";
    //显示标题栏
    public static final String BAR_SHOW = "0";

    /**
     * navigationBarHidden is read into status, so its "1" value corresponds to BAR_HIDE.
     */
    @SerializedName("navigationBarHidden")
    public String status;
    @SerializedName("showTitle")

    public String showTitle;
    @SerializedName("navigationBarTransparent")
    public String navigationBarTransparent;
    @SerializedName("navigationBarColor")
    public String navigationBarColor;
    @SerializedName("showRecordButton")
    public String showRecord;
    @SerializedName("backAction")
    public String backAction;
}

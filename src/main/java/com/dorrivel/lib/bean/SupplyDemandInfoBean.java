/*
 * Gson model for a paged list of posts with title and content: three int paging values and the
 * listdate array, with each entry read into ListdateBean as strings. Missing paging keys give 0
 * and a missing array gives null.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupplyDemandInfoBean {


    /**
     * totalcount : 2
     * currentpage : 1
     * perpage : 10
     * listdate : [{"accid":"22195","customer_id":"2128","real_name":"","wechat_avatar":"","brief_avatar":"","img":"","title":"夺命橡皮","content":"大侠快点","type":"2","create_at":"1535493203","update_at":"0","need_focus":"0","url":"","id":"4","share_img":""}]
     */

    @SerializedName("totalcount")
    public int totalcount;
    /**
     * Paging values are ints here, while SignListInfo keeps perpage as a string; the sample gives
     * 2 items at 10 per page, on page 1.
     */
    @SerializedName("currentpage")
    public int currentpage;
    @SerializedName("perpage")
    public int perpage;
    @SerializedName("listdate")
    public List<ListdateBean> listdate;


    public static class ListdateBean {
        /**
         * accid : 22195
         * customer_id : 2128
         * real_name :
         * wechat_avatar :
         * brief_avatar :
         * img :
         * title : 夺命橡皮
         * content : 大侠快点
         * type : 2
         * create_at : 1535493203
         * update_at : 0
         * need_focus : 0
         * url :
         * id : 4
         * share_img :
         */

        @SerializedName("accid")
        public String accid;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("real_name")
        public String realName;
        @SerializedName("wechat_avatar")
        public String wechatAvatar;
        @SerializedName("brief_avatar")
        public String briefAvatar;
        @SerializedName("img")
        public String img;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("type")
        public String type;
        @SerializedName("create_at")
        public String createAt;
        /**
         * In the sample update_at is "0" while create_at is set, so a zero string can appear
         * instead of null.
         */
        @SerializedName("update_at")
        public String updateAt;
        @SerializedName("need_focus")
        public String needFocus;
        /**
         * url and share_img are empty strings in the sample, so checks should test for empty as
         * well as null.
         */
        @SerializedName("url")
        public String url;
        @SerializedName("id")
        public String id;
        @SerializedName("share_img")
        public String shareImg;
    }
}

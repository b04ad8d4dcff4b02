/*
 * A page of the user's activities. currentpage, perpage and totalpage are ints, while totalcount
 * arrives as a string. Each entry carries its meet_data status object.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyActivityList {


    /**
     * currentpage : 1
     * perpage : 10
     * totalpage : 1
     * listdate : [{"id":"47","teamid":"51","title":"测试招募","price":"0","sponsor":"sdvs","start_time":"2018-03-30 00:00:00","end_time":"2018-04-30 00:00:00","address":"无锡市政府小西门","latitude":"31.508255","longitude":"120.31191","abstract":"dsflbsdlflsdbglhdvsljv","is_valid":"1","meet_data":{"status":"2","tag":"meetflow_abandon_end","msg":"活动招募活动已结束！"}}]
     * totalcount : 1
     */

    @SerializedName("currentpage")
    public int currentpage;
    @SerializedName("perpage")
    public int perpage;
    @SerializedName("totalpage")
    public int totalpage;
    /**
     * A string, unlike the other paging fields; parse it before arithmetic.
     */
    @SerializedName("totalcount")
    public String totalcount;
    @SerializedName("listdate")
    public List<ListdateBean> listdate;

    /**
     * One activity listing. Times, coordinates and price are strings, for example start_time
     * "2018-03-30 00:00:00" and latitude "31.508255".
     */
    public static class ListdateBean {
        /**
         * id : 47
         * teamid : 51
         * title : 测试招募
         * price : 0
         * sponsor : sdvs
         * start_time : 2018-03-30 00:00:00
         * end_time : 2018-04-30 00:00:00
         * address : 无锡市政府小西门
         * latitude : 31.508255
         * longitude : 120.31191
         * abstract : dsflbsdlflsdbglhdvsljv
         * is_valid : 1
         * meet_data : {"status":"2","tag":"meetflow_abandon_end","msg":"活动招募活动已结束！"}
         */

        @SerializedName("id")
        public String id;
        @SerializedName("teamid")
        public String teamId;
        @SerializedName("title")
        public String title;
        @SerializedName("price")
        public String price;
        @SerializedName("sponsor")
        public String sponsor;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("end_time")
        public String endTime;
        @SerializedName("address")
        public String address;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
        /**
         * Not in the sample; null when omitted.
         */
        @SerializedName("poster_url")
        public String posterUrl;
        /**
         * Named abstractX because abstract is a reserved Java keyword; the JSON key stays
         * "abstract".
         */
        @SerializedName("abstract")
        public String abstractX;
        @SerializedName("is_valid")
        public String isValid;
        @SerializedName("meet_data")
        public MeetDtaBean meetData;

        /**
         * Current recruitment state, for example status "2" with tag meetflow_abandon_end and a
         * display message.
         */
        public static class MeetDtaBean {
            /**
             * status : 2
             * tag : meetflow_abandon_end
             * msg : 活动招募活动已结束！
             */

            @SerializedName("status")
            public String status;
            @SerializedName("tag")
            public String tag;
            @SerializedName("msg")
            public String msg;
        }
    }
}

/*
 * Holds one page of requirements: page counters from currentpage, perpage, totalcount and
 * totalpage, then listdate rows that each carry a nested status object.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyRequqirment {

    @SerializedName("app_id")
    public String appId;
    @SerializedName("currentpage")
    public int currentpage;
    @SerializedName("perpage")
    public int perpage;
    @SerializedName("totalcount")
    public int totalcount;
    @SerializedName("totalpage")
    public int totalpage;
    @SerializedName("listdate")
    public List<ListdateBean> listdate;

    public static class ListdateBean {

        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("status")
        public StatusBean status;
        @SerializedName("create_at")
        public String createAt;
        @SerializedName("total")
        public int total;

        /**
         * Status arrives as a nested JSON object, not a string; its type, ispublish and is_putaway
         * ints default to 0 when absent.
         */
        public static class StatusBean {

            @SerializedName("name")
            public String name;
            @SerializedName("type")
            public int type;
            @SerializedName("ispublish")
            public int ispublish;
            @SerializedName("is_putaway")
            public int isPutaway;
        }
    }
}

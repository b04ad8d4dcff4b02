/*
 * Holds one page of offers: paging counters as ints, which stay 0 when their keys are missing,
 * plus the listdate array of rows.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyOffer {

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
    public List<ListDateBean> listDate;

    /**
     * One offer row; total is an int that defaults to 0, while the ids and create_at stay text.
     */
    public static class ListDateBean {

        @SerializedName("requirement_id")
        public String requirementId;
        @SerializedName("title")
        public String title;
        @SerializedName("create_at")
        public String createAt;
        @SerializedName("barter_id")
        public String barterId;
        @SerializedName("total")
        public int total;
    }
}

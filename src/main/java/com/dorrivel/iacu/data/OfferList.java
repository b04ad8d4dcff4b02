/*
 * Holds a page of offer rows from JSON: paging ints, one unit string for the whole page, and the
 * listdate array.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferList {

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
    /**
     * unit sits on the page rather than on each row, so a row's offer text carries no unit of its
     * own.
     */
    @SerializedName("unit")
    public String unit;
    @SerializedName("listdate")
    public List<ListDateBean> listDate;

    /**
     * Every row field, including offer, days, tax_freight and state, is a String taken as-is from
     * JSON, so numeric or status checks need parsing or string comparison by the caller.
     */
    public static class ListDateBean {

        @SerializedName("id")
        public String id;
        @SerializedName("app_id")
        public String appId;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("requirement_id")
        public String requirementId;
        @SerializedName("offer")
        public String offer;
        @SerializedName("tax_freight")
        public String taxFreight;
        @SerializedName("days")
        public String days;
        @SerializedName("create_at")
        public String createAt;
        @SerializedName("remark")
        public String remark;
        @SerializedName("corporation")
        public String corporation;
        @SerializedName("contactuser")
        public String contactuser;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("state")
        public String state;
        @SerializedName("email")
        public String email;
        @SerializedName("accessory_url")
        public String accessoryUrl;
    }
}

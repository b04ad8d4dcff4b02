/*
 * Gson model for one page of a list response: paging counters plus the listdate array, with each
 * element read into ListDateBean. Day count, amount and per-page size stay strings, while the
 * total count, page total and current page are ints.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignListInfo {


    /**
     * days_count : 4
     * total_amount : 375.00
     * listdate : [{"id":"4","customer_id":"2","sign_id":"1","obj_id":"0","name":"","is_valid":"0","mobile":"","sign_at":"1527144619","accid":"2582","corp_name":""}]
     * totalcount : 3
     * perpage : 10
     * totalpage : 1
     * currentpage : 1
     */

    @SerializedName("days_count")
    public String daysCount;
    @SerializedName("total_amount")
    public String totalAmount;
    /**
     * Ints read as 0 when the key is absent, so a missing totalcount looks the same as an empty
     * result.
     */
    @SerializedName("totalcount")
    public int totalCount;
    /**
     * Unlike the other paging fields this one is a string, so the sample value 10 arrives as text.
     */
    @SerializedName("perpage")
    public String perPage;
    @SerializedName("totalpage")
    public int totalPage;
    @SerializedName("currentpage")
    public int currentPage;
    @SerializedName("listdate")
    public List<ListDateBean> listdate;

    /**
     * One entry of listdate; every field is a string, ids and sign_at included.
     */
    public static class ListDateBean {
        /**
         * id : 4
         * customer_id : 2
         * sign_id : 1
         * obj_id : 0
         * name :
         * is_valid : 0
         * mobile :
         * sign_at : 1527144619
         * accid : 2582
         * corp_name :
         */

        @SerializedName("id")
        public String id;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("sign_id")
        public String signId;
        @SerializedName("obj_id")
        public String objId;
        @SerializedName("name")
        public String name;
        @SerializedName("is_valid")
        public String isValid;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("sign_at")
        public String signAt;
        @SerializedName("accid")
        public String accid;
        @SerializedName("corp_name")
        public String corpName;
    }
}

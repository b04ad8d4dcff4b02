/*
 * Gson-mapped search result row for a pre-entry tribe staff member. It holds id, customer, name,
 * mobile and logo strings, plus the tribes the member belongs to as SearchVipTribeInfo entries.
 */
package com.dorrivel.iacu.data.model.response.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreEntryTribeStaff {

    @SerializedName("id")
    public String id;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("member_name")
    public String memberName;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("logo")
    public String logo;

    /**
     * Stays null when the response has no tribe key.
     */
    @SerializedName("tribe")
    public List<SearchVipTribeInfo> tribeList;
}

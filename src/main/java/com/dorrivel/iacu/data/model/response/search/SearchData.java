/*
 * Top-level search response. Gson fills it with separate lists for corporations, tribes, customers
 * and pre-entry tribe staff, and pairs each list with an int count.
 */
package com.dorrivel.iacu.data.model.response.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchData {


    @SerializedName("corporationList")
    public List<SearchEnterpriseInfo> corporationList;
    /**
     * Each count is read from its own key rather than computed from a list size. A missing count
     * key leaves 0, and a missing list key leaves null.
     */
    @SerializedName("corporationCount")
    public int corporationCount;
    @SerializedName("tribeList")
    public List<SearchTribeInfo> tribeList;
    @SerializedName("tribeCount")
    public int tribeCount;
    @SerializedName("customerCount")
    public int customerCount;
    @SerializedName("customerList")
    public List<SearchVipInfo> customerList;
    @SerializedName("preEntryTribeStaff")
    public List<PreEntryTribeStaff> preEntryTribeStaff;
    @SerializedName("preEntryTribeStaffCount")
    public int preEntryTribeStaffCount;
}

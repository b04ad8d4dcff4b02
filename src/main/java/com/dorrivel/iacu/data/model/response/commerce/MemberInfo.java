/*
 * Element type of AnnouncementListData.list, with customer_id, member_name and real_name as
 * strings.
 */
package com.dorrivel.iacu.data.model.response.commerce;

import com.google.gson.annotations.SerializedName;

public class MemberInfo {
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("real_name")
    public String realName;
}

/*
 * Gson model for one member row; total and position arrive as strings, so any numeric use needs
 * parsing by the caller.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class MemberInfo2 {

    @SerializedName("id")
    public String id;

    @SerializedName("member_name")
    public String memberName;

    @SerializedName("corporation_name")
    public String corporationName;

    @SerializedName("total")
    public String total;

    @SerializedName("position")
    public String position;
}

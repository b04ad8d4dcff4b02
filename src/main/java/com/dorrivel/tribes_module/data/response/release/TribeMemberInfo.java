package com.dorrivel.tribes_module.data.response.release;

import com.google.gson.annotations.SerializedName;

public class TribeMemberInfo {
    @SerializedName("id")
    public String id;

    @SerializedName("member_id")
    public String memberId;

    @SerializedName("name")
    public String name;
}

/*
 * Top-level VIP card detail response nesting a UserData, a VipCardInfo, a rights link string and
 * the list of joined tribes as TribeInfo.
 */
package com.dorrivel.iacu.data.model.response.vipcard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipCardInfoResponse {
    @SerializedName("user_data")
    public UserData userData ;
    @SerializedName("vip_info")
    public VipCardInfo vipCardInfo ;

    @SerializedName("vip_right_link")
    public String vipRightLink ;

    @SerializedName("tribe_join_list")
    public List<TribeInfo> tribeJoinList ;
}

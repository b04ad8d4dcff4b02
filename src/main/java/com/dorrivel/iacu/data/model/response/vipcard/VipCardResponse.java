/*
 * Card list response: vip_tribe gives a list of VipCard and vip_zuzhi a single VipCard.
 */
package com.dorrivel.iacu.data.model.response.vipcard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipCardResponse {

    @SerializedName("vip_tribe")
    public List<VipCard> vipTribe ;

    @SerializedName("vip_zuzhi")
    public VipCard vipZuzhi ;
}

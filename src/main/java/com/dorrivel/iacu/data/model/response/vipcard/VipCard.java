/*
 * One VIP card entry, filled by Gson from keys such as type, back_img and sort, and typed for page
 * data through PageData.
 */
package com.dorrivel.iacu.data.model.response.vipcard;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.model.PageData;

public class VipCard implements PageData {
    @SerializedName("tribe_id")
    public String tribeId ;
    @SerializedName("type")
    public String cardType;
    @SerializedName("status")
    public String status ;
    @SerializedName("status_name")
    public String statusName ;
    @SerializedName("back_img")
    public String bg ;
    @SerializedName("logo")
    public String logo ;
    @SerializedName("name")
    public String name ;
    @SerializedName("name_sub_1")
    public String nameSub1 ;
    @SerializedName("name_sub_2")
    public String nameSub2 ;
    @SerializedName("sort")
    public String sort ;

    /**
     * Has no annotation, so under Gson's default naming it is set only from a key spelled showHead
     * and otherwise stays false until code sets it.
     */
    public boolean showHead ;

    @Override
    public String getType() {
        // Returns the same constant for every instance, whatever cardType holds.
        return "tribe_auth";
    }
}

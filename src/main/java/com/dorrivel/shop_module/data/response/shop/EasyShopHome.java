/*
 * Gson fills this home summary from one JSON object. Income, totals and tips stay strings, and
 * easyShopInfo is parsed as a nested EasyShopInfo object.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

/**
 * 易店首页基本数据
 */
public class EasyShopHome {

    @SerializedName("myIncome")
    public String myIncome;
    @SerializedName("proTotal")
    public String proTotal;
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("buyTotal")
    public String buyTotal;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("idCard")
    public String idCard;
    @SerializedName("tribe_staff_id")
    public String tribeStaffId;
    /**
     * Null when the response omits easyShopInfo or sends JSON null for it.
     */
    @SerializedName("easyShopInfo")
    public EasyShopInfo easyShopInfo;
    @SerializedName("sellTotal")
    public String sellTotal;
    @SerializedName("buyTips")
    public String buyTips;
    @SerializedName("sellTips")
    public String sellTips;

}

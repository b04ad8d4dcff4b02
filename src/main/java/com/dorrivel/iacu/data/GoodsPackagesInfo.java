/*
 * Combines product lines with one package id under "product_info" and "package_id". The
 * constructor stores the given list and stores couponsId into packageId.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsPackagesInfo {



    @SerializedName("product_info")
    public List<CommodityInfo> productInfo;
    @SerializedName("package_id")
    public String packageId;


    public GoodsPackagesInfo(List<CommodityInfo> commodityInfos, String couponsId) {
        this.productInfo = commodityInfos;
        this.packageId = couponsId;
    }
}

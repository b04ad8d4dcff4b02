/*
 * Gathers the fields of a new requirement listing for Gson to serialize as a request body. Text,
 * count, price and dates are kept as strings, while the region ids, brand id and the freight and
 * tax flags are ints.
 */
package com.dorrivel.iacu.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class AddRequirement {
    //名称
    @SerializedName("title")
    public String title;
    //分类id
    @SerializedName("cateid")
    public String categoryId;
    //数量
    @SerializedName("p_count")
    public String count;
    //价格
    @SerializedName("m_price")
    public String price;
    //单位
    @SerializedName("unit")
    public String unit;
    //生效日期
    @SerializedName("effectdate")
    public String effectDate;
    //到货日期
    @SerializedName("receiptdate")
    public String receiptDate;
    //省
    @SerializedName("province_id")
    public int province;
    //市
    @SerializedName("city_id")
    public int city;
    //县
    @SerializedName("district_id")
    public int district;
    //地址
    @SerializedName("shippingaddress")
    public String address;
    //是否包运费
    @SerializedName("freight")
    public int freight;
    //是否含税
    @SerializedName("needtax")
    public int needtax;
    //品牌id
    @SerializedName("brand_id")
    public int brandId;
    //规格型号
    @SerializedName("standard")
    public String standrad;


    /**
     * Sets every field except brandId and standrad, which stay 0 and null until assigned directly
     * on the instance; no argument is validated, so null strings and zero ids pass straight
     * through.
     */
    public AddRequirement(String title, String categoryId, String count, String price, String unit, String effectDate, String receiptDate, int province, int city, int district, String address, int freight, int needtax) {
        this.title = title;
        this.categoryId = categoryId;
        // Count and price stay strings, so their number format is whatever the caller passes.
        this.count = count;
        this.price = price;
        this.unit = unit;
        this.effectDate = effectDate;
        this.receiptDate = receiptDate;
        // Province, city and district are three separate int ids rather than one combined value.
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.freight = freight;
        this.needtax = needtax;
    }
}

/*
 * Carries the edited fields of an existing requirement, keyed by its int requirement_id, for Gson
 * to serialize. It repeats the fields of the create body and adds img_upload, an int flag for
 * whether images were uploaded.
 */
package com.dorrivel.iacu.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class UpdateRequirement {
    @SerializedName("requirement_id")
    public int requirementId;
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
    //是否有上传图片
    @SerializedName("img_upload")
    public int imgUpload;


    /**
     * Every field is set from the arguments in declaration order, and the last argument isUpload
     * lands in imgUpload; nothing is validated, so null strings and zero ids pass through
     * unchanged.
     */
    public UpdateRequirement(int requirementId, String title, String categoryId, String count, String price, String unit, String effectDate, String receiptDate, int province, int city, int district, String address, int freight, int needtax, int isUpload) {
        this.requirementId = requirementId;
        this.title = title;
        this.categoryId = categoryId;
        this.count = count;
        this.price = price;
        this.unit = unit;
        this.effectDate = effectDate;
        this.receiptDate = receiptDate;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        // freight and needtax are int flags copied as given, the same way as in the create body.
        this.freight = freight;
        this.needtax = needtax;
        this.imgUpload = isUpload;
    }
}

/*
 * Holds an account's phone number and device details for sending as a JSON body, with each public
 * field mapped to its wire key by @SerializedName. There are two constructors. The short one fills
 * the seven account and app fields. The long one also fills the device identifiers and the app
 * number. Fields are public, so callers can still set the rest directly after either constructor.
 */
package com.dorrivel.iacu.data.model.params;

import com.google.gson.annotations.SerializedName;

public class PhoneParam {

    /**
     * customer_id:客户id，为用户登录以后，后台返回的唯一编号，用于确认手机号的归属。 (Required)
     * mobile:手机号 (Required)
     * brand_name:品牌名称 (Required)
     * brand_model:品牌型号 (Required)
     * system_version:系统版本 (Required)
     * version_num:版本号 (Required)
     * app_type:类别 ios，，WeChat，wap
     * imei: imei
     * oaid: Android 设备唯一标识
     * imsi: imsi
     * android_id: android_id
     * mac_address: mac地址
     */
    @SerializedName("customer_id")
    public String customer_id;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("brand_name")
    public String brand_name;

    @SerializedName("brand_model")
    public String brand_model;

    @SerializedName("system_version")
    public String system_version;

    @SerializedName("version_num")
    public String version_num;

    @SerializedName("app_type")
    public String app_type;

    @SerializedName("imei")
    public String imei;

    @SerializedName("oaid")
    public String oaid;

    @SerializedName("imsi")
    public String imsi;

    @SerializedName("android_id")
    public String android_id;

    @SerializedName("mac_address")
    public String mac_address;

    /**
     * This is an int, so it reads 0 whenever the short constructor is used, while the unset String
     * fields stay null.
     */
    @SerializedName("app")
    public int app;

    /**
     * Assigns only customer_id through app_type. The imei, oaid, imsi, android_id and mac_address
     * fields stay null, and app stays 0.
     */
    public PhoneParam(String customer_id, String mobile, String brand_name, String brand_model, String system_version, String version_num, String app_type) {
        this.customer_id = customer_id;
        this.mobile = mobile;
        this.brand_name = brand_name;
        this.brand_model = brand_model;
        this.system_version = system_version;
        this.version_num = version_num;
        this.app_type = app_type;
    }

    /**
     * Every argument but the last is a String, so passing them out of order still compiles. Keep
     * the order customer_id, mobile, brand_name, brand_model, system_version, version_num,
     * app_type, imei, oaid, imsi, android_id, mac_address.
     */
    public PhoneParam(String customer_id, String mobile, String brand_name, String brand_model, String system_version, String version_num, String app_type, String imei, String oaid, String imsi, String android_id, String mac_address, int app) {
        this.customer_id = customer_id;
        this.mobile = mobile;
        this.brand_name = brand_name;
        this.brand_model = brand_model;
        this.system_version = system_version;
        this.version_num = version_num;
        this.app_type = app_type;
        this.imei = imei;
        this.oaid = oaid;
        this.imsi = imsi;
        this.android_id = android_id;
        this.mac_address = mac_address;
        this.app = app;
    }
}

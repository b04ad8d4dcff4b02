/*
 * Bundles nine profile strings, such as company, phone, birth date, job and real name, under the
 * snake_case keys Gson writes.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

/**
 * Has no explicit constructor, so the default one leaves every field null and callers assign only
 * the fields they change.
 */
public class EditInfoParams {

    /**
     * 商务地址[string]
     */
    @SerializedName("common_address")
    public String commonAddress;

    /**
     * 商务地址[string]
     */
    @SerializedName("common_address_info")
    public String commonAddressInfo;

    /**
     * 公司名称[string]
     */
    @SerializedName("company_name")
    public String companyName;

    /**
     * 联系电话[string]
     */
    @SerializedName("contact_number")
    public String contactNumber;

    /**
     * 出生日期
     */
    @SerializedName("dob")
    public String dob;

    /**
     * 所处职位[string]
     */
    @SerializedName("job")
    public String job;

    /**
     * 籍贯[string]
     */
    @SerializedName("native_place")
    public String nativePlace;

    /**
     * 微信昵称[string]
     */
    @SerializedName("nick_name")
    public String nickname;

    /**
     * 真实姓名[string]
     */
    @SerializedName("real_name")
    public String realName;
}

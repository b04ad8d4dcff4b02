/*
 * Gson model of one privacy settings record: owner customer id, setting type and value, personal
 * label, hobbies, industry, tribe ids and create and update times, all kept as raw strings.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 用户社交隐私
 */
public class UserPrivacyInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("settings_type")
    public String settingsType;

    @SerializedName("privacy_settings")
    public String privacySettings;

    @SerializedName("personal_label")
    public String personalLabel;

    @SerializedName("hobbys")
    public String hobbys;

    @SerializedName("industry")
    public String industry;

    @SerializedName("update_time")
    public String updateTime;

    @SerializedName("create_time")
    public String createTime;

    /**
     * Arrives as one string rather than a JSON array, so any separate values must be split out of
     * it.
     */
    @SerializedName("so_tribe_ids")
    public String soTribeIds;

}

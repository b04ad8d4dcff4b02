/*
 * Wraps one string that Gson writes under the key "list" for the address-book query.
 */
package com.quatelio.friend_module.data;

import com.google.gson.annotations.SerializedName;

/**
 *  查询通讯录数据
 *
 */
public class PhoneListParams {

    public PhoneListParams(String testString) {
        this.phoneList = testString;
    }
    @SerializedName(value = "list")
    public String phoneList;
}

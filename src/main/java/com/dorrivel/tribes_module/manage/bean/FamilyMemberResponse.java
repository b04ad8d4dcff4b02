/*
 * Gson wrapper that holds one StaffInfo2 object under the staff_info key.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 家人信息响应
 */
public class FamilyMemberResponse {
    @SerializedName("staff_info")
    public StaffInfo2 staffInfo;
}

/*
 * Login result: a session id plus user details. The accessors return "" when the nested details
 * are missing.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class LoginInfo {

    @SerializedName("sessionid")
    public String sessionid;
    @SerializedName("sessions")
    public UserSimpleInfo userSimpleInfo;

    /**
     * Returns "" if userSimpleInfo is null; otherwise it returns accid, which can still be null.
     */
    public String getYunXinId(){
        if(userSimpleInfo == null){
            return "";
        }
        return userSimpleInfo.accid;
    }

    /**
     * Same null handling as getYunXinId, but reads yunXinToken.
     */
    public String getYunXinToken(){
        if(userSimpleInfo == null){
            return "";
        }
        return userSimpleInfo.yunXinToken;
    }
}

/*
 * Gson model for a response whose userinfo object is read into the nested UserinfoBean; a missing
 * userinfo key leaves that field null.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class ShopStatus {


    /**
     * userinfo : {"idcard":"","cor_status_message":"妇关证迅","isDataCompletion":"0"}
     */

    @SerializedName("userinfo")
    public UserinfoBean userinfo;



    public static class UserinfoBean {
        /**
         * idcard :
         * cor_status_message : 妇关证迅
         * isDataCompletion : 0
         */

        @SerializedName("idcard")
        public String idcard;
        @SerializedName("cor_status_message")
        public String corStatusMessage;
        /**
         * Held as a string, as in the sample "0", and not parsed to a number.
         */
        @SerializedName("isDataCompletion")
        public String isDataCompletion;
    }
}

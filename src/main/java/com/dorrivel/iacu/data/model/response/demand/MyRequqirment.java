/*
 * Maps one requirement list entry from JSON. Gson fills the nested StatusBean from the status
 * object; id and create_at stay Strings, while total is an int that defaults to 0.
 */
package com.dorrivel.iacu.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class MyRequqirment {

    /**
     * id : 111816
     * status : {"is_putaway":1,"ispublish":1,"type":3,"name":"报价中"}
     * img_path : /images/2017041214/162342afc0cae5af0b.jpg_120x120
     * total : 9
     * create_at : 2017-06-02
     * title : 要KTV
     */

    @SerializedName("id")
    public String id;
    /**
     * If the response has no status key or sends null, status stays null, so readers must check it
     * before reading its fields.
     */
    @SerializedName("status")
    public StatusBean status;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("total")
    public int total;
    @SerializedName("create_at")
    public String createAt;
    @SerializedName("title")
    public String title;

    /**
     * Mirrors the status object as three int codes and a display name; each code defaults to 0
     * when its key is absent.
     */
    public static class StatusBean {
        /**
         * is_putaway : 1
         * ispublish : 1
         * type : 3
         * name : 报价中
         */

        @SerializedName("is_putaway")
        public int isPutaway;
        @SerializedName("ispublish")
        public int ispublish;
        @SerializedName("type")
        public int type;
        @SerializedName("name")
        public String name;
    }
}

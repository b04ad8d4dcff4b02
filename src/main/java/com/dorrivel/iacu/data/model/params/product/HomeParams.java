/*
 * Request body choosing which home content to fetch by a type string; the three constants hold the
 * values listed in the comment on the type field.
 */
package com.dorrivel.iacu.data.model.params.product;

import com.google.gson.annotations.SerializedName;

public class HomeParams {

    public static final String HOME_FLOOR = "APPTYPE";
    public static final String HOME_AD = "APPINDEX";
    public static final String HOME_ACTIVITY = "APPACTIVITY";

    public HomeParams(String type) {
        this.type = type;
    }

    @SerializedName("type")
    public String type; //APPINDEX APPTYPE APPACTIVITY

}

/*
 * Receives one img_path string from JSON; it is null when the key is absent.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class ImageCallBackBean {

    @SerializedName("img_path")
    public String imgPath;
}

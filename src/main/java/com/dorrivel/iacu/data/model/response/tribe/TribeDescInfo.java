/*
 * Gson model of a tribe description: a TribePosition object, the name stored as tribeName, and
 * content_img stored as descImg.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.model.response.TribePosition;

public class TribeDescInfo {

    @SerializedName("position")
    public TribePosition position;
    @SerializedName("name")
    public String tribeName;
    @SerializedName("content_img")
    public String descImg;

}

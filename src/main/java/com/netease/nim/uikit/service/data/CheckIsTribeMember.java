/*
 * Gson response body for the membership check; both flags are boxed Booleans, so absent keys stay
 * null.
 */
package com.netease.nim.uikit.service.data;

import com.google.gson.annotations.SerializedName;

public class CheckIsTribeMember {
    @SerializedName("myself")
    public Boolean myself;

    @SerializedName("other_size")
    public Boolean otherSize;
}

package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Two flag strings from a forwarding check, for example "1" and "1".
 */
public class CheckTransmit {
    /**
     * is_tribeMember : 1
     * is_share : 1
     */

    @SerializedName("is_tribeMember")
    public String isTribeMember;
    @SerializedName("is_share")
    public String isShare;
}

/*
 * Gson target for a friend's detail response. It nests the friend record, a list of company style
 * entries and a list of organization identities beside the region, friendship id, friend flag and
 * account id. The three nested parts are private and read through getters, while the rest are
 * public fields.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EaseFriendParticularsInfo {
    @SerializedName("Region")
    public String Region;
    @SerializedName("FriendInfo")
    private EaseFriendInfo friendInfo;
    @SerializedName("entpriseStyle")
    private List<EntpriseStyleInfo> entpriseStyleInfos;
    @SerializedName("Identity")
    private List<EaseIdentity> identity;
    @SerializedName("friendship_id")
    public String friendshipId;
    /**
     * Integer flag that stays 0 when the key is missing.
     */
    @SerializedName("is_friend")
    public int isFriend;
    @SerializedName("accid")
    public String accid;

    /**
     * Each getter returns the deserialized object itself, or null when its key was absent.
     */
    public EaseFriendInfo getFriendInfo() {
        return friendInfo;
    }

    public List<EaseIdentity> getIdentity() {
        return identity;
    }

    public List<EntpriseStyleInfo> getEntpriseStyleInfos() {
        return entpriseStyleInfos;
    }
}

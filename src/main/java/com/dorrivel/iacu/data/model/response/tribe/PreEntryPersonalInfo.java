/*
 * Pre-entry personal details mapped by Gson: social identities, album photos as AlbumInfo entries,
 * and staff info.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PreEntryPersonalInfo {

    /**
     * Reads the key idenity_info, which differs from the identity_info key that PersonalHomepage
     * maps.
     */
    @SerializedName("idenity_info")
    public ArrayList<SocialIdentity> identityInfo;

    @SerializedName("album_info")
    public List<AlbumInfo> albumInfoList;

    @SerializedName("staff_info")
    public StaffInfo staffInfo;



}

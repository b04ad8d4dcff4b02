/*
 * Gson model of a tribe member's full profile. It holds contact and identity strings, show_*
 * visibility values, address and birthplace as string lists with matching RegionInfo lists under
 * the *_str keys, albums, upvote state and work details. Several fields are renamed from their
 * JSON keys, so search by the annotation value, not the field name.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TribeUser {

    @SerializedName("tribe_staff_id")
    public String tribeStaffId;

    @SerializedName("nick_name")
    public String nickname;

    @SerializedName("real_name")
    public String realName;

    @SerializedName("contact_number")
    public String contactNumber;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("idcard")
    public String idCard;

    @SerializedName("show_mobile")
    public String showMobile;

    @SerializedName("show_address")
    public String showAddress;

    /**
     * Unlike StaffInfo, where common_address is a single string, here it is a JSON array.
     */
    @SerializedName("common_address")
    public List<String> commonAddress;

    @SerializedName("common_address_info")
    public String commonAddressInfo;

    @SerializedName("show_dob")
    public String showDob;

    @SerializedName("is_client_shop")
    public String isClientShop;

    @SerializedName("native_place")
    public List<String> nativePlace;

    @SerializedName("personalLabel")
    public String personalityLabel;

    @SerializedName("require")
    public String require;

    @SerializedName("resources")
    public String resources;

    @SerializedName("brief")
    public String brief;

    /**
     * The JSON key dob is stored in bod.
     */
    @SerializedName("dob")
    public String bod;

    @SerializedName("logo_avatar")
    public String logoAvatar;

    @SerializedName("bg_img")
    public String bgImg;

    /**
     * The JSON key industry_name is stored in the field named business.
     */
    @SerializedName("industry_name")
    public String business;

    @SerializedName("sex")
    public String sex;

    @SerializedName("album_info")
    public List<AlbumInfo> albumInfoList;

    /**
     * Declared as ArrayList rather than List, so Gson creates an ArrayList directly for it.
     */
    @SerializedName("businessAlbum")
    public ArrayList<BusinessAlbum> businessAlbumList;

    @SerializedName("common_address_str")
    public List<RegionInfo> commonAddressStr;

    @SerializedName("native_place_str")
    public List<RegionInfo> nativePlaceStr;

    @SerializedName("job")
    public String job;

    @SerializedName("company_name")
    public String companyName;

    /**
     * Stays null when the response has no upvote_info object.
     */
    @SerializedName("upvote_info")
    public Upvote upvoteInfo;

    @SerializedName("merit")
    public List<String> merit;

    @SerializedName("hobbys")
    public String hobby;

    @SerializedName("privacy_settings")
    public String privacySettings;
}

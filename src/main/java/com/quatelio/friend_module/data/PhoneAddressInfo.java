/*
 * Gson model of one address-book entry returned by syncAddressBook. It extends
 * IndexBarView.IndexEntry so each entry can also serve as an index-bar item.
 */
package com.quatelio.friend_module.data;

import com.google.gson.annotations.SerializedName;
import com.quatelio.friend_module.ui.view.IndexBarView;

/**
 * 通讯录
 *
 */
public class PhoneAddressInfo  extends IndexBarView.IndexEntry{

    /**
     * status holds one of these four string codes. Compare with equals against the constants,
     * since Gson fills status as a String.
     */
    public static final String TYPE_FRIEND = "0";
    public static final String TYPE_ADD = "1";
    public static final String TYPE_WAIT = "2";
    public static final String TYPE_REGISTER = "3";

    @SerializedName("status")
    public String status;
    @SerializedName("id")
    public String id;
    @SerializedName("mobile_name")
    public String mobileName;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("accid")
    public String accid;
    @SerializedName("organization_name")
    public String organizationName;
    /**
     * The key must match the server's spelling exactly, or this field stays null.
     */
    @SerializedName("organizationl_duties")
    public String organizationDuties;
    /**
     * The brief_avatar key is read into userImg, not into a field named after the key.
     */
    @SerializedName("brief_avatar")
    public String userImg;
}

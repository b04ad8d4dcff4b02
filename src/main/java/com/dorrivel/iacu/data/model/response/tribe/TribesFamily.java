/*
 * Gson model of one member row in a tribe list. Friend, host and certification flags are ints,
 * while the invitation flags are strings. The select field holds the screen's own selection state.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class TribesFamily {

    /**
     * These are the codes for inviteWx; compare them with equals, because the field is a String.
     */
    public static final String NOT_INVITED = "0";

    public static final String ALREADY_INVITED = "1";

    public static final String CROP_STATUS_PASSED = "1";


    /**
     * Has no annotation, so Gson maps it only by the name select if present; otherwise it starts
     * false.
     */
    public boolean select;

    /**
     * 是否是好友关系  1：是
     */
    @SerializedName("is_friend")
    public int isFriend;

    @SerializedName("is_host")
    public int isHost;

    /**
     * 企业实名认证状态, 1:通过, 其他其他
     */
    @SerializedName("remain")
    public int remain;

    @SerializedName("logo")
    public String logo;

    @SerializedName("accid")
    public String accid;

    @SerializedName("idcard")
    public String idCard;

    @SerializedName("member_name")
    public String memberName;

    @SerializedName("id")
    public String id;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("corporation_name")
    public String corporationName;

    @SerializedName("duties")
    public String duties;

    @SerializedName("corp_id")
    public String corpId;

    @SerializedName("is_client_shop")
    public String isClientShop;

    @SerializedName("is_hide")
    public String isHide;

    /**
     * 是否已经邀请(0:未邀请，1:已邀请)
     */
    @SerializedName("invite_wx")
    public String inviteWx;

    @SerializedName("invite_dx")
    public String inviteDx;

    @SerializedName("tribe_manager_id")
    public int tribeManagerId;



}

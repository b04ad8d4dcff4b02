/*
 * Personal home page response that Gson assembles from several parts. These are the user info, a
 * friend flag, social and tribe identities, a privacy setting, share data, an accid, parent info,
 * and a product list typed by the shop module.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.PersonalHomepageShare;
import com.dorrivel.shop_module.data.response.shop.UserProductListClient;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomepage {

    @SerializedName("user_info")
    public TribeUser userInfo;

    /**
     * An int, so it defaults to 0 when the key is missing; showPrivacy, by contrast, is kept as a
     * String.
     */
    @SerializedName("is_friend")
    public int isFriend;

    @SerializedName("identity_info")
    public ArrayList<SocialIdentity> identityInfo;

    @SerializedName("tribe_info")
    public ArrayList<Identity> tribeInfo;

    @SerializedName("show_privacy")
    public String showPrivacy;

    @SerializedName("wechat_share_info")
    public PersonalHomepageShare shareInfo;

    /**
     * The JSON accid key fills yunXinAccId.
     */
    @SerializedName("accid")
    public String yunXinAccId;

    @SerializedName("parent_info")
    public Parent parentInfo;

    @SerializedName("productListNew")
    public List<UserProductListClient.ListdateBean> productListNew;
}

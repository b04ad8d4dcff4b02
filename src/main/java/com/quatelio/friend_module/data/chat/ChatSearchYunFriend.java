/*
 * Gson model of the user-search response: two counts and two lists, one of UserInfoBean and one of
 * PreEntryTribeStaffBean. The class never computes the counts from the lists; it keeps whatever
 * the server sends. Absent lists stay null and absent counts stay 0.
 */
package com.quatelio.friend_module.data.chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *
 * 用户搜索
 *
 */
public class ChatSearchYunFriend {

    /**
     * The keys UserInfoCount and UserInfo are capitalised. Gson matches keys case-sensitively, so
     * the names must stay exactly as written.
     */
    @SerializedName("UserInfoCount")
    public int UserInfoCount;
    @SerializedName("preEntryTribeStaffCount")
    public int preEntryTribeStaffCount;
    @SerializedName("UserInfo")
    public List<UserInfoBean> userInfo;
    @SerializedName("preEntryTribeStaff")
    public List<PreEntryTribeStaffBean> preEntryTribeStaff;

    /**
     * One user record. Fields typed Object accept any JSON value: Gson fills them with a String, a
     * Double, a Boolean, a List or a Map depending on what arrives, so code reading them must
     * check the runtime type before casting. Most other fields are Strings even when they hold
     * numbers or flags.
     */
    public static class UserInfoBean {

        @SerializedName("id")
        public String id;
        @SerializedName("email")
        public Object email;
        @SerializedName("openid")
        public String openid;
        @SerializedName("unionid")
        public Object unionid;
        @SerializedName("idcard")
        public String idcard;
        @SerializedName("idcard_img")
        public String idcardImg;
        @SerializedName("authenticationat")
        public Object authenticationat;
        @SerializedName("name")
        public String name;
        @SerializedName("real_name")
        public String realName;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("contact_number")
        public Object contactNumber;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("profession_name")
        public String professionName;
        @SerializedName("pay_passwd")
        public Object payPasswd;
        @SerializedName("password_auto")
        public Object passwordAuto;
        @SerializedName("phone")
        public Object phone;
        @SerializedName("alipay_account")
        public Object alipayAccount;
        @SerializedName("wechat_account")
        public String wechatAccount;
        @SerializedName("qq_account")
        public Object qqAccount;
        @SerializedName("weibo_account")
        public Object weiboAccount;
        @SerializedName("dob")
        public Object dob;
        @SerializedName("birthday")
        public Object birthday;
        @SerializedName("native_place")
        public Object nativePlace;
        /**
         * city_id and province_id are Strings, so numeric comparison or lookup needs parsing
         * first.
         */
        @SerializedName("city_id")
        public String cityId;
        @SerializedName("province_id")
        public String provinceId;
        @SerializedName("sex")
        public String sex;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("brief_avatar")
        public String briefAvatar;
        @SerializedName("img_avatar")
        public String imgAvatar;
        @SerializedName("bg_img")
        public Object bgImg;
        @SerializedName("brief")
        public Object brief;
        @SerializedName("grade")
        public String grade;
        /**
         * score, credit and credit_ceiling are Strings. Parse them before doing arithmetic, and
         * expect a parse failure if the server sends an empty value.
         */
        @SerializedName("score")
        public String score;
        @SerializedName("is_vip")
        public String isVip;
        @SerializedName("credit")
        public String credit;
        @SerializedName("credit_ceiling")
        public String creditCeiling;
        @SerializedName("safety_password")
        public Object safetyPassword;
        @SerializedName("common_address")
        public Object commonAddress;
        @SerializedName("common_address_info")
        public Object commonAddressInfo;
        @SerializedName("registry_at")
        public String registryAt;
        @SerializedName("registry_by")
        public String registryBy;
        @SerializedName("register_from_id")
        public String registerFromId;
        @SerializedName("privilege_id")
        public String privilegeId;
        @SerializedName("parent_shared")
        public String parentShared;
        @SerializedName("parent_id")
        public String parentId;
        @SerializedName("corporation_id")
        public String corporationId;
        @SerializedName("interests_id")
        public Object interestsId;
        @SerializedName("personality_label_id")
        public Object personalityLabelId;
        @SerializedName("job")
        public Object job;
        @SerializedName("priority_payment_id")
        public Object priorityPaymentId;
        @SerializedName("priority_shipping_id")
        public Object priorityShippingId;
        @SerializedName("require")
        public String require;
        @SerializedName("resources")
        public String resources;
        @SerializedName("merit")
        public Object merit;
        /**
         * is_lock, is_active, is_valid and the other flag-like fields arrive as Strings. Compare
         * them with equals, not ==.
         */
        @SerializedName("is_lock")
        public String isLock;
        @SerializedName("is_active")
        public String isActive;
        @SerializedName("is_valid")
        public String isValid;
        @SerializedName("corporation_status")
        public String corporationStatus;
        /**
         * The same key, webim_friend_status, also appears in FriendAuthorityStatus, returned by
         * getFriendAuthority.
         */
        @SerializedName("webim_friend_status")
        public String webimFriendStatus;
        @SerializedName("corporation_remark")
        public Object corporationRemark;
        @SerializedName("is_mc")
        public String isMc;
        @SerializedName("last_login_at")
        public String lastLoginAt;
        @SerializedName("last_login_ip")
        public Object lastLoginIp;
        @SerializedName("login_count")
        public String loginCount;
        @SerializedName("is_sendemail")
        public String isSendemail;
        @SerializedName("old_id")
        public Object oldId;
        @SerializedName("webim_status")
        public String webimStatus;
        @SerializedName("accid")
        public String accid;
        @SerializedName("rebate_app_id1")
        public String rebateAppId1;
        @SerializedName("rebate_role_id1")
        public Object rebateRoleId1;
        @SerializedName("wechat_avatar")
        public String wechatAvatar;
        @SerializedName("wechat_nickname")
        public String wechatNickname;
        /**
         * Several name fields can be filled: name, real_name, nick_name and wechat_nickname each
         * map to their own key. Nothing in this class picks one of them as the display name.
         */
        @SerializedName("nick_name")
        public String nickName;


        // 用来判断是否为未注册用户
        public boolean isNoRegist;


        public String tribalFamilyId;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("bankcard")
        public String bankcard;
        @SerializedName("bankmobile")
        public String bankmobile;
        @SerializedName("app_id")
        public String appId;
        @SerializedName("app_info")
        public String appInfo;
    }

    /**
     * One pre-entry staff entry. It uses member_name and logo where UserInfoBean uses name and
     * avatar, so display code must read different fields for each list.
     */
    public static class PreEntryTribeStaffBean {

        @SerializedName("id")
        public String id;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("member_name")
        public String memberName;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("logo")
        public String logo;
    }
}

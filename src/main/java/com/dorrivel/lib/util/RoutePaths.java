/*
 * Holds route path strings that name screens by a group segment followed by a class name.
 */
package com.dorrivel.lib.util;

/**
 * The fields are compile-time constants, so code that uses them gets the string value copied in;
 * changing a value takes a rebuild of every module that reads it.
 */
public class RoutePaths {
    public static final String routeShopCommodity = "/iacu/ShopCommodityActivity";
    public static final String routeShanHuoH5 = "/iacu/ShanHuoH5Activity";
    public static final String routeEnterpriseEdit = "/iacu/EnterpriseEditActivity";
    public static final String routeOffice = "/iacu/OfficeActivity";
    public static final String routeSupplyH5 = "/iacu/SupplyH5Activity";
    /**
     * The groups are iacu, shop_module, tribes_module and friend, each the first path segment.
     * Paths of one group sit together, except that iacu appears both before and after the others.
     */
    public static final String routeSimpleStoreManagement = "/shop_module/SimpleStoreManagementActivity";
    public static final String routePersonalProduct = "/shop_module/PersonalProductActivity";
    public static final String routeOwnCharismaTo = "/tribes_module/OwnCharismaToActivity";
    public static final String routeEnterpriseShow = "/tribes_module/EnterpriseShowActivity";
    public static final String routeReleaseDynamics = "/tribes_module/ReleaseDynamicsActivity";
    public static final String routeGroupChatMembers = "/friend/GroupChatMembersActivity";
    public static final String routeFriendParticulars = "/friend/FriendParticularsActivity";
    public static final String routeSearchAddFriends = "/friend/SearchAddFriendsActivity";
    /**
     * The value spells GroupQRCode with QR upper-case while the field says QrCode; keep the
     * value's spelling when changing it.
     */
    public static final String routeGroupQrCode = "/friend/GroupQRCodeActivity";
    public static final String routePhoneList = "/friend/PhoneListActivity";
    public static final String routeMain = "/iacu/MainActivity";
    public static final String routeLogin = "/iacu/LoginActivity";
    public static final String routeAddressManager = "/iacu/AddressManagerActivity";
    public static final String routeShopInfo = "/iacu/ShopInfoActivity";
    public static final String routeDivisionTribe = "/iacu/DivisionTribeActivity";
    public static final String routePersonalHomepage = "/iacu/PersonalHomepageActivity";
    public static final String routeTribesDetails = "/iacu/TribesDetailsActivity";
    public static final String routeUserInfo = "/iacu/UserInfoActivity";
    public static final String routeForgotPw = "/iacu/ForgotPwActivity";
    /**
     * Targets a Fragment rather than an Activity, as does routeTribalInvitationAudit.
     */
    public static final String routeOrderAddressSelect = "/iacu/OrderAddressSelectFragment";
    public static final String routeMyTribe = "/iacu/MyTribeActivity";
    public static final String routeMyCommerce = "/iacu/MyCommerceActivity";
    public static final String routeMemberManage = "/iacu/MemberManageActivity";
    public static final String routeVipAuthList = "/iacu/VipAuthListActivity";
    /**
     * The value reads MinePublicshTopicActivity, which differs from the field name.
     */
    public static final String routeMinePublishTopic = "/iacu/MinePublicshTopicActivity";
    public static final String routeSelectTribe = "/iacu/SelectTribeActivity";
    public static final String routeEnterpriseManage = "/iacu/EnterpriseManageActivity";
    public static final String routeQuateLioShop = "/iacu/QuateLioShopActivity";

    public static final String routeIntegralRedPacket = "/iacu/IntegralRedPacketActivity";
    public static final String routeSendMoney = "/iacu/SendMoneyActivity";
    public static final String routeMCurrencyPackage = "/iacu/MCurrencyPackageActivity";
    public static final String routeTribalInvitationAudit = "/iacu/TribalInvitationSubmitAuditFragment";
    public static final String routeBindBankCard = "/iacu/BindBankCardActivity";
    public static final String routeWithdraw = "/iacu/WithdrawActivity";
    public static final String routeEpidemicMap = "/iacu/EpidemicMapActivity"; //疫情地图
}

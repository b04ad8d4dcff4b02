/*
 * Fills the "iacu" route group's map with thirty entries, each linking a string path to the screen
 * class it opens plus its route metadata. ARouter$$Root$$app names this class under "iacu", so the
 * ARouter runtime loads these entries only after a path in that group is first requested.
 * Twenty-nine entries are activities and one is a fragment. All thirty share the same group,
 * parameter, priority and extra values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrivel.iacu.ui.activity.activities.OfficeActivity;
import com.dorrivel.iacu.ui.activity.address.AddressManagerActivity;
import com.dorrivel.iacu.ui.activity.invite.TribalInvitationSubmitAuditActivity;
import com.dorrivel.iacu.ui.activity.login.LoginActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.map.EpidemicMapActivity;
import com.dorrivel.iacu.ui.activity.mine.BindBankCardActivity;
import com.dorrivel.iacu.ui.activity.mine.MyCommerceActivity;
import com.dorrivel.iacu.ui.activity.mine.MyTribeActivity;
import com.dorrivel.iacu.ui.activity.pay.IntegralPacketActivity;
import com.dorrivel.iacu.ui.activity.pay.MCurrencyPackageActivity;
import com.dorrivel.iacu.ui.activity.pay.SendMoneyActivity;
import com.dorrivel.iacu.ui.activity.pay.WithdrawActivity;
import com.dorrivel.iacu.ui.activity.shop.ShanHuoH5Activity;
import com.dorrivel.iacu.ui.activity.shop.ShopCommodityActivity;
import com.dorrivel.iacu.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.iacu.ui.activity.shop.QuateLioShopActivity;
import com.dorrivel.iacu.ui.activity.supply.SupplyDemandH5Activity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.EnterpriseEditActivity;
import com.dorrivel.iacu.ui.activity.tribes.EnterpriseManageActivity;
import com.dorrivel.iacu.ui.activity.tribes.MemberManageActivity;
import com.dorrivel.iacu.ui.activity.tribes.MinePublicshTopicActivity;
import com.dorrivel.iacu.ui.activity.tribes.PersonalHomepageActivity;
import com.dorrivel.iacu.ui.activity.tribes.SelectTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.ui.activity.users.ForgotPwActivity;
import com.dorrivel.iacu.ui.activity.users.UserInfoActivity;
import com.dorrivel.iacu.ui.activity.vipcard.VipAuthListActivity;
import com.dorrivel.iacu.ui.fragment.order.OrderAddressSelectFragment;

import java.util.Map;

/**
 * Holds no state. Everything it contributes is written into the map the caller passes in, so
 * calling loadInto again puts the same thirty keys back with the same values.
 */
public class ARouter$$Group$$iacu implements IRouteGroup {
  /**
   * Map keys match as case-sensitive strings, so a lookup in this map needs the key exactly as
   * written, e.g. "/iacu/LoginActivity", not the lowercase form stored inside the RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Build arguments in order are route type, destination class, stored path (here the key
    // lowercased), group name, null for no declared typed parameters, -1 as priority and
    // Integer.MIN_VALUE as extra. Every entry below keeps the last four unchanged.
    atlas.put("/iacu/AddressManagerActivity", RouteMeta.build(RouteType.ACTIVITY, AddressManagerActivity.class, "/iacu/addressmanageractivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/BindBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, BindBankCardActivity.class, "/iacu/bindbankcardactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/DivisionTribeActivity", RouteMeta.build(RouteType.ACTIVITY, DivisionTribeActivity.class, "/iacu/divisiontribeactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/EnterpriseEditActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseEditActivity.class, "/iacu/enterpriseeditactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/EnterpriseManageActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseManageActivity.class, "/iacu/enterprisemanageactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/EpidemicMapActivity", RouteMeta.build(RouteType.ACTIVITY, EpidemicMapActivity.class, "/iacu/epidemicmapactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/ForgotPwActivity", RouteMeta.build(RouteType.ACTIVITY, ForgotPwActivity.class, "/iacu/forgotpwactivity", "iacu", null, -1, Integer.MIN_VALUE));
    // The route name and the destination class name differ here. Callers use the key, and the
    // class reference is what gets opened, so renaming the class only requires updating this line.
    atlas.put("/iacu/IntegralRedPacketActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralPacketActivity.class, "/iacu/integralredpacketactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/iacu/loginactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/MCurrencyPackageActivity", RouteMeta.build(RouteType.ACTIVITY, MCurrencyPackageActivity.class, "/iacu/mcurrencypackageactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/iacu/mainactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/MemberManageActivity", RouteMeta.build(RouteType.ACTIVITY, MemberManageActivity.class, "/iacu/membermanageactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/MinePublicshTopicActivity", RouteMeta.build(RouteType.ACTIVITY, MinePublicshTopicActivity.class, "/iacu/minepublicshtopicactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/MyCommerceActivity", RouteMeta.build(RouteType.ACTIVITY, MyCommerceActivity.class, "/iacu/mycommerceactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/MyTribeActivity", RouteMeta.build(RouteType.ACTIVITY, MyTribeActivity.class, "/iacu/mytribeactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/OfficeActivity", RouteMeta.build(RouteType.ACTIVITY, OfficeActivity.class, "/iacu/officeactivity", "iacu", null, -1, Integer.MIN_VALUE));
    // This is the only FRAGMENT entry in the group. With that type the ARouter runtime creates an
    // instance of the class and returns it to the caller instead of starting an activity.
    atlas.put("/iacu/OrderAddressSelectFragment", RouteMeta.build(RouteType.FRAGMENT, OrderAddressSelectFragment.class, "/iacu/orderaddressselectfragment", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/PersonalHomepageActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalHomepageActivity.class, "/iacu/personalhomepageactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/SelectTribeActivity", RouteMeta.build(RouteType.ACTIVITY, SelectTribeActivity.class, "/iacu/selecttribeactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/SendMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, SendMoneyActivity.class, "/iacu/sendmoneyactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/ShanHuoH5Activity", RouteMeta.build(RouteType.ACTIVITY, ShanHuoH5Activity.class, "/iacu/shanhuoh5activity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/ShopCommodityActivity", RouteMeta.build(RouteType.ACTIVITY, ShopCommodityActivity.class, "/iacu/shopcommodityactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/ShopInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ShopInfoActivity.class, "/iacu/shopinfoactivity", "iacu", null, -1, Integer.MIN_VALUE));
    // The key (SupplyH5Activity) is shorter than the destination class name
    // SupplyDemandH5Activity. Only the key string matters to a lookup, and the class is what gets
    // opened.
    atlas.put("/iacu/SupplyH5Activity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandH5Activity.class, "/iacu/supplyh5activity", "iacu", null, -1, Integer.MIN_VALUE));
    // The key ends in Fragment, but the type is ACTIVITY and the destination is an activity, so
    // this path starts an activity. The RouteType argument decides how a route opens, not the
    // wording of its key.
    atlas.put("/iacu/TribalInvitationSubmitAuditFragment", RouteMeta.build(RouteType.ACTIVITY, TribalInvitationSubmitAuditActivity.class, "/iacu/tribalinvitationsubmitauditfragment", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/TribesDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TribesDetailsActivity.class, "/iacu/tribesdetailsactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/iacu/userinfoactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/VipAuthListActivity", RouteMeta.build(RouteType.ACTIVITY, VipAuthListActivity.class, "/iacu/vipauthlistactivity", "iacu", null, -1, Integer.MIN_VALUE));
    atlas.put("/iacu/WithdrawActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/iacu/withdrawactivity", "iacu", null, -1, Integer.MIN_VALUE));
    // Here the stored path differs from the key by more than letter case, so the two strings are
    // independent of each other; lookups through this map match the key.
    atlas.put("/iacu/QuateLioShopActivity", RouteMeta.build(RouteType.ACTIVITY, QuateLioShopActivity.class, "/iacu/yihuoshopactivity", "iacu", null, -1, Integer.MIN_VALUE));
  }
}

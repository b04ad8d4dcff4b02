/*
 * Maps a notification's type tag to a screen. Each known tag builds an ARouter route with its own
 * extras and navigates, and any other tag opens the URL in the tribe web page. The map route adds
 * tribe data only when both a coordinate and a name parameter are present. Only tag 5 uses the
 * context, passing it to a separately registered module.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.data.MapInfo;
import com.dorrivel.lib.callback.ModuleManager;
import com.dorrivel.lib.module.notification.Notification;

/**
 * 通知tag跳转路由分发
 */
public class RouteDispatcher {

    /**
     * 路由分发
     *
     * @param context     activity 或context，交给模块处理时使用
     * @param type        通知tag
     * @param tribeId     部落Id或用户Id
     * @param url         跳转链接
     * @param coordinate  部落经纬度
     */
    public static void navigateByType(Context context, String type, String tribeId, String url, Coordinate coordinate) {
        // Tags are compared with the constant first, so a null type matches no branch and reaches
        // the fallback.
        if ("1".equals(type)) { //活动
            openTribeWeb("活动详情", url);
        } else if ("2".equals(type)) {//公告
            openTribeWeb("公告详情", url);
        } else if ("3".equals(type)) { //部落用户
            ARouter.getInstance().build("/iacu/PersonalHomepageActivity").withString("tribal_user_id", tribeId).navigation();
        } else if ("4".equals(type)) {  //防疫地图
            Postcard postcard = ARouter.getInstance().build("/iacu/EpidemicMapActivity");
            // 有经纬度且链接带 name 参数时，把部落信息传到地图显示
            if (!"1".equals(tribeId) && coordinate != null && !TextUtils.isEmpty(coordinate.latitude) && !TextUtils.isEmpty(coordinate.longitude)) {
                String[] urlStrs = null;
                if (!TextUtils.isEmpty(url)) {
                    urlStrs = url.split("\\?name=");
                }
                if (urlStrs != null && urlStrs.length > 1) {
                    MapInfo mapInfo = new MapInfo();
                    mapInfo.lat = coordinate.latitude;
                    mapInfo.log = coordinate.longitude;
                    mapInfo.tribeId = tribeId;
                    // Element 1 is used undecoded, so "?name=Oak&x=1" yields the name "Oak&x=1".
                    mapInfo.tribeName = urlStrs[1];
                    postcard.withString("tribe_detail", JsonUtil.toJson(mapInfo));
                }
            }
            postcard.navigation();
        } else if ("5".equals(type)) {  //交给通知模块处理
            Notification.NotificationModule notificationModule = ModuleManager.getModule(Notification.NotificationModule.class);
            // With no module registered, tag 5 does nothing.
            if (notificationModule != null) {
                notificationModule.handle(context, tribeId);
            }
        } else if ("6".equals(type)) {  //企业展示
            ARouter.getInstance().build("/iacu/EnterpriseEditActivity").withString("type", "enterprise_show").withString("id", tribeId).navigation();
        } else if ("7".equals(type)) {  //闪获分享
            ARouter.getInstance().build("/iacu/ShanHuoH5Activity").withString("extra_link", url).navigation();
        } else if ("8".equals(type)) { //物资供需
            ARouter.getInstance().build("/iacu/SupplyH5Activity").withString("extra_link", url).navigation();
        } else {
            openTribeWeb("", url);
        }
    }

    /**
     * Used by tags 1 and 2 and the fallback, which pass an empty title; the "tag" extra is always
     * false here.
     */
    private static void openTribeWeb(String title, String url) {
        ARouter.getInstance().build("/iacu/TribesDetailsActivity")
                .withString("title", title)
                .withString("tribal_h5_url", url)
                .withBoolean("tag", false).navigation();
    }

    /**
     * Coordinates are held as strings; navigateByType reads the fields directly and treats empty
     * values as absent.
     */
    public static class Coordinate {

        private String latitude;
        private String longitude;

        public Coordinate(String latitude, String longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }

}

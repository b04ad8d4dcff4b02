package com.dorrivel.lib.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dorrivel.lib.SimpleApplication;

/**
 * 打开手机上已安装的地图 APP（高德、百度、腾讯）并标出一个位置
 */
public class MapNavigator {
    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    private static boolean isInstalled(String packageName) {
        try {
            SimpleApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return false;
        }
    }

    public static boolean isAmapInstalled() {
        return isInstalled(AMAP);
    }

    public static boolean isBaiduInstalled() {
        return isInstalled(BAIDU);
    }

    public static boolean isTencentInstalled() {
        return isInstalled(TENCENT);
    }

    public static void openAmap(Activity activity, String address, double lat, double lng) {
        open(activity, AMAP, "androidamap://viewMap?sourceApplication=" + activity.getPackageName()
                + "&poiname=" + Uri.encode(address) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
    }

    public static void openBaiduMap(Activity activity, String address, double lat, double lng) {
        open(activity, BAIDU, "baidumap://map/marker?location=" + lat + "," + lng + "&title=" + Uri.encode(address)
                + "&content=" + Uri.encode(address) + "&coord_type=gcj02&src=" + activity.getPackageName());
    }

    public static void openTencentMap(Activity activity, String address, double lat, double lng) {
        open(activity, TENCENT, "qqmap://map/marker?marker=coord:" + lat + "," + lng + ";title:" + Uri.encode(address)
                + "&referer=" + activity.getPackageName());
    }

    private static void open(Activity activity, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}

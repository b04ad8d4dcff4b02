/*
 * Checks whether the AMap, Baidu Map or Tencent Map app is installed, and launches it through its
 * URI scheme to mark a place or plan a route. Each public open method builds that app's own query
 * string, passing names through Uri.encode and writing coordinates as Java double text. It then
 * hands the string to open, which fires an ACTION_VIEW intent limited to that package. The
 * isXInstalled checks read the application context from SimpleApplication, so callers can test
 * before opening; open does not check by itself.
 */
package com.dorrivel.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dorrivel.lib.SimpleApplication;

/**
 * 打开手机上已安装的地图 APP（高德、百度、腾讯）并标出一个位置
 */
public class MapNavigator {
    /**
     * Package names of the three map apps; open restricts each intent to one of them.
     */
    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false; a
     * NullPointerException, such as one from a missing application context, also counts as not
     * installed.
     */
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
        // Coordinates are appended as double text, so lat 39.9 and lng 116.4 become
        // lat=39.9&lon=116.4.
        open(activity, AMAP, "androidamap://viewMap?sourceApplication=" + activity.getPackageName()
                + "&poiname=" + Uri.encode(address) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
    }

    public static void openBaiduMap(Activity activity, String address, double lat, double lng) {
        // Baidu takes the location as "lat,lng", and coord_type=gcj02 declares the coordinate
        // system, so the values must already be GCJ-02.
        open(activity, BAIDU, "baidumap://map/marker?location=" + lat + "," + lng + "&title=" + Uri.encode(address)
                + "&content=" + Uri.encode(address) + "&coord_type=gcj02&src=" + activity.getPackageName());
    }

    public static void openTencentMap(Activity activity, String address, double lat, double lng) {
        // Tencent takes position and title together in one marker parameter, separated by a
        // semicolon.
        open(activity, TENCENT, "qqmap://map/marker?marker=coord:" + lat + "," + lng + ";title:" + Uri.encode(address)
                + "&referer=" + activity.getPackageName());
    }

    /** Route from (sLat, sLng, sName) to (dLat, dLng, dName) in AMap; a null sName starts at the current location. */
    public static void openAmapNavigation(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        // With a null sName, the slat, slon and sname parameters are dropped entirely, and sLat
        // and sLng are ignored.
        open(context, AMAP, "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + (sName == null ? "" : "&slat=" + sLat + "&slon=" + sLng + "&sname=" + Uri.encode(sName))
                + "&dlat=" + dLat + "&dlon=" + dLng + "&dname=" + Uri.encode(dName) + "&dev=0&t=0");
    }

    /** Route in Baidu Map; a null sName starts at the current location. */
    public static void openBaiduNavigation(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        // A set origin ends with "&" so that destination joins correctly; with a null sName the
        // query starts directly at destination. Driving mode is fixed.
        open(context, BAIDU, "baidumap://map/direction?"
                + (sName == null ? "" : "origin=latlng:" + sLat + "," + sLng + "|name:" + Uri.encode(sName) + "&")
                + "destination=latlng:" + dLat + "," + dLng + "|name:" + Uri.encode(dName)
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName());
    }

    /** Route in Tencent Map; a null sName starts at the current location. */
    public static void openTencentNavigation(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        // Tencent gets an explicit fromcoord either way, so a null sName sends the literal
        // CurrentLocation instead of coordinates.
        open(context, TENCENT, "qqmap://map/routeplan?type=drive"
                + (sName == null ? "&fromcoord=CurrentLocation" : "&from=" + Uri.encode(sName) + "&fromcoord=" + sLat + "," + sLng)
                + "&to=" + Uri.encode(dName) + "&tocoord=" + dLat + "," + dLng + "&referer=" + context.getPackageName());
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage keeps other apps that register the same scheme from handling the intent.
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
            // required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // startActivity throws ActivityNotFoundException when no installed activity matches, which
        // is why callers test installation first.
        context.startActivity(intent);
    }
}

// Stand-in for AMap location SDK's com.amap.api.location.AMapLocation (SDK not served): a Location with the
// SDK's error code and address fields. Built by AMapLocationClient from the amap.location setting.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.amap.api.services.core.PlaceBook;

public class AMapLocation extends android.location.Location {
    private int errorCode;
    private String errorInfo = "success";
    private String address = "", city = "", cityCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    static AMapLocation current(Context context, boolean needAddress) {
        AMapLocation l = new AMapLocation("lbs");
        l.setTime(System.currentTimeMillis());
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            l.errorCode = 12;
            l.errorInfo = "缺少定位权限";
            return l;
        }
        String setting = System.getProperty("amap.location", "").trim();
        if (setting.equalsIgnoreCase("off")) {
            l.errorCode = 13;
            l.errorInfo = "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用";
            return l;
        }
        // With amap.location unset, every fix here is this one fixed point, while the SDK locates
        // the device.
        String[] v = (setting.isEmpty() ? "34.2610,108.9470" : setting).split(",");
        l.setLatitude(Double.parseDouble(v[0].trim()));
        l.setLongitude(Double.parseDouble(v[1].trim()));
        // Accuracy is always 30 metres here; the SDK reports each fix's own accuracy.
        l.setAccuracy(30);
        PlaceBook.Place p = PlaceBook.nearest(l.getLatitude(), l.getLongitude(), 50000);
        if (p != null) {
            l.city = p.city;
            l.cityCode = p.cityCode;
            if (needAddress) l.address = p.adminText() + p.township + p.address + "靠近" + p.name;
        }
        if (v.length > 2 && !v[2].trim().isEmpty() && !v[2].trim().equals(l.city)) {
            l.city = v[2].trim();
            l.cityCode = "";
        }
        return l;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}

// Stand-in for AMap search SDK's com.amap.api.services.geocoder.GeocodeSearch (SDK not served). Reverse
// geocoding answers from the place data file (PlaceBook): the nearest place within the query radius gives the
// building, township and street; otherwise the nearest place within 50 km gives only province, city and
// district. The result (code 1000) is posted to the main looper, as the SDK calls back there.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceBook;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        double lat = query.point.getLatitude(), lng = query.point.getLongitude();
        RegeocodeAddress a = new RegeocodeAddress();
        PlaceBook.Place near = PlaceBook.nearest(lat, lng, query.radius);
        PlaceBook.Place area = near != null ? near : PlaceBook.nearest(lat, lng, 50000);
        if (area != null) {
            a.cityCode = area.cityCode;
            a.formatAddress = area.adminText();
        }
        if (near != null) {
            a.township = near.township;
            a.building = near.name;
            a.formatAddress += near.township + near.address + near.name;
        }
        OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onRegeocodeSearched(new RegeocodeResult(a), 1000);
        });
    }
}

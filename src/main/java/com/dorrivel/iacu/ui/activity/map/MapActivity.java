/*
 * Shows one destination given in the intent extras (latitude, "longtitude", address) on a map with
 * the device location layer, and offers navigation to it. The map uses this activity as its
 * LocationSource. Enabling the location layer makes the map call activate, which builds and starts
 * a battery-saving location client. That client's fixes reach onLocationChanged and are relayed to
 * the map's listener to draw the location dot. The first successful fix also adds a marker on the
 * destination and centres on it. onPause stores the listener and deactivates, which destroys the
 * client, and onResume reactivates with the stored listener, so each resume builds a new client.
 */
package com.dorrivel.iacu.ui.activity.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.lib.util.ToastUtil;

import java.util.List;

public class MapActivity extends BaseActivity implements LocationSource,
        AMapLocationListener {

    MapView mapView;
    ImageView backButton;
    TextView navigationButton;
    TextView addressView;
    TextView hotLineView;
    LinearLayout bottomArea;


    private AMap aMap;
    /**
     * Supplied by the map in activate and set to null in deactivate; fixes are relayed only while
     * it is set.
     */
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Keeps the map's listener across a pause, because deactivate clears locationChangedListener.
     */
    private OnLocationChangedListener pausedLocationListener;
    /**
     * Ensures the destination marker is added and centred only once for each activity instance.
     */
    private boolean targetShown;

    private String address;
    private double currentLatitude;
    private double currentLongitude;
    private double targetLatitude;
    private double targetLongitude;

    /**
     * 设置一些amap的属性
     */
    private void enableMyLocation() {
        if (aMap != null) {
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        this.locationChangedListener = listener;
        // A repeated activate keeps the running client and only swaps the listener. If
        // construction throws, the client stays null and the next activate tries again.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            locationOption = new AMapLocationClientOption();

            locationClient.setLocationListener(this);
            // Battery_Saving mode locates without GPS, which keeps power use low.
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            // The client is destroyed, not just stopped, and then set to null, so the next
            // activate builds a fresh one.
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * init data
     *
     * @param savedInstanceState bundle
     */
    @Override
    public void init(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map_view);
        backButton = findViewById(R.id.back);
        navigationButton = findViewById(R.id.navigation);
        addressView = findViewById(R.id.address);
        hotLineView = findViewById(R.id.hot_line);
        bottomArea = findViewById(R.id.bottom_area);

        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }

        Bundle extras = getIntent().getExtras();
        // getDouble returns 0.0 for a missing key. The "longtitude" key must be spelt the same way
        // by callers.
        targetLatitude = extras.getDouble("latitude");
        targetLongitude = extras.getDouble("longtitude");
        address = extras.getString("address");

        if (aMap == null) {
            addressView.setText("地址:" + address);
            if (mapView != null) {
                // setMyLocationEnabled inside enableMyLocation makes the map call activate, which
                // starts locating.
                aMap = mapView.getMap();
                enableMyLocation();
            }
        }
    }

    @OnClick({R.id.back, R.id.navigation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.navigation:  //导航
                // Builds a standard geo URI, such as "geo:31.2,121.5". If no installed app can
                // handle it, a web map page for the same point is opened instead.
                String uriString = "geo:" + targetLatitude + "," + targetLongitude;
                Uri uri = Uri.parse(uriString);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (canResolveIntent(this, intent)) {
                    startActivity(intent);
                } else {
                    /**
                     * 没有安装地图
                     */
                    uriString = "http://ditu.amap.com/regeo?lng=" + targetLongitude + "&lat=" + targetLatitude;
                    uri = Uri.parse(uriString);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * initialize events
     */
    @Override
    public void initEvent() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports to the map library that its privacy notice was shown and agreed to.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    /**
     * 实现AMapLocationListener接口的方法
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 means a successful fix. The first successful fix adds a marker at the
        // target and centres on the target, not on the device.
        if (locationChangedListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(amapLocation); // 显示系统小蓝点
                // zoomTo(16) runs on every successful fix, so any zoom the user sets is reset each
                // time; the camera target only moves on the first fix.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                currentLatitude = amapLocation.getLatitude();
                currentLongitude = amapLocation.getLongitude();
                if (!targetShown) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(targetLatitude, targetLongitude));
                    aMap.addMarker(markerOption);
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(targetLatitude, targetLongitude)));
                    targetShown = true;
                }
            } else {
                // On a failed fix, the error code and text are logged only, and the user sees
                // nothing.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                //errInfo是错误信息
                Log.e("AmapErr", errText);

            }
        }
    }

    /**
     * 销毁的时候触发的方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aMap != null) {
            aMap.setOnMapLoadedListener(null);
            aMap.clear();
            aMap = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Also releases the client here in case deactivate did not already do so.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 页面不在前台时停止定位，否则耗电量很大
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        // The listener must be saved before deactivate sets it to null, or onResume could not
        // restart locating.
        pausedLocationListener = locationChangedListener;
        deactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        // Locating restarts only if it was active when the page was paused.
        if (pausedLocationListener != null) {
            activate(pausedLocationListener);
            pausedLocationListener = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * The persistable overload forwards to the MapView as well, so map state is saved whichever
     * overload the system calls.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 检查Intent是否可用
     */
    public boolean canResolveIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // With flags 0 the query returns every activity that matches; an empty list means no app
        // can open the intent.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        return list.size() > 0;
    }

    /**
     * intent为空时提示下载地图应用
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void startActivityForResult(Intent intent, int requestCode) {
        // A null intent shows a toast instead of starting anything.
        if (intent == null) {
            ToastUtil.showText("请下载地图应用");
            return;
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_map;
    }
}

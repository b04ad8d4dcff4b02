/*
 * Shows a map centred on the tribe passed in the "tribe_detail" extra or, when there is none, on
 * the device's first location fix, and puts a marker on each plot the server returns near the
 * camera centre. init parses the extra and asks for four permissions together. Only when all are
 * granted does setupMap fetch the map, register this activity as its location, camera, marker and
 * info-window listener, and centre it. Each finished camera move calls requestPlots with the new
 * centre, and addPlotMarkers swaps the old plot markers for the new ones. Tapping a marker's info
 * window resolves the tribe id from the marker title and opens the tribe page.
 */
package com.dorrivel.iacu.ui.activity.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.TribeMapInfo;
import com.dorrivel.iacu.data.model.params.map.PlotParams;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.params.tribes.TribeName;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.EpidemicMapInfo;
import com.dorrivel.lib.bean.Id;
import com.dorrivel.lib.bean.PlotInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 大地图页
 * </pre>
 */
public class BigMapActivity extends BaseActivity
        implements AMap.OnMyLocationChangeListener,
        AMap.OnCameraChangeListener, AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener {

    /**
     * Stays null until permissions are granted and setupMap runs, and is set to null again in
     * onDestroy; the click handlers check it before use.
     */
    private AMap aMap;

    /**
     * Holds the first fix so that onMyLocationChange centres the map and requests plots only once,
     * and only when no tribe was passed in.
     */
    private Location firstLocation;

    /**
     * When non-null, it takes priority over the device location for centring and for the location
     * button, and it picks which plot gets the current-position icon.
     */
    private TribeMapInfo tribeInfo;

    /**
     * Plot markers added by the latest plot response, removed before the next response adds its own.
     */
    private final List<Marker> plotMarkers = new ArrayList<>();

    /**
     * Requested in one batch, so the callback receives a single combined result rather than one
     * per permission.
     */
    private final String[] permissions = new String[] {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * The MapView needs the activity's onCreate, onResume, onPause and onDestroy forwarded to it,
     * which the lifecycle overrides below do.
     */
    MapView mapView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_big_map;
    }

    @SuppressLint("CheckResult")
    @Override
    public void init(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map_view);
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }

        // lat and log stay strings on TribeMapInfo and are parsed with Double.parseDouble each
        // time they are used.
        String mapInfoJson = getIntent().getStringExtra("tribe_detail");
        tribeInfo = JsonUtil.fromJson(mapInfoJson, TribeMapInfo.class);

        // If permission is denied, setupMap never runs and aMap stays null, so the location, zoom
        // and plot features do nothing.
        new RxPermissions(this)
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean)
                            setupMap();
                        else
                            ToastUtil.showText("请手动打开权限");
                    }
                });
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * This fires after user pans and after programmatic moveCamera calls too, so centring in
     * setupMap also leads here. Because each response replaces the previous markers, overlapping
     * requests leave the markers from whichever response arrives last.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        requestPlots(new LatLng(latLng.latitude, latLng.longitude));
    }

    @OnClick({R.id.small_map, R.id.back, R.id.share,
            R.id.map_my_location, R.id.map_amplification,
            R.id.map_reduce})
    public void onClick(View v) {
        switch (v.getId()) {
            // The small-map button and the back button both just close this page.
            case R.id.small_map:
            case R.id.back:
                finish();
                break;
            case R.id.share:
                shareEpidemicInfo();
                break;
            case R.id.map_my_location:
                if (aMap == null) {
                    break;
                }
                // changeLatLng moves only the camera target, so the current zoom is kept. With a
                // tribe present, the button returns to the tribe rather than to the device.
                if (tribeInfo != null) {
                    LatLng latLng = new LatLng(Double.parseDouble(tribeInfo.lat), Double.parseDouble(tribeInfo.log));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latLng.latitude, latLng.longitude)));
                } else {
                    Location location = aMap.getMyLocation();
                    if (location != null) {
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                    }
                }
                break;
            case R.id.map_amplification:
                if (aMap != null) {
                    // zoomIn and zoomOut change the zoom by one level, with animation.
                    aMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
            case R.id.map_reduce:
                if (aMap != null) {
                    aMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners and overlays are cleared and the reference dropped before the MapView itself
        // is destroyed.
        if (aMap != null) {
            aMap.setOnMapLoadedListener(null);
            aMap.clear();
            aMap = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The title is the plot name set in addPlotMarkers, and it is sent as TribeName JSON to
        // look up the tribe id.
        String markerName = marker.getTitle();
        String tribeName = JsonUtil.toJson(new TribeName(markerName));
        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi().getTribeId(tribeName), this)
                .execute(new BaseResultCallback<Id>() {
                    @Override
                    public void onSuccess(Id id) {
                        // A null or empty id opens nothing and shows no message.
                        if (id != null && !TextUtils.isEmpty(id.id)) {
                            startActivity(new Intent(BigMapActivity.this, DivisionTribeActivity.class)
                                    .putExtra("tribal_id", id.id));
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the info window on each tap. Returning false leaves the event unconsumed, so the
        // map's default marker handling also runs.
        if (marker.isInfoWindowShown()) {
            marker.setInfoWindowEnable(false);
            marker.hideInfoWindow();
        } else {
            marker.setInfoWindowEnable(true);
            marker.showInfoWindow();
        }
        return false;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Fixes arrive about every 2000 ms; after the first one is stored in firstLocation, later
        // fixes are ignored here.
        if (tribeInfo == null && firstLocation == null) {
            firstLocation = location;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            requestPlots(latLng);
        }
    }

    private void setupMap() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 定位间隔，单位为毫秒
        myLocationStyle.interval(2000);
        // This mode keeps locating and rotates the dot with the device but never moves the camera,
        // so centring is done by hand in this class.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);

        if (mapView != null) {
            aMap = mapView.getMap();
            if (aMap != null) {
                UiSettings uiSettings = aMap.getUiSettings();
                // The built-in controls are turned off because the layout's own buttons handle
                // location and zoom through onClick.
                uiSettings.setMyLocationButtonEnabled(false);
                uiSettings.setScaleControlsEnabled(false);
                uiSettings.setZoomControlsEnabled(false);
                uiSettings.setRotateGesturesEnabled(false);
                uiSettings.setTiltGesturesEnabled(false);

                // Registered before setMyLocationEnabled so that the first fix reaches
                // onMyLocationChange.
                aMap.setOnMyLocationChangeListener(this);

                // 设置缩放
                aMap.moveCamera(CameraUpdateFactory.zoomTo(12.0f));
                // 设置自定义定位蓝点样式
                aMap.setMyLocationStyle(myLocationStyle);

                aMap.setMyLocationEnabled(true);
                aMap.setOnCameraChangeListener(this);
                aMap.setOnMarkerClickListener(this);
                aMap.setOnInfoWindowClickListener(this);
            }

            // With a tribe, plots are requested right away for its position. Without one, the
            // first request waits for onMyLocationChange.
            if (tribeInfo != null) {
                LatLng latLng = new LatLng(Double.parseDouble(tribeInfo.lat), Double.parseDouble(tribeInfo.log));
                if (aMap != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }

                requestPlots(latLng);
            }
        }
    }

    /**
     * 请求数据
     */
    private void requestPlots(LatLng latLng) {
        // The request carries the centre point with is_first fixed at 0; the response is a plot
        // list handed to addPlotMarkers.
        PlotParams plotParams = new PlotParams(latLng);
        plotParams.is_first = 0;
        String param = JsonUtil.toJson(plotParams);

        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi().getEpidemicMap(param), this)
                .execute(new BaseResultCallback<List<PlotInfo>>() {
                    @Override
                    public void onSuccess(List<PlotInfo> result) {
                        addPlotMarkers(result);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    private void addPlotMarkers(List<PlotInfo> result) {
        // A null result leaves the current markers in place, while an empty list clears them all.
        if (result == null)
            return;

        if (aMap != null) {
            for (Marker old : plotMarkers) {
                old.remove();
            }
        }
        // Cleared in every case so that the list only ever holds the markers of the newest
        // response.
        plotMarkers.clear();

        for (PlotInfo info : result) {
            // Each plot is handled on its own, so one bad entry is only logged and skipped. For
            // example, with three plots where the second has a latitude that cannot be parsed, two
            // markers are added.
            try {
                LatLng latLng = new LatLng(Double.parseDouble(info.latitude), Double.parseDouble(info.longitude));
                int markerIcon;

                boolean isCurrent = false;
                // The match is an exact string comparison of the tribe name with the plot name.
                if (tribeInfo != null && tribeInfo.tribeName.equals(info.name)) {
                    isCurrent = true;
                    markerIcon = R.mipmap.icon_map_current_position;
                } else {
                    markerIcon = R.mipmap.icon_map_location;
                }

                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(info.name)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), markerIcon))));

                plotMarkers.add(marker);

                // The current tribe's marker is drawn above any overlapping plot markers.
                if (isCurrent)
                    marker.setToTop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 分享疫情信息
     */
    private void shareEpidemicInfo() {
        // Without a tribe, an empty string is sent as the share request parameter.
        String mapInfoJson = "";
        if (tribeInfo != null) {
            mapInfoJson = JsonUtil.toJson(new TribeId(tribeInfo.tribeId));
        }

        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi().shareWxData(mapInfoJson), this)
                .execute(new BaseResultCallback<EpidemicMapInfo>() {
                    @Override
                    public void onSuccess(EpidemicMapInfo result) {
                        // 分享
                        ShareHelper.shareDefault(BigMapActivity.this, result.name, result.content, result.link, result.imgUrl);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }
}

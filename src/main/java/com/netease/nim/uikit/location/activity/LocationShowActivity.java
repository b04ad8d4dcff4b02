/*
 * Shows a shared location on an AMap map: a green marker at the coordinates passed in through the
 * intent, and a blue dot for the device's own position. init reads and checks the extras, fills
 * the name and address labels, sets up the map and starts a single location fix. When the passed
 * address cannot be split into a name and address, the labels come from an input-tips search; if
 * that yields nothing usable, they come from a reverse geocode of the coordinates. Once the fix
 * arrives, the camera is fitted to show both points. Tapping the arrow icon or the marker's info
 * window lists the installed navigation apps and hands the target to the chosen one.
 */
package com.netease.nim.uikit.location.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.netease.nim.uikit.R;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.ui.view.BottomMapPopup;
import com.dorrivel.lib.util.DimenUtil;
import com.dorrivel.lib.util.MapNavigator;
import com.dorrivel.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * 查看地理位置界面
 */
public class LocationShowActivity extends BaseActivity implements SkinCompatSupportable, Inputtips.InputtipsListener {

    /**
     * Intent keys read once in init; both coordinates must be greater than zero or the screen
     * closes at once.
     */
    public static final String EXTRA_LONGITUDE = "extra_longitude";
    public static final String EXTRA_LATITUDE = "extra_latitude";
    public static final String EXTRA_ADDRESS = "extra_address";

    /**
     * Target coordinates from the intent; they are reused for reverse geocoding and for the
     * navigation apps.
     */
    private Double mLongitude;
    private Double mLatitude;
    /**
     * Never null after init; a successful reverse geocode replaces it with the formatted address,
     * so later navigation uses that text.
     */
    private String mAddress;

    private MapView mMapView;

    /**
     * Created by the first search call and reused afterwards; later calls only swap in a new
     * query.
     */
    private Inputtips mInputtips;

    /**
     * 绿色图标位置
     */
    private LatLng mGreenLatLng;
    /**
     * 蓝色图标位置
     */
    private LatLng mBluePosLatLng;

    /**
     * 高德地图服务
     */
    private AMapLocationClient mAMapLocationClient;

    /**
     * Set to null in onDestroy; the location listener checks it so a late fix does nothing.
     */
    private AMap mAMap;

    private ImageView mIvGoing;

    private TextView mTvTribeName;
    private TextView mTvAddress;

    private GeocodeSearch mGeocodeSearch;

    /**
     * Builds a plain black TextView from the marker title, capped at the screen width minus 10dp
     * on each side; for example, a 1080px screen at density 3 gives a 1020px maximum. Only
     * getInfoWindow supplies a view here.
     */
    private AMap.InfoWindowAdapter mInfoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int maxWidth = dm.widthPixels - DimenUtil.dp2px(LocationShowActivity.this, 10.0F) * 2;
            TextView textView = new TextView(LocationShowActivity.this);
            textView.setText(marker.getTitle());
            textView.setTextColor(ContextCompat.getColor(LocationShowActivity.this, android.R.color.black));
            textView.setMaxWidth(maxWidth);
            return textView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    /**
     * Receives the async result of GeocodeSearch(), which runs only when input tips give no usable
     * result.
     */
    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
            // 1000 is treated as success, as in onGetInputtips.
            if (resultCode == 1000) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                mAddress = regeocodeAddress.getFormatAddress();
                String building = regeocodeAddress.getBuilding();
                String neighborhood = regeocodeAddress.getNeighborhood();
                String township = regeocodeAddress.getTownship();
                // The first non-empty of building, neighborhood and township is used as a
                // delimiter; if all three are empty, split stays null and neither label changes.
                String[] split = null;
                if (!TextUtils.isEmpty(building)) {
                    // Pattern.quote keeps characters such as parentheses in place names from being
                    // read as regex syntax; for example, "A区B大厦C座" split on building "B大厦" gives
                    // ["A区", "C座"], so the name becomes "C座".
                    split = mAddress.split(Pattern.quote(building));
                } else if (!TextUtils.isEmpty(neighborhood)) {
                    split = mAddress.split(Pattern.quote(neighborhood));
                } else if (!TextUtils.isEmpty(township)) {
                    split = mAddress.split(Pattern.quote(township));
                }
                if (split != null) {
                    // String.split drops trailing empty strings, so a delimiter at the very end
                    // gives length 1 and only the address label is set.
                    if (split.length > 1) {
                        mTvTribeName.setText(split[1]);
                        mTvAddress.setText(mAddress);
                    } else {
                        mTvAddress.setText(mAddress);
                    }
                }
            } else {
                // On failure, falls back to the intent address using the same space rule as init.
                if (mAddress.contains(" ")) {
                    String[] split = mAddress.split(" ");
                    if (split.length > 1) {
                        mTvTribeName.setText(split[1]);
                        String addressText = mAddress.replace(" ", "");
                        mTvAddress.setText(addressText);
                    } else {
                        mTvAddress.setText(mAddress);
                    }
                } else {
                    mTvTribeName.setText(mAddress);
                    // Addresses of 30 or more characters go only into the name label, and the
                    // address label keeps its earlier text.
                    if (mAddress.length() < 30) {
                        mTvAddress.setText(mAddress);
                    }
                }
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }
    };

    /**
     * Starts an async reverse geocode of the target within a 500-metre radius; the result arrives
     * in mOnGeocodeSearchListener. Any exception is printed and swallowed, so the labels then stay
     * as they were.
     */
    private void GeocodeSearch() {
        try {
            if (mGeocodeSearch == null) {
                mGeocodeSearch = new GeocodeSearch(this);
                mGeocodeSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
            }
            LatLonPoint latLonPoint = new LatLonPoint(mLatitude, mLongitude);
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 500F, GeocodeSearch.AMAP);
            mGeocodeSearch.getFromLocationAsyn(regeocodeQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks AMap for input tips matching the given text with an empty city and city limiting on;
     * the answer arrives in onGetInputtips.
     */
    private void search(String key) {
        InputtipsQuery inputtipsQuery = new InputtipsQuery(key, "");
        inputtipsQuery.setCityLimit(true);
        if (mInputtips == null) {
            mInputtips = new Inputtips(this, inputtipsQuery);
            mInputtips.setInputtipsListener(this);
        } else {
            mInputtips.setQuery(inputtipsQuery);
        }
        mInputtips.requestInputtipsAsyn();
    }

    /**
     * 选择地图
     */
    private void showMapTip() {
        // The label strings double as the switch keys in the click handler below, so the two must
        // match exactly.
        List<String> datas = new ArrayList<String>();
        if (MapNavigator.isAmapInstalled()) {
            datas.add("高德地图");
        }
        if (MapNavigator.isTencentInstalled()) {
            datas.add("腾讯地图");
        }
        if (MapNavigator.isBaiduInstalled()) {
            datas.add("百度地图");
        }
        // With no supported app installed, only a toast is shown and no popup opens.
        if (datas.size() == 0) {
            ToastUtil.showText("请安装地图APP");
        } else {
            BottomMapPopup popupWindow = new BottomMapPopup(LocationShowActivity.this, false);
            popupWindow.setData(datas);
            popupWindow.setItemClickListener(new BottomAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, String itemString) {
                    // The popup is dismissed before the external app is launched.
                    popupWindow.dismiss();
                    switch (itemString) {
                        case "高德地图":
                            MapNavigator.openAmap(LocationShowActivity.this, mAddress, mLatitude, mLongitude);
                            break;
                        case "百度地图":
                            MapNavigator.openBaiduMap(LocationShowActivity.this, mAddress, mLatitude, mLongitude);
                            break;
                        case "腾讯地图":
                            MapNavigator.openTencentMap(LocationShowActivity.this, mAddress, mLatitude, mLongitude);
                            break;
                    }
                }
            });
            popupWindow.show();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_location_show;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The status bar colour comes from the skin resources, so it follows the active skin.
        setStatusToolbarColor(SkinCompatResources.getInstance().getColorStateList(R.color.app_secondary).getDefaultColor());
        setTitle("位置");

        // A missing extra reads as 0, which the check below rejects like any other value at or
        // below zero.
        mLongitude = getIntent().getDoubleExtra(EXTRA_LONGITUDE, 0);
        mLatitude = getIntent().getDoubleExtra(EXTRA_LATITUDE, 0);
        mAddress = getIntent().getStringExtra(EXTRA_ADDRESS);
        if (mLongitude <= 0 || mLatitude <= 0) {
            ToastUtil.showText("参数异常");
            finish();
            // Returning here skips all map setup, so mMapView and mAMapLocationClient stay null;
            // onDestroy checks for that.
            return;
        }
        mGreenLatLng = new LatLng(mLatitude, mLongitude);

        // Replaced with an empty string so the contains, replace and split calls below cannot fail
        // on null.
        if (mAddress == null) {
            mAddress = "";
        }

        mTvTribeName = findViewById(R.id.tv_tribe_name);
        mTvAddress = findViewById(R.id.tv_address);
        // An address with an inner space is read as "region name"; for example, "海淀区 中关村" sets the
        // name "中关村" and the address "海淀区中关村". A trailing-only space gives one piece and falls
        // through to search.
        if (mAddress.contains(" ")) {
            String[] split = mAddress.split(" ");
            if (split.length > 1) {
                mTvTribeName.setText(split[1]);
                String addressText = mAddress.replace(" ", "");
                mTvAddress.setText(addressText);
            } else {
                // The labels are filled asynchronously: input tips first, then reverse geocoding
                // if no tip has a point.
                search(mAddress);
            }
        } else {
            search(mAddress);
        }

        mIvGoing = findViewById(R.id.iv_going);
        mIvGoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapTip();
            }
        });

        //--------------------------------------------高德地图---------------------------------------
        MapsInitializer.updatePrivacyShow(this, true, true);
        // These privacy calls come before the MapView and the location client are created.
        MapsInitializer.updatePrivacyAgree(this, true);

        mMapView = findViewById(R.id.mapView);
        // MapView needs the activity lifecycle passed on: onCreate here, with onResume, onPause,
        // onSaveInstanceState and onDestroy forwarded below.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // Rotation and tilt are off, so the map stays flat and north-up while the camera is
        // fitted.
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

        mAMap.setInfoWindowAdapter(mInfoWindowAdapter);
        mAMap.setOnInfoWindowClickListener(mOnInfoWindowClickListener);

        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // This mode moves the blue dot without recentring the camera, leaving camera control to
        // mAMapLocationListener; the dot refreshes every 2000 ms.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map_blue_position)));
        myLocationStyle.strokeColor(Color.parseColor("#CE7AADFB"));

        myLocationStyle.radiusFillColor(Color.parseColor("#CE7AADFB"));
        // 将自定义的 myLocationStyle 对象添加到地图上
        mAMap.setMyLocationStyle(myLocationStyle);
        // 显示处理蓝点
        mAMap.setMyLocationEnabled(true);

        // A single high-accuracy fix, so mAMapLocationListener fits the camera once, not on every
        // update.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        // The constructor can throw; the client then stays null, no fix is requested and the
        // camera is never fitted.
        try {
            mAMapLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mAMapLocationClient != null) {
            mAMapLocationClient.setLocationListener(mAMapLocationListener);
            mAMapLocationClient.setLocationOption(option);
            mAMapLocationClient.startLocation();
        }

        // 自定义绿色位置信息
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map_green_position));
        // Spaces are removed from the title so the info window matches the address label format.
        String address=mAddress.replace(" ","");
        MarkerOptions markerOption = new MarkerOptions()
                .position(mGreenLatLng)
                .icon(bitmapDescriptor)
                .title(address);
        Marker marker = mAMap.addMarker(markerOption);

        // The marker grows from zero to full size over 1000 ms with an overshoot, and its info
        // window opens when the animation ends.
        Animation animation = new ScaleAnimation(0, 1, 0, 1);
        animation.setDuration(1000);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                marker.showInfoWindow();
            }
        });
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The map state is written into the bundle before the superclass saves it.
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each release is null-checked because init may have returned before the map or client
        // existed.
        if (mAMap != null) {
            mAMap.setOnMapLoadedListener(null);
            mAMap.clear();
            mAMap = null;
        }
        if (mAMapLocationClient != null) {
            mAMapLocationClient.stopLocation();
            mAMapLocationClient.onDestroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Handles the one-shot fix: it computes the midpoint of the blue and green points, fits the
     * bounds of both, then zooms out from the span level. Three camera moves run in order, and the
     * final zoomTo keeps the centre set by the bounds move.
     */
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && mAMap != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位到蓝色位置
                    mBluePosLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    //设置中心点
                    double vLatitude;
                    double vLongitude;
                    // Each branch equals the plain average of the two values; for example, blue
                    // (30.0, 120.0) and green (31.0, 121.0) give the centre (30.5, 120.5).
                    if (mBluePosLatLng.latitude < mGreenLatLng.latitude) {
                        vLatitude = (mGreenLatLng.latitude - mBluePosLatLng.latitude) / 2 + mBluePosLatLng.latitude;
                    } else {
                        vLatitude = (mBluePosLatLng.latitude - mGreenLatLng.latitude) / 2 + mGreenLatLng.latitude;
                    }
                    if (mBluePosLatLng.longitude < mGreenLatLng.longitude) {
                        vLongitude = (mGreenLatLng.longitude - mBluePosLatLng.longitude) / 2 + mBluePosLatLng.longitude;
                    } else {
                        vLongitude = (mBluePosLatLng.longitude - mGreenLatLng.longitude) / 2 + mGreenLatLng.longitude;
                    }
                    LatLng vLatLng = new LatLng(vLatitude, vLongitude);
                    CameraPosition vCameraPosition = CameraPosition.builder().zoom(10).target(vLatLng).build();
                    mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(vCameraPosition));
                    //计算缩放等级
                    LatLngBounds unitBuilder = new LatLngBounds(
                            new LatLng(Math.min(mBluePosLatLng.latitude, mGreenLatLng.latitude),
                                    Math.min(mBluePosLatLng.longitude, mGreenLatLng.longitude)),
                            new LatLng(Math.max(mBluePosLatLng.latitude, mGreenLatLng.latitude),
                                    Math.max(mBluePosLatLng.longitude, mGreenLatLng.longitude)));
                    // The zoom level at which both points fit on screen, computed before the
                    // bounds move.
                    float spanLevel = mAMap.getZoomToSpanLevel(mBluePosLatLng, mGreenLatLng);
                    unitBuilder = unitBuilder.including(vLatLng);
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(unitBuilder, 0));
                    // Two levels below the span level leaves space around both markers; for
                    // example, span 12 gives zoom 10, and the result is never below 3.
                    float zoom = spanLevel - 2;
                    if (zoom < 3) {
                        zoom = 3;
                    }
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
                } else if (aMapLocation.getErrorCode() == 12 && mGreenLatLng != null) {
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mGreenLatLng));
                }
            }
        }
    };

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // A null list becomes empty, and tips without a point are removed, so only located tips
        // can set the labels.
        if (i == 1000) {// 正确返回
            if (list == null) {
                list = new ArrayList<Tip>();
            } else {
                for (ListIterator<Tip> it = list.listIterator(); it.hasNext(); ) {
                    Tip tip = it.next();
                    if (tip.getPoint() == null) {
                        it.remove();
                    }
                }
            }
            if (list.size() > 0) {
                // The first remaining tip wins; for example, district "海淀区", address "中关村大街1号" and
                // name "X" give the address "海淀区中关村大街1号X".
                Tip currTipData = list.get(0);
                String tribeName = currTipData.getName();
                String tribeAddress = currTipData.getDistrict() + currTipData.getAddress() + tribeName;
                mTvTribeName.setText(tribeName);
                mTvAddress.setText(tribeAddress);
            } else {
                // With no usable tip, or with any non-success code, the labels fall back to
                // reverse geocoding the coordinates.
                GeocodeSearch();
            }
        } else {
            GeocodeSearch();
        }
    }

    /**
     * Left empty; no view on this screen is re-coloured when the skin changes.
     */
    @Override
    public void applySkin() {

    }

    /**
     * Tapping the marker's info window opens the same app picker as the arrow icon.
     */
    private AMap.OnInfoWindowClickListener mOnInfoWindowClickListener = new AMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
            showMapTip();
        }
    };

}

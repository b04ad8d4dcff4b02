/*
 * Lets the user pick a point on a map and hands it, with an address, to the callback given to
 * start(). The point lives in mLatLng and its text in mAddress. A one-shot high-accuracy fix, a
 * finished camera move or a chosen keyword tip changes mLatLng. A reverse geocode of that point
 * then sets mAddress and draws a pin whose info window shows it; for a fix, this happens only when
 * the my-location button asked for it. A chosen tip parks its own text in mSearchAddress, which
 * the next successful reverse geocode uses instead of the geocoded one. Map view lifecycle calls
 * are forwarded to the MapView, and onDestroy releases the map and the location client.
 */
package com.netease.nim.uikit.location.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.adapter.LocationSendAdapter;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.DimenUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * @description :发送位置
 * <p>
 */

public class LocationSendActivity extends BaseActivity implements TextWatcher, Inputtips.InputtipsListener, BaseQuickAdapter.OnItemClickListener, SkinCompatSupportable, PoiSearch.OnPoiSearchListener {
    private final static String TAG = LocationSendActivity.class.getSimpleName();
    //定位客户端
    public AMapLocationClient mAMapLocationClient;
    private PoiSearch poiSearch;
    private TextView tvSend;
    private ImageView ivMyLocation;
    private ImageView map_amplification;
    private ImageView map_reduce;
    private RecyclerView rvSearch;
    private UnPasteFormatEditText etSearch;
    private ImageView ivClearLocation;
    private ImageView ivCenterMarker;
    /**
     * 地图对象
     */
    private MapView mMapView;
    private AMap mAMap;
    /**
     * 搜索相关
     */
    private Inputtips mInputtips;
    /**
     * 搜索结果列表
     */
    private LocationSendAdapter mLocationSendAdapter = new LocationSendAdapter();
    /**
     * 地图缩放级别
     */
    private final int ZOOM_LV = 15;
    /**
     * Zoom seen at the last camera finish; the camera listener compares against it to tell a zoom
     * from a pan. It starts at ZOOM_LV to match the first camera position set in init.
     */
    private float currentZoom = ZOOM_LV;
    /**
     * Fixed starting point until a fix or a camera move replaces it. It is also the center of
     * reverse geocoding, the origin for sorting tips by distance and the point handed to the
     * callback.
     */
    private LatLng mLatLng = new LatLng(34.26662058398462, 108.9537047582114);
    /**
     * Address handed to the callback; it stays empty until a fix or a successful reverse geocode
     * sets it.
     */
    private String mAddress = "";
    /**
     * Set only from a successful fix; search() limits input tips to this city, so before a fix the
     * query carries null.
     */
    private String mCity;
    private String mCityCode;
    /**
     * One-shot address from a chosen tip. The next successful reverse geocode takes it instead of
     * the geocoded address and then sets it to null, so later pans fall back to geocoding.
     */
    private String mSearchAddress = "";
    /**
     * 经纬度转地址描述
     */
    private GeocodeSearch mGeocodeSearch;
    /**
     * 标记
     */
    private Marker mMarker;
    /**
     * 标记缩放动画
     */
    private ScaleAnimation mScaleAnimation;

    /**
     * Static and shared by every instance. start() replaces it, the send button reads it, and
     * onDestroy clears it when the screen finishes.
     */
    private static LocationProvider.Callback mCallback;
    /**
     * 数据查询
     */
    private PoiSearch.Query mPoiQuery;

    /**
     * 打开发送位置页面
     */
    public static void start(Context context, LocationProvider.Callback callback) {
        // Stored before startActivity so the new instance can read it; a second start() replaces
        // the callback for any instance still open.
        mCallback = callback;
        Intent intent = new Intent(context, LocationSendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_location_send;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setStatusToolbarColor(SkinCompatResources.getInstance().getColorStateList(R.color.app_secondary).getDefaultColor());
        setTitle("发送位置");
        // Privacy consent flags are set before the map view and the location client are created
        // further down.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        tvSend = findViewById(R.id.tv_send);
        tvSend.setOnClickListener(view -> {
            // Hands over whatever point and address are current at the tap; mAddress is still
            // empty if neither a fix nor a reverse geocode has finished.
            mCallback.onSuccess(mLatLng.longitude, mLatLng.latitude, mAddress);
            finish();
        });
        ivMyLocation = findViewById(R.id.ivMyLocation);
        ivMyLocation.setOnClickListener(view -> {
            // Only fixes requested here are reverse geocoded. The first fix, started from init,
            // leaves positioning false, so its listener call does not geocode.
            positioning = true;
            startLocation();
        });

        map_amplification = findViewById(R.id.map_amplification);
        map_amplification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom in jumps at once while zoom out below animates; onCameraChange treats both
                // as zooms because the zoom then differs from currentZoom.
                mAMap.moveCamera(CameraUpdateFactory.zoomIn());//地图放大
            }
        });
        map_reduce = findViewById(R.id.map_reduce);
        map_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAMap.animateCamera(CameraUpdateFactory.zoomOut());//地图缩小
            }
        });

        etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(editorActionListener);
        ivClearLocation = findViewById(R.id.ivClearLocation);
        ivClearLocation.setOnClickListener(view -> {
            // Setting empty text fires afterTextChanged. Its tip search comes back as an empty
            // list because onGetInputtips drops results while the box is empty. A new fix is then
            // requested with positioning left as it is.
            etSearch.setText("");
            startLocation();
        });
        rvSearch = findViewById(R.id.rvSearch);
        rvSearch.setOnTouchListener((view, motionEvent) -> {
            //点击外部隐藏键盘
            KeyboardUtil.hideKeyboard(LocationSendActivity.this, getWindow().getDecorView());
            // Returning false leaves the touch to the list, so scrolling and item clicks still
            // work after the keyboard is hidden.
            return false;
        });
        mLocationSendAdapter.bindToRecyclerView(rvSearch);
        mLocationSendAdapter.setOnItemClickListener(this);
        mLocationSendAdapter.setEmptyView(R.layout.layout_search_empty);
        // The empty view stays hidden until a tip search runs with non-empty text; onGetInputtips
        // switches it on then.
        mLocationSendAdapter.isUseEmpty(false);
        rvSearch.setAdapter(mLocationSendAdapter);
        ivCenterMarker = findViewById(R.id.ivCenterMarker);
        ivCenterMarker.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the height is measured first. Lifting the pin by half its height puts
                // its bottom, not its middle, on the map center; a 48 px pin is shifted by -24 px.
                ivCenterMarker.setTranslationY(-ivCenterMarker.getHeight() / 2);
            }
        });
        //获取地图控件引用
        mMapView = findViewById(R.id.mapView);
        // The map view must receive onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        mAMap.setOnCameraChangeListener(mOnCameraChangeListener);
        mAMap.setInfoWindowAdapter(mInfoWindowAdapter);
        // Starts at the fixed mLatLng and ZOOM_LV, so currentZoom equals the camera zoom until the
        // user zooms.
        mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLng, ZOOM_LV, 0, 0)));
        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);

        AMapLocationClientOption mAMapLocationClientOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mAMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mAMapLocationClientOption.setOnceLocation(true);
        try {
            mAMapLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure init stops here with mAMapLocationClient null. Every later startLocation
            // then returns at once, and the screen keeps the fixed starting point.
            return;
        }
        mAMapLocationClient.setLocationListener(mAMapLocationListener);
        mAMapLocationClient.setLocationOption(mAMapLocationClientOption);
        startLocation();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit, including one that empties the box, sends a tip request; the clear button
        // shows only while there is text.
        ivClearLocation.setVisibility(etSearch.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        search(s.toString());
    }

    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // IME_NULL comes from an Enter key and IME_ACTION_DONE from the Done action; both drop
            // focus and repeat the search. Returning true consumes every editor action, matched or
            // not.
            if(actionId == EditorInfo.IME_NULL
                    || actionId == EditorInfo.IME_ACTION_DONE){
                v.clearFocus();
                search(etSearch.getText().toString());
            }
            return true;
        }
    };

    /**
     * 逆地址编码
     */
    private void GeocodeSearch() {
        try {
            // Created once and reused; its results go to mOnGeocodeSearchListener.
            if (mGeocodeSearch == null) {
                mGeocodeSearch = new GeocodeSearch(this);
                mGeocodeSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
            }
            // Queries the address around the current mLatLng with radius 500 and coordinate type
            // "autonavi". The answer arrives later in onRegeocodeSearched, so mLatLng may have
            // moved again by then.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mLatLng.latitude, mLatLng.longitude), 500, "autonavi");
            mGeocodeSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applySkin() {
    }

    /**
     * 清除标记
     */
    private void clearMark() {
        // Skips a null or already removed marker, so it can run on every pan and before each new
        // marker.
        if (mMarker != null && !mMarker.isRemoved()) {
            mMarker.remove();
        }
    }

    /**
     * Set by the my-location button and reset after every location callback, including null or
     * failed ones.
     */
    private boolean positioning = false;
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 is success: show the send button, recenter at ZOOM_LV and make the
                // new point the distance origin for tips.
                if (amapLocation.getErrorCode() == 0) {
                    showLocationStatus(200);
                    //可在其中解析AMapLocation获取相应内容。
                    mLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    mAddress = amapLocation.getAddress();
                    mCity = amapLocation.getCity();
                    mCityCode = amapLocation.getCityCode();
                    mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLng, ZOOM_LV, 0, 0)));
                    mLocationSendAdapter.setMyLatLng(mLatLng);
                    // Only a requested fix geocodes; otherwise mAddress keeps the fix's own
                    // address and no marker is drawn here.
                    if (positioning) {
                        GeocodeSearch();
                    }
                } else {
                    // Any non-zero code shows the failure title and a retry toast but keeps the
                    // previous point.
                    showLocationStatus(300);
                }
            }
            positioning = false;
        }
    };

    /**
     * 搜索当前位置周边的POI
     */
    private void gotoPoiSearch(RegeocodeResult result) {

        // Returns without searching when the geocode result has no formatted address.
        if (result == null || result.getRegeocodeAddress() == null
                || result.getRegeocodeAddress().getFormatAddress() == null) {
        } else {
            /**
             * keyWord表示搜索字符串，
             * 第二个参数表示POI搜索类型,
             * 第三个参数表示POI搜索区域（空字符串代表全国）
             */
            mPoiQuery = new PoiSearch.Query("",
                    "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施",
                    result.getRegeocodeAddress().getCityCode());
            // Empty keyword with a fixed category list in the geocoded city code; asks for the
            // first page (number 0) of 10 items.
            mPoiQuery.setPageSize(10);
            mPoiQuery.setPageNum(0);
            PoiSearch search = null;
            try {
                search = new PoiSearch(this, mPoiQuery);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            search.setOnPoiSearchListener(this);
            // Bounds the search to a circle of 1500 around mLatLng; results arrive in
            // onPoiSearched.
            search.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLatLng.latitude, mLatLng.longitude), 1500, true));

            search.searchPOIAsyn();
        }
    }

    /**
     * 去搜索
     */
    private void search(String keyWord) {
        // Limits tips to mCity. One Inputtips object is kept and only its query is replaced;
        // answers arrive asynchronously in onGetInputtips.
        InputtipsQuery inputquery = new InputtipsQuery(keyWord, mCity);
        inputquery.setCityLimit(true);
        if (mInputtips == null) {
            mInputtips = new Inputtips(LocationSendActivity.this, inputquery);
            mInputtips.setInputtipsListener(this);
        } else {
            mInputtips.setQuery(inputquery);
        }
        mInputtips.requestInputtipsAsyn();
    }


    /**
     * 100 marks locating or a moving camera and hides both buttons, 200 a settled point, and 300 a
     * failure with a toast. Any other value does nothing.
     */
    private void showLocationStatus(int status) {
        switch (status) {
            case 100:
                setTitle("正在定位");
                if (tvSend != null) {
                    tvSend.setVisibility(View.GONE);
                }
                ivMyLocation.setVisibility(View.GONE);
                break;
            case 200:
                setTitle("位置");
                if (tvSend != null) {
                    tvSend.setVisibility(View.VISIBLE);
                }
                ivMyLocation.setVisibility(View.VISIBLE);
                break;
            case 300:
                setTitle("定位失败");
                if (tvSend != null) {
                    tvSend.setVisibility(View.VISIBLE);
                }
                ivMyLocation.setVisibility(View.VISIBLE);
                ToastUtil.showText("定位失败，请手动重试");
                break;
        }
    }

    /**
     * 显示标记
     */
    private void showMarker() {
        // Removing the old marker first keeps at most one on the map. The new one is titled with
        // mAddress, and its info window, built by mInfoWindowAdapter, opens at once.
        clearMark();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pin_red));
        MarkerOptions markerOptions =
                new MarkerOptions().position(mLatLng).icon(bitmapDescriptor).title(mAddress);
        mMarker = mAMap.addMarker(markerOptions);
        mMarker.showInfoWindow();
        ivCenterMarker.setVisibility(View.VISIBLE);
    }

    private void startLocation() {
        if (mAMapLocationClient == null) {
            return;
        }
        showLocationStatus(100);
        mAMapLocationClient.startLocation();
    }


    /**
     * Pending-gesture flags read by onCameraChangeFinish; onItemClick can also preset
     * mActionScroll so that a programmatic move is treated as a pan.
     */
    private final int ACTION_NONE = 0;
    private final int ACTION_SCROLLING = 1;
    private final int ACTION_ZOOMING = 2;
    private int mActionScroll = ACTION_NONE;
    private int mActionZoom = ACTION_NONE;

    private AMap.OnCameraChangeListener mOnCameraChangeListener = new AMap.OnCameraChangeListener() {

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            // Every camera step hides the send and location buttons until onCameraChangeFinish
            // restores them.
            showLocationStatus(100);
            // A zoom different from currentZoom marks a zoom gesture and hides the center pin. An
            // unchanged zoom marks a pan, which removes the drawn marker and shows the center pin
            // instead.
            if (cameraPosition.zoom != currentZoom) {
                if (ivCenterMarker.getVisibility() == View.VISIBLE) {
                    ivCenterMarker.setVisibility(View.GONE);
                }
                if (mActionZoom == ACTION_NONE) {
                    mActionZoom = ACTION_ZOOMING;
                }
            } else {
                if (mActionScroll == ACTION_NONE) {
                    mActionScroll = ACTION_SCROLLING;
                }
                clearMark();
                if (ivCenterMarker.getVisibility() == View.GONE) {
                    ivCenterMarker.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            showLocationStatus(200);
            float realZoom = cameraPosition.zoom;
            // After a zoom, mLatLng is replaced and geocoded only if a pan was also flagged and
            // the center moved; a pure zoom keeps the point. For example, a tip chosen at zoom 17
            // moves the camera to 15, and the preset scroll flag still makes it geocode.
            if (realZoom != currentZoom) {
                currentZoom = realZoom;
                if (mActionScroll == ACTION_SCROLLING) {
                    if (mLatLng.latitude != cameraPosition.target.latitude || mLatLng.longitude != cameraPosition.target.longitude) {
                        mLatLng = cameraPosition.target;
                        GeocodeSearch();
                    }
                    mActionScroll = ACTION_NONE;
                }
                mActionZoom = ACTION_NONE;
            } else {
                // With the zoom unchanged, any exact change of either coordinate takes the new
                // center and geocodes it.
                if (mLatLng.latitude != cameraPosition.target.latitude || mLatLng.longitude != cameraPosition.target.longitude) {
                    mActionScroll = ACTION_NONE;
                    mActionZoom = ACTION_NONE;
                    mLatLng = cameraPosition.target;
                    GeocodeSearch();
                }
            }
        }
    };


    /**
     * 监听器
     */
    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onGeocodeSearched(GeocodeResult result, int i) {
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int i) {
            // Code 1000 is treated as success; anything else shows the failure state without
            // drawing a marker.
            if (i == 1000) {
                // A pending tip address wins once and is then cleared.
                if (!TextUtils.isEmpty(mSearchAddress)) {
                    mAddress = mSearchAddress;
                    mSearchAddress = null;
                } else {
                    mAddress = result.getRegeocodeAddress().getFormatAddress();
                }
                showMarker();
            } else {
                showLocationStatus(300);
            }
        }
    };

    /**
     * 自定义信息窗口视图
     */
    private AMap.InfoWindowAdapter mInfoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            // The text is capped at the screen width less 10 dp on each side: at 3x density, 1080
            // px minus 60 px leaves 1020 px.
            int width = getResources().getDisplayMetrics().widthPixels - DimenUtil.dp2px(LocationSendActivity.this, 10) * 2;
            TextView tv = new TextView(LocationSendActivity.this);
            tv.setText(marker.getTitle());
            tv.setTextColor(ContextCompat.getColor(LocationSendActivity.this, android.R.color.black));
            tv.setMaxWidth(width);
            return tv;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The MapView calls mirror the Activity's: resume runs after super, and pause runs before
        // it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Cleared on exit so the static field keeps no reference to the caller. A recreated
        // instance (e.g. after rotation) still needs it.
        if (isFinishing()) {
            mCallback = null;
        }
        //清除所有覆盖物
        if (mAMap != null) {
            mAMap.setOnMapLoadedListener(null);
            mAMap.clear();
            mAMap = null;
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (null != mAMapLocationClient) {
            // Stopped before the client is destroyed, then the field is nulled so startLocation
            // cannot reach it.
            mAMapLocationClient.stopLocation();//停止定位
            mAMapLocationClient.onDestroy();//销毁定位客户端。
        }
        mAMapLocationClient = null;
        super.onDestroy();
    }

    @Override
    public void onGetInputtips(final List<Tip> nList, int i) {
        // Results are taken only for code 1000 and while the box has text; a response to an
        // emptied box becomes an empty list.
        if (i == 1000) {
            List<Tip> list;
            if (nList != null && !TextUtils.isEmpty(etSearch.getText())) {
                list = nList;
            } else {
                list = new ArrayList<>();
            }
            //过滤没有坐标的搜索结果
            ListIterator<Tip> listIterator = list.listIterator();
            while (listIterator.hasNext()) {
                Tip t = listIterator.next();
                if (null == t.getPoint()) {
                    listIterator.remove();
                }
            }
            //排序 根据距离从近到远
            Collections.sort(list, new Comparator<Tip>() {
                @Override
                public int compare(Tip o1, Tip o2) {
                    LatLng latlng1 = new LatLng(o1.getPoint().getLatitude(), o1.getPoint().getLongitude());
                    LatLng latlng2 = new LatLng(o2.getPoint().getLatitude(), o2.getPoint().getLongitude());
                    float distance1 = AMapUtils.calculateLineDistance(mLatLng, latlng1);
                    float distance2 = AMapUtils.calculateLineDistance(mLatLng, latlng2);
                    return Float.compare(distance1, distance2);
                }
            });
            // The empty view is shown only when text was typed and nothing usable came back.
            mLocationSendAdapter.isUseEmpty(!TextUtils.isEmpty(etSearch.getText()));
            mLocationSendAdapter.setNewData(list);
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tip's address is composed as district, address and name joined without separators.
        Tip tip = mLocationSendAdapter.getItem(position);
        try {
            LatLng latLng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
            mSearchAddress = tip.getDistrict() + tip.getAddress() + tip.getName();
            // Only the camera moves here. The move counts as a pan even when it also changes the
            // zoom, so its finish geocodes this point and takes mSearchAddress as its address.
            mActionScroll = ACTION_SCROLLING;
            mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, ZOOM_LV, 0, 0)));
            // The text listener is detached while the tip name is written so that no new tip
            // search starts, and the list is then emptied.
            etSearch.removeTextChangedListener(this);
            etSearch.setText(tip.getName());
            etSearch.setSelection(etSearch.getText().length());
            etSearch.addTextChangedListener(this);
            KeyboardUtil.hideKeyboard(this, getWindow().getDecorView());
            mLocationSendAdapter.isUseEmpty(false);
            mLocationSendAdapter.setNewData(new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Shows a map screen of nearby plots and tribes: it asks for phone, storage and location
 * permissions, sets up the map, then loads plot data from the server in one of three modes (map
 * centre, own location, or a tribe passed in by the launching Intent). Camera moves, the first
 * location fix and button clicks all lead into loadPlots, whose result drives the markers, the
 * plot list and the tribe card. Markers are kept in one shared list so that repeated loads skip
 * names already drawn. Sharing first fetches share data, keeps it in a field, and reuses it when
 * contact-selector results come back through onActivityResult.
 */
package com.dorrivel.iacu.ui.fragment.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.session.extension.TribeMapAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.PlotAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.TribeMapData;
import com.dorrivel.iacu.data.TribeMapInfo;
import com.dorrivel.iacu.data.model.params.map.PlotParams;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.params.tribes.TribeName;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.ui.activity.map.BigMapActivity;
import com.dorrivel.iacu.ui.activity.map.EpidemicMapActivity;
import com.dorrivel.iacu.ui.activity.map.MapSearchActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.ui.view.MapContainer;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.EpidemicMapInfo;
import com.dorrivel.lib.bean.Id;
import com.dorrivel.lib.bean.PlotInfo;
import com.dorrivel.lib.data.CircleShareInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Registers itself as the map's location, camera, marker and info-window listener and as the
 * search box's editor listener, so all map and search events arrive here.
 */
public class TribeMapFragment extends BaseFragment
        implements AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, TextView.OnEditorActionListener {

    MapView mapView;
    RecyclerView plotList;
    View tribeItemView;
    View alphaView;
    MapContainer mapContainer;
    UnPasteFormatEditText searchEdit;
    RelativeLayout emptyLayout;
    NestedScrollView scrollView;
    private PlotAdapter plotAdapter;
    /**
     * Request modes for loadPlots: 0 searches around the visible map centre, 1 around the device
     * location, 2 around the tribe passed in the Intent.
     */
    private final int MODE_TRIBE = 2;
    private final int MODE_LOCATION = 1;
    private final int MODE_CENTER = 0;
    private AMap aMap;
    /**
     * 地图View中心点的坐标
     */
    private LatLng centerLatLng;
    /**
     * 当前所在位置
     */
    private Location myLocation;
    /**
     * 跳转商会地图传递的商会详情
     */
    private TribeMapInfo tribeMapInfo;
    /**
     * 当前是否来自搜索
     */
    private boolean isSearch = false;
    /**
     * Share data from the last successful share() request; onActivityResult and
     * buildShareAttachment depend on it being non-null.
     */
    private EpidemicMapInfo epidemicMapInfo;
    /**
     * 地图上的所有标注点
     */
    private List<Marker> markers;
    /**
     * 当前选择的标注点
     */
    private Marker selectedMarker;
    /**
     * Request code for the search screen; any other code reaching onActivityResult is treated as a
     * contact-selector result from the share dialog.
     */
    private static final int REQUEST_CODE_SEARCH = 1000;
    /**
     * initMap runs only if the permission request reports success for this whole set, so a denied
     * location permission leaves the map without listeners or data.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * 是否忽略View中心点变化时候的地图搜索
     */
    private boolean ignoreCameraChange = false;
    /**
     * Only the first loadPlots call of this fragment sends is_first = 1; every later request sends
     * 0.
     */
    private boolean firstLoad = true;

    public TribeMapFragment() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void init(Bundle savedInstanceState) {
        // The privacy consent calls are made before mapView.onCreate.
        MapsInitializer.updatePrivacyShow(getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getContext(), true);
        scrollView = rootView.findViewById(R.id.nestedScrollView);
        mapContainer = rootView.findViewById(R.id.map_container);
        mapView = rootView.findViewById(R.id.map_view);
        plotList = rootView.findViewById(R.id.plot_list);
        tribeItemView = rootView.findViewById(R.id.tribe_item);
        alphaView = rootView.findViewById(R.id.alpha);
        searchEdit = rootView.findViewById(R.id.map_search);
        emptyLayout = rootView.findViewById(R.id.rl_empty);
        if (mapView != null) {
            // The MapView lifecycle calls (onCreate here, then onResume, onPause,
            // onSaveInstanceState and onDestroy below) are forwarded to the map so that it can
            // manage its own state.
            mapView.onCreate(savedInstanceState);
        }
        // Both extras come from the hosting activity's Intent; tribeMapInfo stays null when no
        // tribe JSON was passed, and that null selects the plain own-location flow in the rest of
        // this class.
        isSearch = getActivity().getIntent().getBooleanExtra("search", false);
        tribeMapInfo = JsonUtil.fromJson(getActivity().getIntent().getStringExtra("tribe_detail"), TribeMapInfo.class);
        markers = new ArrayList<>();
        // The map is only set up after the permission result arrives, so aMap stays null until
        // then; methods that use it check for null first.
        new RxPermissions(this).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    initMap();
                } else {
                    ToastUtil.showText("请手动打开权限");
                }
            }
        });
        mapContainer.setScrollView(scrollView);
        plotAdapter = new PlotAdapter(1);
        plotAdapter.setFragment(this);
        plotList.setLayoutManager(new LinearLayoutManager(getContext()));
        plotList.setAdapter(plotAdapter);
        searchEdit.setOnEditorActionListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribe_map;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Every finished camera move records the new centre; MODE_CENTER requests read it later.
        centerLatLng = cameraPosition.target;
        if (!ignoreCameraChange) {
            loadPlots(MODE_CENTER);
        }
        // The flag is cleared after each finish callback, so it suppresses only the one move that
        // follows its setting in initMap.
        ignoreCameraChange = false;
    }


    @OnClick({R.id.back, R.id.map_big, R.id.map_reduce,
            R.id.map_amplification, R.id.map_my_location, R.id.tribe_item, R.id.share, R.id.address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address:
                searchTribe(tribeMapInfo.tribeName);
                break;
            case R.id.share:
                share();
                break;
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.map_reduce:
                if (aMap != null) {
                    aMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
            case R.id.map_amplification:
                if (aMap != null) {
                    aMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
            case R.id.map_big:
                startActivity(new Intent(getContext(), BigMapActivity.class)
                        .putExtra("tribe_detail", tribeMapInfo != null ? JsonUtil.toJson(tribeMapInfo) : null));
                break;
            // Showing the device location drops the tribe context: its markers are removed and
            // tribeMapInfo is cleared, so later loads and icons no longer treat any plot as the
            // current tribe. moveToMyLocation does nothing until the first fix has arrived.
            case R.id.map_my_location:
                if (tribeMapInfo != null) {
                    clearMarkers();
                    tribeMapInfo = null;
                }
                moveToMyLocation();
                break;
            case R.id.tribe_item:
                // Builds a PlotInfo from the passed tribe's name and coordinates so the adapter
                // can start route planning to it in the same way as for a list item.
                PlotInfo plotInfo = new PlotInfo();
                plotInfo.name = tribeMapInfo.tribeName;
                plotInfo.latitude = tribeMapInfo.lat;
                plotInfo.longitude = tribeMapInfo.log;
                plotAdapter.startPathPlan(view, plotInfo);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // The map's loaded listener is removed and all of its overlays are cleared before the
        // reference is dropped.
        if (null != aMap) {
            aMap.setOnMapLoadedListener(null);
            aMap.clear();
            aMap = null;
        }
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker.destroy();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A fast repeated action returns true, which consumes it, so a double press of the search
        // key opens only one search screen.
        if (ClickThrottle.isFastClick()) {
            return true;
        }
        // Only the search key with non-empty text opens the search screen. The current location is
        // passed, once known, so results can be ranked around it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = v.getText().toString();
            if (!TextUtils.isEmpty(key)) {
                startActivityForResult(new Intent(getContext(), MapSearchActivity.class)
                        .putExtra("tribe_name", key)
                        .putExtra("lat_lng", myLocation == null ? null : new LatLng(myLocation.getLatitude(), myLocation.getLongitude())), REQUEST_CODE_SEARCH);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // 点击bubble
        searchTribe(marker.getTitle());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // 点击Marker
        if (TextUtils.isEmpty(marker.getTitle())) {
            return false;
        }
        // Only one marker is highlighted at a time: the previous one gets its normal icon back
        // unless it has already been removed from the map.
        if (selectedMarker != null && !selectedMarker.isRemoved()) {
            selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map_location)));
        }
        selectedMarker = marker;
        selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map_current_position)));
        // A second tap on the same marker hides its bubble, and the next tap shows it again.
        if (marker.isInfoWindowShown()) {//已经显示
            marker.setInfoWindowEnable(false);
            marker.hideInfoWindow();
        } else {
            marker.setInfoWindowEnable(true);
            marker.showInfoWindow();
        }
        // Returning false does not consume the click.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SEARCH) {
            if (resultCode == Activity.RESULT_OK) {
                // A confirmed search result restarts the map: this activity closes and a new map
                // activity opens with the chosen tribe JSON and search = true, so its fragment
                // enters the search-mode branches of loadPlots.
                getActivity().finish();
                startActivity(new Intent(getContext(), EpidemicMapActivity.class)
                        .putExtra("tribe_detail", data.getStringExtra("tribe_detail"))
                        .putExtra("search", true));
            }
        } else {
            // Contact-selector results (request codes 100, 200 and 300 from showShareDialog) are
            // only forwarded once share() has stored its data, because buildShareAttachment reads
            // it.
            if (epidemicMapInfo == null) {
                return;
            }
            ShareHelper.handleContactSelectResult(requestCode, resultCode, data, getContext(), buildShareAttachment());
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Only the first fix can move the camera, and only when no tribe was passed in, because a
        // passed tribe has already been centred by initMap. Later fixes just update myLocation,
        // which the search Intent uses.
        if (myLocation == null) {
            // 第一次进入，定位到当前位置
            myLocation = location;
            if (tribeMapInfo == null) {
                moveToMyLocation();
            }
        } else {
            myLocation = location;
        }
    }

    /**
     * Builds the chat message for sharing to contacts from the stored share data. The tribe id,
     * name and coordinates are added when a tribe is present; otherwise the name falls back to a
     * generic map title.
     */
    private MsgAttachment buildShareAttachment() {
        TribeMapAttachment msgAttachment = new TribeMapAttachment();
        msgAttachment.setTitle(epidemicMapInfo.name);
        msgAttachment.setTypes("");
        msgAttachment.setContent(epidemicMapInfo.content);
        msgAttachment.setLogo(ImageUrlUtils.getImageUrl(epidemicMapInfo.imgUrl));
        if (tribeMapInfo != null) {
            msgAttachment.setTribeId(tribeMapInfo.tribeId);
            msgAttachment.setName(tribeMapInfo.tribeName);
            msgAttachment.setLongitude(tribeMapInfo.log);
            msgAttachment.setLatitude(tribeMapInfo.lat);
        } else {
            msgAttachment.setName("商会地图");
        }
        return msgAttachment;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void initMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        if (mapView != null) {
            aMap = mapView.getMap();
            if (aMap != null) {
                UiSettings settings = aMap.getUiSettings();
                settings.setMyLocationButtonEnabled(false);
                settings.setScaleControlsEnabled(false);
                settings.setZoomControlsEnabled(false);
                settings.setRotateGesturesEnabled(false);
                settings.setTiltGesturesEnabled(false);
                // The zoom to level 12 fires a camera-finish callback; setting ignoreCameraChange
                // just after it keeps that callback from starting a MODE_CENTER load.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                ignoreCameraChange = true;
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.setMyLocationEnabled(true);
                aMap.setOnMyLocationChangeListener(this);
                aMap.setOnCameraChangeListener(this);
                aMap.setOnMarkerClickListener(this);
                aMap.setOnInfoWindowClickListener(this);
            }
            if (tribeMapInfo != null) {
                // Tribe coordinates arrive as strings and are parsed here; the camera is centred
                // on the tribe before the MODE_TRIBE load begins.
                LatLng latLng = new LatLng(Double.parseDouble(tribeMapInfo.lat), Double.parseDouble(tribeMapInfo.log));
                if (aMap != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
                loadPlots(MODE_TRIBE);
            }
        }
    }

    /**
     * 移动到我的位置
     */
    private void moveToMyLocation() {
        // Needs both the map and a first location fix; onMyLocationChange calls this again once
        // the first fix arrives.
        if (aMap == null || myLocation == null) {
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
        loadPlots(MODE_LOCATION);
    }

    /**
     * 清空标注点
     */
    private void clearMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        // The list is emptied as well, so addMarkers no longer skips these names on the next load.
        markers.clear();
    }

    /**
     * 附近暂无商会时的提示View
     */
    private View createEmptyView() {
        // Builds a grey 15sp hint, centred horizontally, with a 10dp top margin, telling the user
        // that no tribes are nearby.
        TextView emptyView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, DensityUtil.dp2px(getContext(), 10.0F), 0, 0);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setTextSize(15.0F);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setTextColor(Color.parseColor("#999999"));
        emptyView.setText("附近暂无商会");
        return emptyView;
    }

    /**
     * 按指定模式请求周边场地数据
     *
     * @param mode 请求类型
     */
    private void loadPlots(int mode) {
        PlotParams params;
        if (mode == MODE_CENTER) {
            // Centre requests carry the tribe name only in search mode with a tribe present; in
            // every other case the name is null and the server is asked for plots around the
            // centre.
            params = new PlotParams(centerLatLng, isSearch && tribeMapInfo != null ? tribeMapInfo.tribeName : null);
        } else if (mode == MODE_LOCATION) {
            params = new PlotParams(myLocation);
        } else {
            params = new PlotParams(new LatLng(Double.parseDouble(tribeMapInfo.lat), Double.parseDouble(tribeMapInfo.log)), tribeMapInfo.tribeName);
        }
        // The plot list is hidden in search mode; only the tribe card and markers are shown there.
        plotList.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        params.searchType = isSearch ? "1" : "0";
        // Consumes firstLoad, so only the first request sends is_first = 1.
        if (firstLoad) {
            firstLoad = false;
            params.is_first = 1;
        } else {
            params.is_first = 0;
        }
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                        .tribeMapList(JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<TribeMapData>() {
                    @Override
                    public void onSuccess(TribeMapData result) {
                        if (result == null) {
                            return;
                        }
                        List<PlotInfo> mapList = result.mapList;
                        // The empty hint follows whether mapList has items, in every mode. In
                        // MODE_CENTER search mode the markers come from result.tribeMap, not from
                        // mapList.
                        if (mapList != null && mapList.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        // Own-location loads only refresh the list and hide the tribe card; no
                        // markers are added. A tribe load fills both the markers and the list and
                        // shows the tribe card. A centre load adds markers only, or in search mode
                        // shows just the returned tribe.
                        if (mode == MODE_LOCATION) {
                            tribeItemView.setVisibility(View.GONE);
                            plotAdapter.setNewData(mapList);
                            return;
                        } else if (mode == MODE_TRIBE) {
                            showPlots(mapList, result.tribeMap);
                        } else {
                            if (isSearch) {
                                List<PlotInfo> list = new ArrayList<>();
                                list.add(result.tribeMap);
                                showPlots(list, result.tribeMap);
                            } else {
                                addMarkers(mapList);
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        // On failure the error text is shown and the empty hint is made visible;
                        // the markers and list keep their old contents.
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * The same list goes both to addMarkers, which copies it before filtering, and unfiltered to
     * the adapter.
     */
    private void showPlots(List<PlotInfo> plotList, PlotInfo tribeMap) {
        addMarkers(plotList);
        plotAdapter.setNewData(plotList);
        if (tribeMap != null) {
            tribeItemView.setVisibility(View.VISIBLE);
            ((TextView) tribeItemView.findViewById(R.id.address)).setText(tribeMap.name);
            // The card shows city and district together (for example "CityA" + "DistB" gives
            // "CityADistB"), and the street line adds the province before them and the address
            // after them.
            String temp = tribeMap.cityName + tribeMap.districtName;
            ((TextView) tribeItemView.findViewById(R.id.area)).setText(temp);
            tribeItemView.findViewById(R.id.curr_tribe).setVisibility(View.VISIBLE);
            temp = tribeMap.provinceName + tribeMap.cityName + tribeMap.districtName + tribeMap.address;
            ((TextView) tribeItemView.findViewById(R.id.street)).setText(temp);
        }
    }

    private void share() {
        // With no tribe, an empty string is sent in place of the tribe-id JSON.
        String id = tribeMapInfo != null ? JsonUtil.toJson(new TribeId(tribeMapInfo.tribeId)) : "";
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(UserApiHolder.getUserApi().shareWxData(id), this)
                .execute(new BaseResultCallback<EpidemicMapInfo>() {
                    @Override
                    public void onSuccess(EpidemicMapInfo result) {
                        // The result is kept so that later contact-selector results can build a
                        // chat attachment from it.
                        epidemicMapInfo = result;
                        CircleShareInfo info = new CircleShareInfo();
                        info.shareImg = ImageUrlUtils.getImageUrl(result.imgUrl);//分享图标
                        info.shareTitle = result.name;//文章标题
                        // shareId defaults to "1" and is replaced by the tribe id when a tribe is
                        // present; the coordinates are only filled in that case as well.
                        info.shareId = "1";
                        info.shareUrl = result.link;
                        if (tribeMapInfo != null) {
                            info.shareId = tribeMapInfo.tribeId;
                            info.longitude = tribeMapInfo.log;
                            info.latitude = tribeMapInfo.lat;
                        }
                        info.shareType = 4;
                        // The first click listener opens the in-app contact share dialog. The
                        // second opens the post editor, filled in with the article fields
                        // collected above.
                        ShareHelper.shareArticleNoWechat(getActivity(), result.name, result.content, result.link,
                                ImageUrlUtils.getImageUrl(result.imgUrl), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showShareDialog();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 发布圈子动态
                                        Intent intent = new Intent(getContext(), ReleaseDynamicsActivity.class);
                                        intent.putExtra("page_release", "home");
                                        intent.putExtra("EXTRA_ARTICLE_ID", info.shareId);
                                        intent.putExtra("EXTRA_ARTICLE_IMAGE", info.shareImg);
                                        intent.putExtra("EXTRA_ARTICLE_TITLE", info.shareTitle);
                                        intent.putExtra("EXTRA_ARTICLE_URL", info.shareUrl);
                                        // The location extra is only added when both coordinate
                                        // strings are non-empty.
                                        if (!TextUtils.isEmpty(info.latitude) && !TextUtils.isEmpty(info.longitude)) {
                                            intent.putExtra("EXTRA_DATA", new LatLng(Double.parseDouble(info.latitude), Double.parseDouble(info.longitude)));
                                        }
                                        intent.putExtra("tribe_id", info.shareTribeId);
                                        intent.putExtra("EXTRA_SHARE_TYPE", info.shareType);
                                        intent.putExtra("EXTRA_COME_FROM", TribeMapFragment.class.getSimpleName());
                                        startActivity(intent);
                                    }
                                });
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    private void showShareDialog() {
        BottomPopup popup = new BottomPopup(getActivity(), false);
        // Each option opens a contact selector with its own request code (100, 200 or 300) and
        // allows up to 9 picks; the result comes back through onActivityResult.
        popup.setData(Arrays.asList("聊天列表", "通讯录好友", "通讯录群组"));
        popup.show();
        // The dim overlay is shown while the popup is open and hidden in the dismiss listener, so
        // it is cleared however the popup closes.
        setMaskVisible(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setMaskVisible(false);
            }
        });
        popup.setItemClickListener(new BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String key) {
                popup.dismiss();
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                option.maxSelectNum = 9;
                if (key.equals("聊天列表")) {  // 最近聊天列表
                    option.title = "聊天列表";
                    option.type = ContactSelectActivity.ContactSelectType.RECENT_CONTACTS;
                    NimUIKit.startContactSelector(getContext(), option, 100);
                } else if (key.equals("通讯录好友")) { // 通讯录好友
                    option.title = "通讯录好友";
                    option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                    NimUIKit.startContactSelector(getContext(), option, 200);
                } else if (key.equals("通讯录群组")) {
                    option.title = "通讯录群组";
                    option.type = ContactSelectActivity.ContactSelectType.TEAM;
                    NimUIKit.startContactSelector(getContext(), option, 300);
                }
            }
        });
    }

    /**
     * 将指定的list转换为标注点加载到地图上
     */
    private void addMarkers(List<PlotInfo> list) {
        if (list == null) {
            return;
        }
        // The list is copied so that removing matches does not change the caller's list, which
        // showPlots also hands to the adapter.
        list = new ArrayList<>(list);
        // 删除已经存在相同标记的兴趣点
        for (Marker marker : markers) {
            for (PlotInfo plotInfo : list) {
                if (plotInfo.name.equals(marker.getTitle())) {
                    list.remove(plotInfo);
                    break;
                }
            }
        }
        for (PlotInfo plotInfo : list) {
            // Each plot is parsed and added inside its own try, so one unparseable coordinate
            // skips only that plot.
            try {
                double lat = Double.parseDouble(plotInfo.latitude);
                double lng = Double.parseDouble(plotInfo.longitude);
                LatLng latLng = new LatLng(lat, lng);
                int icon;
                boolean showTribe;
                // The plot whose name matches the current tribe gets the highlighted icon and is
                // raised to the top; all others get the normal icon and z-index -1, so they are
                // drawn beneath it.
                if (tribeMapInfo != null && tribeMapInfo.tribeName.equals(plotInfo.name)) {
                    icon = R.mipmap.icon_map_current_position;
                    showTribe = true;
                } else {
                    icon = R.mipmap.icon_map_location;
                    showTribe = false;
                }
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(latLng).title(plotInfo.name)
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(getResources(), icon))));
                markers.add(marker);
                if (showTribe) {
                    marker.setToTop();
                } else {
                    marker.setZIndex(-1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static TribeMapFragment newInstance() {
        // The fragment takes no arguments; the tribe and search settings are read from the host
        // activity's Intent in init.
        Bundle args = new Bundle();
        TribeMapFragment fragment = new TribeMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setMaskVisible(boolean visible) {
        // Toggles the dim overlay behind popups; showShareDialog calls it.
        alphaView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 检查加入状态后打开商会页面
     */
    private void openTribe(final Id tribe) {
        // Asks the server for the user's join status before choosing which tribe screen to open.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(CommercePort.getCheckJoinStatus(JsonUtil.toJson(new TribeId(tribe.id))), this)
                .execute(new BaseResultCallback<CheckStatus>() {
                    @Override
                    public void onSuccess(CheckStatus result) {
                        Intent intent = null;
                        // Status 2 opens the division tribe screen; any other status opens the
                        // tribe details screen with its web page URL.
                        if (result.status == 2) {
                            startActivity(new Intent(getContext(), DivisionTribeActivity.class)
                                    .putExtra("tribal_id", tribe.id)
                                    .putExtra("tag", "首页"));
                        } else {
                            intent = new Intent(getContext(), TribesDetailsActivity.class);
                            intent.putExtra("tribe_id", tribe.id);
                            intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(tribe.id));
                        }
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Resolves a tribe name to its id on the server, then passes that id on to openTribe, so one
     * tap leads to two requests in a row.
     */
    private void searchTribe(String name) {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(UserApiHolder.getUserApi().getTribeId(JsonUtil.toJson(new TribeName(name))), this)
                .execute(new BaseResultCallback<Id>() {
                    @Override
                    public void onSuccess(Id result) {
                        openTribe(result);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }
}

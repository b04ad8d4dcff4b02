/*
 * Shows a map that locates the device, asks the server for case points and shows them either as a
 * list with a count or as pins on the map. init sets up the map view and asks for permissions;
 * only when all are granted does initMap register this fragment as the location, camera and marker
 * listener. The first location fix centres the camera and sends a location-mode request whose
 * results fill the list; each finished camera move sends a centre-mode request whose results
 * become markers. lastLocation, cameraTarget and firstRequest are shared by these callbacks, and
 * the fragment's lifecycle methods pass each stage on to the map view.
 */
package com.dorrivel.iacu.ui.fragment.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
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
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.PlotAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.map.PlotParams;
import com.dorrivel.iacu.data.model.response.EpidemicData;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.ui.activity.tribes.PoliciesRegulationsActivity;
import com.dorrivel.iacu.ui.view.MapContainer;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.EpidemicMapInfo;
import com.dorrivel.lib.bean.PlotInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SpanBuilder;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * @ClassName EpidemicMapFragment
 * @Description 疫情地图
 */
public class EpidemicMapFragment extends BaseFragment implements AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.map_container)
    MapContainer mMapContainer;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.epidemic_pager)
    ViewPager epidemicPager;
    @BindView(R.id.plot_list)
    RecyclerView plotList;
    @BindView(R.id.curr_location)
    TextView currLocation;
    @BindView(R.id.data_sources)
    TextView dataSources;
    @BindView(R.id.data_time)
    TextView dataTime;
    /**
     * Null until initMap runs after permission is granted, and null again after onDestroy; camera,
     * location and marker callbacks only start once it is set.
     */
    private AMap aMap;
    /**
     * Null until the first fix arrives, then updated on every fix; while it is null, location-mode
     * requests, including a tap on curr_location, silently do nothing.
     */
    private Location lastLocation;
    /**
     * Centre of the most recently finished camera move; used as the query point for centre-mode
     * requests.
     */
    private LatLng cameraTarget;
    private PlotAdapter plotAdapter;
    /**
     * Mode values for requestPlots: 1 sends results to the list, 0 sends them to map markers;
     * callers pass the literal numbers.
     */
    private final int locationMode = 1, centerMode = 0;
    /**
     * RxPermissions emits one combined Boolean for this whole array, so the map is set up only if
     * every one of these is granted.
     */
    private final String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Whichever request goes out first, location or centre, carries is_first = 1; every later one
     * carries 0.
     */
    private boolean firstRequest = true;

    public EpidemicMapFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty; nothing is read back from it.
     */
    public static EpidemicMapFragment newInstance() {
        Bundle args = new Bundle();

        EpidemicMapFragment fragment = new EpidemicMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * back closes the host activity, curr_location repeats the location-mode request around the
     * last fix, and share fetches share content from the server.
     */
    @OnClick({R.id.back, R.id.share, R.id.curr_location})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            getActivity().finish();
        } else if (id == R.id.curr_location) {
            requestPlots(1);
        } else if (id == R.id.share) {
            share();
        }
    }

    /**
     * Asks the server for share content (name, text, link, image URL) with an empty-string
     * argument and hands it to ShareHelper; on failure only a toast appears.
     */
    private void share() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(UserApiHolder.getUserApi().shareWxData(""), this)
                .execute(new BaseResultCallback<EpidemicMapInfo>() {
                    @Override
                    public void onSuccess(EpidemicMapInfo data) {
                        ShareHelper.shareDefault(EpidemicMapFragment.this.getContext(), data.name, data.content, data.link, data.imgUrl);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_epidemic_map;
    }

    @SuppressLint("CheckResult")
    @Override
    public void init(Bundle bundle) {
        // The map SDK's privacy-display and consent flags are set before the map view is created.
        MapsInitializer.updatePrivacyShow(getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getContext(), true);
        if (mMapView != null) {
            // Receives the fragment's saved state, which onSaveInstanceState below fills from the
            // map view.
            mMapView.onCreate(bundle);
        }
        //检查权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // If permission is refused, initMap never runs, so there is no location, no map listeners
        // and no plot requests; only a toast appears.
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            initMap();
                        } else {
                            ToastUtil.showText("请手动打开权限");
                        }
                    }
                });
        mMapContainer.setScrollView(mNestedScrollView);
        plotAdapter = new PlotAdapter();
        plotList.setLayoutManager(new LinearLayoutManager(getContext()));
        plotList.setAdapter(plotAdapter);
        plotList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        initEpidemicPager();
        //加载疫情数据
        loadEpidemicData();
    }

    /**
     * Fills the source and date labels, hiding each one whose string is empty, and builds the
     * list's empty view from the server's distance value, so that text appears whenever a
     * location-mode result is empty.
     */
    private void loadEpidemicData() {
        RequestBuilderImpl.create(this.getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).epidemicData(), this)
                .execute(new BaseResultCallback<EpidemicData>() {
                    @Override
                    public void onSuccess(EpidemicData data) {
                        dataTime.setVisibility(TextUtils.isEmpty(data.epidemicDate) ? View.GONE : View.VISIBLE);
                        dataSources.setVisibility(TextUtils.isEmpty(data.epidemicFrom) ? View.GONE : View.VISIBLE);
                        dataSources.setText(data.epidemicFrom);
                        dataTime.setText(data.epidemicDate);
                        plotAdapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "附近" + data.epidemicDistance + "内无确诊病例\n外出请做好防护"));
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * The query point is cameraTarget for mode 0 and lastLocation for any other value; if that
     * point is still null the method returns without a request. Params are sent as JSON.
     */
    private void requestPlots(int mode) {
        PlotParams params;
        if (mode == centerMode) {
            if (cameraTarget == null)
                return;
            params = new PlotParams(cameraTarget);
        } else {
            if (lastLocation == null)
                return;
            params = new PlotParams(lastLocation);
        }
        if (firstRequest) {
            params.is_first = 1;
            firstRequest = false;
        } else {
            params.is_first = 0;
        }
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(UserApiHolder.getUserApi().getEpidemicMap(JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<List<PlotInfo>>() {
                    // mode is captured from the enclosing call, so each response is routed by the
                    // mode it was requested with, even if other requests finish first.
                    @Override
                    public void onSuccess(List<PlotInfo> data) {
                        if (mode == locationMode) {
                            showPlotResults(data);
                        } else {
                            // Markers are added on top of those already on the map; nothing here
                            // removes the markers from earlier camera moves.
                            addPlotMarkers(data);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * A null list is ignored. Coordinates arrive as strings and are parsed per entry; if an entry
     * fails to parse, the exception is caught and printed and only that entry is skipped.
     */
    private void addPlotMarkers(List<PlotInfo> data) {
        if (data == null)
            return;
        for (PlotInfo info : data) {
            try {
                LatLng latLng = new LatLng(Double.valueOf(info.latitude), Double.valueOf(info.longitude));
                aMap.addMarker(new MarkerOptions().position(latLng)
                        .title(info.name)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_location))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Turns on the location dot with a fix every 2000 ms. The rotate-no-centre type keeps the
     * camera from following each fix, so the camera moves only on the first fix in
     * onMyLocationChange and when the user pans it. The starting zoom level is 12.
     */
    private void initMap() {
        //初始化定位
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。

        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap = mMapView.getMap();
        aMap.setOnMyLocationChangeListener(this);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setOnCameraChangeListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        aMap.setOnMarkerClickListener(this);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
    }

    /**
     * A one-page pager holding a full-size image; tapping it opens PoliciesRegulationsActivity
     * with a "type" extra that carries the string resource id as an int, not the text.
     */
    private void initEpidemicPager() {
        epidemicPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.icon_report);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), PoliciesRegulationsActivity.class);
                        intent.putExtra("type", R.string.epidemic_situation);
                        startActivity(intent);
                    }
                });
                container.addView(imageView);
                return imageView;
            }
        });
    }

    /**
     * Only the end of a move triggers a request; onCameraChange ignores the positions in between.
     * Each finished move stores its target and asks for markers around it.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        cameraTarget = cameraPosition.target;
        requestPlots(0);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Only the first fix moves the camera and refreshes the list; later fixes just update
     * lastLocation, so the list changes again only when curr_location is tapped.
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (lastLocation == null) {
            lastLocation = location;
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())));
            requestPlots(1);
        } else {
            lastLocation = location;
        }
    }

    /**
     * 结果展示
     */
    private void showPlotResults(List<PlotInfo> data) {
        plotAdapter.setNewData(data);
        // Null data counts as 0. With 3 results the text holds " 3 ", and SpanBuilder colours that
        // "3" red before putting it into currLocation.
        int count = data != null ? data.size() : 0;
        String text = "发现 " + count + " 处确诊病例";
        SpanBuilder.of(text).setForegroundColorFor(String.valueOf(count), getResources().getColor(R.color.red)).into(currLocation);
    }

    /**
     * Shows the info window if it is hidden and hides it if it is shown. Returning false lets the
     * map's default marker-click handling run as well.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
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
    public void onResume() {
        // mMapView is null once the view binding has been cleared, hence the null checks in each
        // lifecycle method below.
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        if (mMapView != null)
            mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the load listener and map contents and drops the map reference before the map
        // view itself is destroyed.
        if (aMap != null) {
            aMap.setOnMapLoadedListener(null);
            aMap.clear();
            aMap = null;
        }
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null)
            mMapView.onDestroy();
    }
}

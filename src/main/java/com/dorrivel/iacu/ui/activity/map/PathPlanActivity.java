package com.dorrivel.iacu.ui.activity.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.lib.bean.PlotInfo;
import com.dorrivel.lib.util.JsonUtil;

/**
 * 路线规划: the tribe's place ("extra_data", a PlotInfo as JSON, from the tribe map's card) as a marker
 * on the map, with the device's location shown, so the way there can be seen.
 */
public class PathPlanActivity extends BaseActivity {

    private MapView mapView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_path_plan;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PlotInfo plot = JsonUtil.fromJson(getIntent().getStringExtra("extra_data"), PlotInfo.class);
        mapView = findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        aMap.setMyLocationEnabled(true);
        if (plot == null) {
            return;
        }
        ((TextView) findViewById(R.id.toolbar_title)).setText(plot.name);
        ((TextView) findViewById(R.id.address)).setText(TextUtils.isEmpty(plot.address) ? "" : plot.address);
        // A plot without numeric coordinates is shown by name only.
        try {
            LatLng target = new LatLng(Double.parseDouble(plot.latitude), Double.parseDouble(plot.longitude));
            aMap.addMarker(new MarkerOptions().position(target).title(plot.name));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(target));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}

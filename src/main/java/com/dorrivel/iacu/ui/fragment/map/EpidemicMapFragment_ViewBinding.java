/*
 * Binds EpidemicMapFragment's view fields to the views of a root view and routes clicks on
 * curr_location, back and share to the fragment's onClick. The constructor looks up each required
 * view by id and assigns it straight into the fragment's fields, so the fragment must not use
 * those fields before binding. unbind reverses this once: it nulls the fields and removes the
 * listeners, and a second call throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.fragment.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.view.MapContainer;

/**
 * @ClassName EpidemicMapFragment_ViewBinding
 */
public class EpidemicMapFragment_ViewBinding implements Unbinder {
    private EpidemicMapFragment target;

    /**
     * These three views are kept only so that unbind can remove the click listeners attached to
     * them.
     */
    private View currLocationView;
    private View backView;
    private View shareView;

    @UiThread
    public EpidemicMapFragment_ViewBinding(final EpidemicMapFragment target, View source) {
        this.target = target;

        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", MapContainer.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.epidemicPager = Utils.findRequiredViewAsType(source, R.id.epidemic_pager, "field 'epidemicPager'", ViewPager.class);
        target.plotList = Utils.findRequiredViewAsType(source, R.id.plot_list, "field 'plotList'", RecyclerView.class);
        View view;
        // curr_location is looked up once and used twice: cast into the currLocation field and
        // given a click listener. The description string goes into the error thrown when the view
        // is missing or of the wrong type.
        view = Utils.findRequiredView(source, R.id.curr_location, "field 'currLocation' and method 'onClick'");
        target.currLocation = Utils.castView(view, R.id.curr_location, "field 'currLocation'", TextView.class);
        currLocationView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so fast double taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dataSources = Utils.findRequiredViewAsType(source, R.id.data_sources, "field 'dataSources'", TextView.class);
        target.dataTime = Utils.findRequiredViewAsType(source, R.id.data_time, "field 'dataTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EpidemicMapFragment target = this.target;
        // Clearing target first makes any later call fail here instead of nulling fields a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestedScrollView = null;
        target.mMapContainer = null;
        target.mMapView = null;
        target.epidemicPager = null;
        target.plotList = null;
        target.currLocation = null;
        target.dataSources = null;
        target.dataTime = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbinding.
        currLocationView.setOnClickListener(null);
        currLocationView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}

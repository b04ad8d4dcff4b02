/*
 * Wires the tap targets of the tribe map screen to its fragment through Butter Knife. The
 * constructor looks up eight required views in the inflated layout by id, keeps each one in a
 * field and gives it a debouncing click listener that forwards to the fragment's single onClick
 * method, so the fragment must tell the taps apart by the view passed in. unbind is meant to be
 * called once, when the fragment's view goes away; it detaches every listener and drops the
 * references.
 */
package com.dorrivel.iacu.ui.fragment.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class TribeMapFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private TribeMapFragment target;

    private View backView;//返回
    private View shareView;//分享
    private View mapBigView;//放大地图
    private View tribeItemView;
    private View myLocationView;//我的位置
    private View addressView;//地址信息
    private View amplifyView;//放大
    private View reduceView;//缩小地图

    @UiThread
    public TribeMapFragment_ViewBinding(TribeMapFragment target, View source) {
        this.target = target;

        backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // DebouncingOnClickListener swallows clicks that follow one just handled, so a fast double
        // tap reaches the fragment only once; the same listener pattern repeats for each view
        // below.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        shareView = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        mapBigView = Utils.findRequiredView(source, R.id.map_big, "method 'onClick'");
        mapBigView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        tribeItemView = Utils.findRequiredView(source, R.id.tribe_item, "method 'onClick'");
        tribeItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        myLocationView = Utils.findRequiredView(source, R.id.map_my_location, "method 'onClick'");
        myLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        addressView = Utils.findRequiredView(source, R.id.address, "method 'onClick'");
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        amplifyView = Utils.findRequiredView(source, R.id.map_amplification, "method 'onClick'");
        amplifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        reduceView = Utils.findRequiredView(source, R.id.map_reduce, "method 'onClick'");
        reduceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target first makes a second unbind call fail with this exception instead of
        // touching view fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView=  null;
        mapBigView.setOnClickListener(null);
        mapBigView = null;
        tribeItemView.setOnClickListener(null);
        tribeItemView = null;
        myLocationView.setOnClickListener(null);
        myLocationView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        amplifyView.setOnClickListener(null);
        amplifyView = null;
        reduceView.setOnClickListener(null);
        reduceView =  null;
    }
}

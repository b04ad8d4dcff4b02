/*
 * Wires ActivityFragment to its inflated layout: the constructor looks up the back image and the
 * countdown text, and routes clicks on the countdown area and the go button to onClick. unbind
 * clears those references and listeners again, and it may be called only once.
 */
package com.dorrivel.iacu.ui.fragment.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ActivityFragment_ViewBinding implements Unbinder {
    private ActivityFragment target;

    private View countDownAreaView;
    private View goView;

    @UiThread
    public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
        this.target = target;

        View view;
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
        view = Utils.findRequiredView(source, R.id.count_down_area, "method 'onClick'");
        countDownAreaView = view;
        // The DebouncingOnClickListener is there so that rapid repeat taps don't trigger onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.go, "method 'onClick'");
        goView = view;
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
        ActivityFragment target = this.target;
        // A second unbind call throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.countDown = null;

        // Removing the listeners drops the anonymous classes' references to target.
        countDownAreaView.setOnClickListener(null);
        countDownAreaView = null;
        goView.setOnClickListener(null);
        goView = null;
    }
}

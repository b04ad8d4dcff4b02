/*
 * Binds HeadlineActivity to its layout. The constructor fills the tab field and sends clicks on
 * the back view to onClick, and unbind clears both.
 */
package com.dorrivel.iacu.ui.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;

public class HeadlineActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target makes a second unbind throw.
     */
    private HeadlineActivity target;

    private View viewBack;

    @UiThread
    public HeadlineActivity_ViewBinding(HeadlineActivity target) {
        // When no root view is given, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeadlineActivity_ViewBinding(final HeadlineActivity target, View source) {
        this.target = target;

        // Throws if R.id.tab is absent or not a TabLayout.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        // The activity has no field for back, so the binding keeps it in viewBack to remove the
        // listener later. The debouncing listener drops rapid repeated taps.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HeadlineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}

/*
 * Wires LookReadStatusFragment to its layout. It fills the two tab buttons, the list and the
 * refresh layout from the source view, sends clicks on both buttons to onViewClicked, and loads
 * the two caption strings from resources. Every view lookup throws if a required view is missing
 * or of the wrong type. unbind sets the view fields to null and removes both click listeners. It
 * works once, then throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.fragment.commerce;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookReadStatusFragment_ViewBinding implements Unbinder {
    private LookReadStatusFragment target;

    /**
     * Kept separately so unbind can still remove the listeners after the fragment's fields are
     * cleared.
     */
    private View noReadingView;
    private View haveReadView;

    @UiThread
    public LookReadStatusFragment_ViewBinding(final LookReadStatusFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.no_reading, "field 'noReading' and method 'onViewClicked'");
        target.noReading = Utils.castView(view, R.id.no_reading, "field 'noReading'", Button.class);
        noReadingView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one is handled,
        // so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.have_read, "field 'haveRead' and method 'onViewClicked'");
        target.haveRead = Utils.castView(view, R.id.have_read, "field 'haveRead'", Button.class);
        haveReadView = view;
        // The same routing for the read tab. onViewClicked tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // The strings are read once, at bind time. unbind does not clear these fields.
        target.noReadingHint = res.getString(R.string.no_reading);
        target.haveReadHint = res.getString(R.string.have_read);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookReadStatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noReading = null;
        target.haveRead = null;
        target.recyclerView = null;
        target.refresh = null;

        // Removing the listeners stops the button views from keeping the fragment reachable after
        // unbinding.
        noReadingView.setOnClickListener(null);
        noReadingView = null;
        haveReadView.setOnClickListener(null);
        haveReadView = null;
    }
}

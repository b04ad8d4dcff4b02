/*
 * Butter Knife binding for BasicBusinessFragment: it finds the title, the save button and the
 * business list, routes clicks on save and back to onViewClicked, and keeps both clicked views so
 * unbind can detach their listeners.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class BasicBusinessFragment_ViewBinding implements Unbinder {
    private BasicBusinessFragment target;

    private View backView;
    private View saveView;

    @UiThread
    public BasicBusinessFragment_ViewBinding(final BasicBusinessFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The save view is both a field and a click target, so it is found once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        // The debouncing listener drops repeat taps made before the first one has been handled, so
        // a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.businessList = Utils.findRequiredViewAsType(source, R.id.business_list, "field 'businessList'", RecyclerView.class);
        // Back has no field, only the click handler, so its view is kept just for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BasicBusinessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.save = null;
        target.businessList = null;

        // Removing the listeners drops the anonymous handlers that hold the fragment, so these
        // views no longer reach it after unbind.
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

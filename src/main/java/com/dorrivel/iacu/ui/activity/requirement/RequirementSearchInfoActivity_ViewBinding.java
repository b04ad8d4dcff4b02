/*
 * Binds the search field, clear icon, toolbar and container of RequirementSearchInfoActivity and
 * wires the back button to its onClick through a debouncing listener. unbind nulls the four fields
 * and removes the listener. A second unbind throws.
 */
package com.dorrivel.iacu.ui.activity.requirement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class RequirementSearchInfoActivity_ViewBinding implements Unbinder {
    private RequirementSearchInfoActivity target;

    /**
     * The back button gets no activity field; it is kept here only so unbind can remove its
     * listener.
     */
    private View backView;

    @UiThread
    public RequirementSearchInfoActivity_ViewBinding(RequirementSearchInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RequirementSearchInfoActivity_ViewBinding(RequirementSearchInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view's type does not match, naming the
        // field in the message.
        target.fpSearch = Utils.findRequiredViewAsType(source, R.id.fp_search, "field 'fpSearch'", UnPasteFormatEditText.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        View view;
        // Found as a plain View because it is only a click source.
        view = Utils.findRequiredView(source, R.id.fp_search_back, "method 'onClick'");
        backView = view;
        // Debouncing ensures a double tap on back calls finish through onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RequirementSearchInfoActivity target = this.target;
        // target is nulled on the first unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fpSearch = null;
        target.clear = null;
        target.toolbar = null;
        target.container = null;

        // Removing the listener stops later taps from reaching the released activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}

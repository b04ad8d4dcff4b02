/*
 * Binds TribesDetailsActivity to its layout: title, container, two image buttons and a progress
 * bar become fields, and taps on the share and close buttons go to onViewClicked. The one-argument
 * constructor uses the window's decor view as the search root. unbind nulls every field, detaches
 * both click listeners and throws on a second call.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class TribesDetailsActivity_ViewBinding implements Unbinder {
    private TribesDetailsActivity target;

    private View viewToolbarShare;

    private View viewClosePage;

    @UiThread
    public TribesDetailsActivity_ViewBinding(TribesDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TribesDetailsActivity_ViewBinding(final TribesDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // Share and close are both fields and click targets, so each is found once as a plain
        // View, cast to ImageView for the field, and kept as a View so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.toolbar_share, "field 'toolbarShare' and method 'onViewClicked'");
        target.toolbarShare = Utils.castView(view, R.id.toolbar_share, "field 'toolbarShare'", ImageView.class);
        viewToolbarShare = view;
        // Debounced, so quick repeated taps on share reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_page, "field 'closePage' and method 'onViewClicked'");
        target.closePage = Utils.castView(view, R.id.close_page, "field 'closePage'", ImageView.class);
        viewClosePage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up after the click wiring; like the other views it throws if absent or not a
        // ProgressBar.
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TribesDetailsActivity target = this.target;
        // Clearing target first makes a second call throw; afterwards every field and kept view is
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.container = null;
        target.toolbarShare = null;
        target.closePage = null;
        target.progressBar1 = null;

        viewToolbarShare.setOnClickListener(null);
        viewToolbarShare = null;
        viewClosePage.setOnClickListener(null);
        viewClosePage = null;
    }
}

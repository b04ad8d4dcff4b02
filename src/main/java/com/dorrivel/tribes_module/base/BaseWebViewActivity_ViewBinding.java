/*
 * Connects a BaseWebViewActivity to its views. The one-argument constructor binds against the
 * window's decor view. The two-argument one finds the title, share button, toolbar and container
 * by id and stores them in the activity's fields. The share view also gets a debounced click
 * handler that calls onViewClicked. unbind clears those fields and the handler, and it can be
 * called only once.
 */
package com.dorrivel.tribes_module.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
    private BaseWebViewActivity target;

    /**
     * Holds the share view so unbind can remove its click listener.
     */
    private View view1605;

    @UiThread
    public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseWebViewActivity_ViewBinding(final BaseWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // One lookup serves as both field and click target, and castView then checks that it is an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        view1605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseWebViewActivity target = this.target;
        // target was set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.share = null;
        target.toolbar = null;
        target.container = null;

        view1605.setOnClickListener(null);
        view1605 = null;
    }
}

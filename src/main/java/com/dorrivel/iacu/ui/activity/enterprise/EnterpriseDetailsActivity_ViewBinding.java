/*
 * Binds EnterpriseDetailsActivity's title, web view and share button into its fields. Share clicks
 * go through a debouncing listener to the activity's onClick. unbind detaches that listener, nulls
 * the fields and throws if it is called twice.
 */
package com.dorrivel.iacu.ui.activity.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class EnterpriseDetailsActivity_ViewBinding implements Unbinder {
    private EnterpriseDetailsActivity target;

    private View viewToolbarShare;

    @UiThread
    public EnterpriseDetailsActivity_ViewBinding(EnterpriseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseDetailsActivity_ViewBinding(final EnterpriseDetailsActivity target, View source) {
        this.target = target;


        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", SimpleWebView.class);

        // The share button is both a field and a click target, so it is looked up once, cast to
        // ImageView for the field and kept for unbind.
        View toolbarShareView = Utils.findRequiredView(source, R.id.toolbar_share, "field 'toolbarShare' and method 'onClick'");
        target.toolbarShare = Utils.castView(toolbarShareView, R.id.toolbar_share, "field 'toolbarShare'", ImageView.class);
        this.viewToolbarShare = toolbarShareView;
        toolbarShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.toolbarTitle = null;
        target.webView = null;
        target.toolbarShare = null;

        // Detaching the listener drops its reference to the activity.
        this.viewToolbarShare.setOnClickListener(null);
        this.viewToolbarShare = null;
    }
}

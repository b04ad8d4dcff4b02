/*
 * Connects the activity's title and web view fields to views in its layout and clears them again.
 * Construction looks up both views by id and fails if either is missing or of the wrong type;
 * unbind sets the fields back to null.
 */
package com.dorrivel.iacu.ui.activity.accumulate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class CreditsLogJifenActivity_ViewBinding implements Unbinder {
    private CreditsLogJifenActivity target;

    @UiThread
    public CreditsLogJifenActivity_ViewBinding(CreditsLogJifenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditsLogJifenActivity_ViewBinding(CreditsLogJifenActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", SimpleWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditsLogJifenActivity target = this.target;
        // A second unbind throws, because the first call already cleared the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.webView = null;
    }
}

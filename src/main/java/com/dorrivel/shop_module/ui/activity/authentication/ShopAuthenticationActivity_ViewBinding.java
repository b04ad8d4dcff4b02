/*
 * Fills the activity's share, toolbarTitle and container fields from its view tree and clears them
 * on unbind; the one-argument constructor searches from the window's decor view.
 */
package com.dorrivel.shop_module.ui.activity.authentication;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;

public class ShopAuthenticationActivity_ViewBinding implements Unbinder {
    private ShopAuthenticationActivity target;

    @UiThread
    public ShopAuthenticationActivity_ViewBinding(ShopAuthenticationActivity target) {
        // The decor view is the root of the window's hierarchy, so every view inflated from the
        // activity layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopAuthenticationActivity_ViewBinding(ShopAuthenticationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so the
        // layout must provide all three.
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopAuthenticationActivity target = this.target;
        if (target == null) {
            // Only one unbind is allowed; target is cleared below, so a second call fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields removes the activity's references to its views after unbinding.
        target.share = null;
        target.toolbarTitle = null;
        target.container = null;
    }
}

/*
 * Binds ShopCommodityActivity's view fields and its share click, and later undoes that binding.
 * The constructor looks up each view under the source, assigns it to the activity's field and
 * wires share to onViewClicked. unbind nulls those fields and detaches the listener, and it may
 * run only once.
 */
package com.dorrivel.shop_module.ui.activity.shop;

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

import com.dorrivel.shop_module.R;

public class ShopCommodityActivity_ViewBinding implements Unbinder {
    private ShopCommodityActivity target;

    private View shareView;

    @UiThread
    public ShopCommodityActivity_ViewBinding(ShopCommodityActivity target) {
        // Uses the window's decor view as the source, so views from the activity's content layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCommodityActivity_ViewBinding(final ShopCommodityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, and castView then
        // checks the view's type.
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCommodityActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.share = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.container = null;

        // Clearing the listener drops the view's reference back to the activity.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}

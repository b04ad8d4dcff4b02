/*
 * Binds ShopOrderPaySuccessActivity. It looks up the price and order-number TextViews and attaches
 * debounced click listeners to the two buttons, both forwarding to onViewClicked. The button views
 * are kept so unbind can detach those listeners. Unbinding clears the text fields and the
 * listeners, and it may run only once.
 */
package com.dorrivel.shop_module.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;

public class ShopOrderPaySuccessActivity_ViewBinding implements Unbinder {
    private ShopOrderPaySuccessActivity target;

    /**
     * These are held only so unbind can remove the listeners after the target reference has been
     * dropped.
     */
    private View goToOrderView;
    private View continueShoppingView;

    @UiThread
    public ShopOrderPaySuccessActivity_ViewBinding(ShopOrderPaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopOrderPaySuccessActivity_ViewBinding(final ShopOrderPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_to_order, "method 'onViewClicked'");
        goToOrderView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables on the next
        // main-thread post, so a quick double tap cannot start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.continue_shopping, "method 'onViewClicked'");
        continueShoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopOrderPaySuccessActivity target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.price = null;
        target.orderNo = null;

        // Removing the listeners stops these views from forwarding clicks to the unbound activity.
        goToOrderView.setOnClickListener(null);
        goToOrderView = null;
        continueShoppingView.setOnClickListener(null);
        continueShoppingView = null;
    }
}

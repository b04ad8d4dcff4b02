/*
 * Butter Knife binding for ShopOrderItem. The constructor looks up each annotated view in the
 * row's source view, failing at once if a view is missing or has the wrong type. It wires both
 * buttons to onViewClicked and reads the two format strings from resources. unbind undoes this
 * once, nulling the view fields and detaching the click listeners so the item no longer holds the
 * views.
 */
package com.dorrivel.shop_module.item.managment;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;

public class ShopOrderItem_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; null marks the bindings as already cleared.
     */
    private ShopOrderItem target;

    /**
     * Kept so unbind can detach the click listeners, because the target's typed Button fields are
     * nulled before that step.
     */
    private View rightBtnView;
    private View leftBtnView;

    @UiThread
    public ShopOrderItem_ViewBinding(final ShopOrderItem target, View source) {
        this.target = target;

        View view;
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
        target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productCount = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'productCount'", TextView.class);
        target.realPayAmount = Utils.findRequiredViewAsType(source, R.id.real_pay_amount, "field 'realPayAmount'", TextView.class);
        // Each button is fetched as a plain View first, so one reference serves both the typed
        // cast into the field and the click listener.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", Button.class);
        rightBtnView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handed
        // off, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", Button.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
        target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPrice'", TextView.class);

        // The format strings are read once here from the source view's resources, so they reflect
        // the configuration at bind time.
        Resources res = source.getContext().getResources();
        target.formatPaymentAmount = res.getString(R.string.format_payment_amount);
        target.formatYuanUnit = res.getString(R.string.yuan_unit);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopOrderItem target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.shopName = null;
        target.orderStatus = null;
        target.productImage = null;
        target.productName = null;
        target.productCount = null;
        target.realPayAmount = null;
        target.rightBtn = null;
        target.leftBtn = null;
        target.btnLayout = null;
        target.unitPrice = null;

        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
    }
}

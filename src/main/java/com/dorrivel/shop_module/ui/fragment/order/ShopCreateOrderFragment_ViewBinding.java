/*
 * Finds the create-order form views inside a root view, stores them in the fragment's fields, and
 * sends clicks from the address line, submit button and coupon row to the fragment's
 * onViewClicked, which branches on view id. Every lookup is required, so a missing id or a view of
 * the wrong class throws in the constructor. unbind clears the fields and the three listeners and
 * works only once per binding.
 */
package com.dorrivel.shop_module.ui.fragment.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.shop_module.R;

public class ShopCreateOrderFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; null after unbind, which makes a second call throw.
     */
    private ShopCreateOrderFragment target;

    /**
     * The three click targets are kept so unbind can detach their listeners; the coupon row has no
     * field on the fragment, so couponView is its only reference.
     */
    private View orderAddressView;
    private View paySubmitView;
    private View couponView;

    @UiThread
    public ShopCreateOrderFragment_ViewBinding(final ShopCreateOrderFragment target, View source) {
        this.target = target;

        View view;
        // Found once and then cast so one View instance gets both the field value and the
        // listener.
        view = Utils.findRequiredView(source, R.id.order_address, "field 'orderAddress' and method 'onViewClicked'");
        target.orderAddress = Utils.castView(view, R.id.order_address, "field 'orderAddress'", TextView.class);
        orderAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        target.payTotal = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'payTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_submit, "field 'paySubmit' and method 'onViewClicked'");
        target.paySubmit = Utils.castView(view, R.id.pay_submit, "field 'paySubmit'", Button.class);
        paySubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.noteInfo = Utils.findRequiredViewAsType(source, R.id.note_info, "field 'noteInfo'", UnPasteFormatEditText.class);
        target.referencePrice = Utils.findRequiredViewAsType(source, R.id.reference_price, "field 'referencePrice'", TextView.class);
        target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tvCouponNum, "field 'tvCouponNum'", TextView.class);
        target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tvCouponDesc, "field 'tvCouponDesc'", TextView.class);
        // The coupon row is bound for clicks only, as a plain View.
        view = Utils.findRequiredView(source, R.id.rlCoupon, "method 'onViewClicked'");
        couponView = view;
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
        ShopCreateOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as finished even if a later step
        // throws.
        this.target = null;

        target.orderAddress = null;
        target.shopName = null;
        target.productImage = null;
        target.productName = null;
        target.productNum = null;
        target.productPrice = null;
        target.payTotal = null;
        target.paySubmit = null;
        target.noteInfo = null;
        target.referencePrice = null;
        target.tvCouponNum = null;
        target.tvCouponDesc = null;

        // Removing the listeners also drops the anonymous listeners that capture the fragment.
        orderAddressView.setOnClickListener(null);
        orderAddressView = null;
        paySubmitView.setOnClickListener(null);
        paySubmitView = null;
        couponView.setOnClickListener(null);
        couponView = null;
    }
}

/*
 * Binds PaymentCodeActivity's views and clicks. The constructor looks up the qrcode, payment_type
 * and img_ti views into the activity's fields. It routes clicks on back, code_refresh and
 * payment_group to the activity's onClick through debouncing listeners. It keeps those three
 * clickable views so unbind can detach their listeners and clear every field. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.discounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class PaymentCodeActivity_ViewBinding implements Unbinder {
    private PaymentCodeActivity target;

    private View viewBack;
    private View viewCodeRefresh;
    private View viewPaymentGroup;

    @UiThread
    public PaymentCodeActivity_ViewBinding(PaymentCodeActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentCodeActivity_ViewBinding(final PaymentCodeActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType fails when the view is missing or of another type, and the quoted
        // text names the field in that error.
        target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
        target.paymentType = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'paymentType'", TextView.class);
        target.imgTi = Utils.findRequiredViewAsType(source, R.id.img_ti, "field 'imgTi'", ImageView.class);

        View backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        this.viewBack = backView;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a
        // button reaches onClick once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View codeRefreshView = Utils.findRequiredView(source, R.id.code_refresh, "method 'onClick'");
        this.viewCodeRefresh = codeRefreshView;
        codeRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View paymentGroupView = Utils.findRequiredView(source, R.id.payment_group, "method 'onClick'");
        this.viewPaymentGroup = paymentGroupView;
        paymentGroupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call hits the check above and throws.
        this.target = null;


        target.qrcode = null;
        target.paymentType = null;
        target.imgTi = null;

        // Removing the listeners stops these views from keeping a reference to the activity
        // through the click callbacks.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewCodeRefresh.setOnClickListener(null);
        this.viewCodeRefresh = null;
        this.viewPaymentGroup.setOnClickListener(null);
        this.viewPaymentGroup = null;
    }
}

/*
 * Binds ShopOrderPayWordFragment's views and routes clicks on submit, forgot-password and the
 * close icon to the fragment's single onClick. The constructor looks up each required view under
 * the inflated source. The three clickable views are also kept here so that unbind can detach
 * their listeners after nulling the fragment's fields. There is no one-argument constructor, so
 * binding needs an explicit view.
 */
package com.dorrivel.shop_module.ui.dialog;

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

public class ShopOrderPayWordFragment_ViewBinding implements Unbinder {
    private ShopOrderPayWordFragment target;

    private View popSubmitView;
    private View forgotPwView;
    private View popCancelView;

    /**
     * source is the fragment's inflated layout; any missing id throws at once, naming the field.
     */
    @UiThread
    public ShopOrderPayWordFragment_ViewBinding(final ShopOrderPayWordFragment target, View source) {
        this.target = target;

        View view;
        target.payPw = Utils.findRequiredViewAsType(source, R.id.pay_pw, "field 'payPw'", UnPasteFormatEditText.class);
        target.payOrderSn = Utils.findRequiredViewAsType(source, R.id.pay_order_sn, "field 'payOrderSn'", TextView.class);
        target.payOrderTotal = Utils.findRequiredViewAsType(source, R.id.pay_order_total, "field 'payOrderTotal'", TextView.class);
        target.sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'sn'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.pw = Utils.findRequiredViewAsType(source, R.id.pw, "field 'pw'", TextView.class);
        // findRequiredView fetches the view first so one instance serves both the field and the
        // listener, and castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.pop_submit, "field 'popSubmit' and method 'onClick'");
        target.popSubmit = Utils.castView(view, R.id.pop_submit, "field 'popSubmit'", Button.class);
        popSubmitView = view;
        // Debouncing drops further clicks until the main thread has handled the first one, so a
        // double tap cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so that onClick can branch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgot_pw, "field 'forgotPw' and method 'onClick'");
        target.forgotPw = Utils.castView(view, R.id.forgot_pw, "field 'forgotPw'", TextView.class);
        forgotPwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pop_cancel, "field 'popCancel' and method 'onClick'");
        target.popCancel = Utils.castView(view, R.id.pop_cancel, "field 'popCancel'", ImageView.class);
        popCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopOrderPayWordFragment target = this.target;
        // Throws on a second unbind rather than nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payPw = null;
        target.payOrderSn = null;
        target.payOrderTotal = null;
        target.sn = null;
        target.total = null;
        target.pw = null;
        target.popSubmit = null;
        target.forgotPw = null;
        target.popCancel = null;

        // Detaching the listeners stops the views from calling back into a released fragment.
        popSubmitView.setOnClickListener(null);
        popSubmitView = null;
        forgotPwView.setOnClickListener(null);
        forgotPwView = null;
        popCancelView.setOnClickListener(null);
        popCancelView = null;
    }
}

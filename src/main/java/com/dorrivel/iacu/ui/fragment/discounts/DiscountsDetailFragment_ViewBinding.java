/*
 * Binds DiscountsDetailFragment's six view fields to their layout ids. It routes clicks on the
 * back button and the QR code button to the single onViewClicked method, which tells them apart by
 * id. Each lookup is required, so a missing id fails during binding. unbind clears the fields and
 * both click listeners, and may run once.
 */
package com.dorrivel.iacu.ui.fragment.discounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class DiscountsDetailFragment_ViewBinding implements Unbinder {

    private DiscountsDetailFragment target;
    private View backView;
    private View qrcodeView;

    @UiThread
    public DiscountsDetailFragment_ViewBinding(final DiscountsDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's class, so binding fails here if the view
        // at this id is not an ImageView.
        target.discountsImg = Utils.findRequiredViewAsType(source,
                R.id.discounts_img, "field 'discountsImg'", ImageView.class);
        target.discountsName = Utils.findRequiredViewAsType(source,
                R.id.discounts_name, "field 'discountsName'", TextView.class);
        target.discountsAddress = Utils.findRequiredViewAsType(source,
                R.id.discounts_address, "field 'discountsAddress'", TextView.class);
        target.discountsCount = Utils.findRequiredViewAsType(source,
                R.id.discounts_count, "field 'discountsCount'", TextView.class);
        target.discountsIntroduce = Utils.findRequiredViewAsType(source,
                R.id.discounts_introduce, "field 'discountsIntroduce'", TextView.class);
        // discountsGroup only has to be a View, because the fragment uses it as the popup anchor.
        target.discountsGroup = Utils.findRequiredView(source,
                R.id.discounts_group, "field 'discountsGroup'");
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        // Debouncing drops a tap that follows too soon after another one, which keeps a quick
        // double tap from finishing the activity or opening the payment screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.discounts_qrcode, "method 'onViewClicked'");
        qrcodeView = view;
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
        DiscountsDetailFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.discountsImg = null;
        target.discountsName = null;
        target.discountsAddress = null;
        target.discountsCount = null;
        target.discountsIntroduce = null;
        target.discountsGroup = null;

        // Clearing both listeners releases the anonymous listeners, which hold the fragment.
        backView.setOnClickListener(null);
        backView = null;
        qrcodeView.setOnClickListener(null);
        qrcodeView = null;
    }
}

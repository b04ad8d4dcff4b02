/*
 * Connects DiscountsFragment's annotated fields and its click handler to views in the inflated
 * layout. The constructor looks up each required view by id and stores it in the fragment's field.
 * It routes clicks on btn_screen, btn_discount, btn_distance and btn_back to onViewClicked through
 * DebouncingOnClickListener. unbind clears those fields and listeners and may run only once after
 * the constructor; a second call throws.
 */
package com.dorrivel.iacu.ui.fragment.discounts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; null after unbind, which is how repeated unbinding is detected.
     */
    private DiscountsFragment target;

    /**
     * Kept only so unbind can detach the click listeners. btn_back has no fragment field, so this
     * reference is its only handle.
     */
    private View btnScreenView;
    private View btnDiscountView;
    private View btnDistanceView;
    private View btnBackView;

    @UiThread
    public DiscountsFragment_ViewBinding(final DiscountsFragment target, View source) {
        this.target = target;

        View view;
        // The description strings name the field or method in the error ButterKnife raises when a
        // required view is missing.
        target.merchantSearch = Utils.findRequiredViewAsType(source, R.id.merchant_search, "field 'merchantSearch'", UnPasteFormatEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_screen, "field 'btnScreen' and method 'onViewClicked'");
        target.btnScreen = Utils.castView(view, R.id.btn_screen, "field 'btnScreen'", TextView.class);
        btnScreenView = view;
        // The debouncing listener drops rapid repeat taps before forwarding the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_discount, "field 'btnDiscount' and method 'onViewClicked'");
        target.btnDiscount = Utils.castView(view, R.id.btn_discount, "field 'btnDiscount'", TextView.class);
        btnDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_distance, "field 'btnDistance' and method 'onViewClicked'");
        target.btnDistance = Utils.castView(view, R.id.btn_distance, "field 'btnDistance'", TextView.class);
        btnDistanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.merchantList = Utils.findRequiredViewAsType(source, R.id.merchant_list, "field 'merchantList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.discount_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Looked up only for its click listener; nothing is assigned to the fragment.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before the cleanup makes any later unbind throw instead of clearing
        // everything twice.
        DiscountsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so it no longer holds the destroyed view hierarchy.
        target.merchantSearch = null;
        target.btnScreen = null;
        target.btnDiscount = null;
        target.btnDistance = null;
        target.merchantList = null;
        target.refreshLayout = null;

        // Removing each listener before dropping the reference stops these views from calling back
        // into the fragment.
        btnScreenView.setOnClickListener(null);
        btnScreenView = null;
        btnDiscountView.setOnClickListener(null);
        btnDiscountView = null;
        btnDistanceView.setOnClickListener(null);
        btnDistanceView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}

/*
 * Connects ShopInfoFragment's view fields and its onClick handler to views found under a given
 * root view, and undoes that in unbind. The constructor looks up each id, fails if a required view
 * is missing or has the wrong type, keeps the five clickable views, and gives each a debouncing
 * listener that forwards to target.onClick. unbind nulls the fragment's view fields, removes those
 * listeners, and may run only once per binding.
 */
package com.dorrivel.iacu.ui.fragment.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ShopInfoFragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, which also marks this binding as used up.
     */
    private ShopInfoFragment target;

    /**
     * The clickable views are kept so unbind can remove the listeners from exactly the views they
     * were set on.
     */
    private View viewInstant;
    private View viewCall;
    private View viewEndorse;
    private View viewFollow;
    private View viewInfoOrList;

    @UiThread
    public ShopInfoFragment_ViewBinding(final ShopInfoFragment target, View source) {
        this.target = target;

        View view;
        // The description text names the field and method in the error raised when the view is
        // absent.
        view = Utils.findRequiredView(source, R.id.instant, "field 'instant' and method 'onClick'");
        target.instant = Utils.castView(view, R.id.instant, "field 'instant'", TextView.class);
        viewInstant = view;
        // The debouncing listener drops a click that arrives before an earlier click has been
        // handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onClick'");
        target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that have no click handler are found and type-checked in a single call.
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
        target.gradeArea = Utils.findRequiredViewAsType(source, R.id.grade_area, "field 'gradeArea'", LinearLayout.class);
        target.medalArea = Utils.findRequiredViewAsType(source, R.id.medal_area, "field 'medalArea'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.endorse, "field 'endorse' and method 'onClick'");
        target.endorse = Utils.castView(view, R.id.endorse, "field 'endorse'", TextView.class);
        viewEndorse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
        target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contact_address, "field 'contactAddress'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.shopId = Utils.findRequiredViewAsType(source, R.id.shop_id, "field 'shopId'", TextView.class);
        target.shopMember = Utils.findRequiredViewAsType(source, R.id.shop_member, "field 'shopMember'", TextView.class);
        view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
        target.follow = Utils.castView(view, R.id.follow, "field 'follow'", TextView.class);
        viewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.endorseView = Utils.findRequiredViewAsType(source, R.id.endorse_view, "field 'endorseView'", RecyclerView.class);
        // info_or_list only gets a click listener, since the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.info_or_list, "method 'onClick'");
        viewInfoOrList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied before the field is cleared so the fields below can still be
        // reached, and a second unbind finds null and throws.
        ShopInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the fragment from holding on to views after its layout is gone.
        target.instant = null;
        target.call = null;
        target.bottomBar = null;
        target.gradeArea = null;
        target.medalArea = null;
        target.endorse = null;
        target.contactName = null;
        target.contactAddress = null;
        target.toolbar = null;
        target.shopImg = null;
        target.shopName = null;
        target.shopId = null;
        target.shopMember = null;
        target.follow = null;
        target.endorseView = null;

        // Removing each listener stops later clicks on these views from reaching the fragment.
        viewInstant.setOnClickListener(null);
        viewInstant = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
        viewEndorse.setOnClickListener(null);
        viewEndorse = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
        viewInfoOrList.setOnClickListener(null);
        viewInfoOrList = null;
    }
}

/*
 * Finds the tribe discount shop views inside a root view, stores them in the fragment's fields,
 * and sends clicks from seven views to the fragment's single onViewClicked method. The constructor
 * does every lookup at once; a missing id or a view of the wrong class makes the lookup throw, so
 * the layout must contain all of them. The fragment tells its click sources apart only by view id.
 * unbind reverses the constructor: it clears the fragment's fields and the stored views'
 * listeners, and works only once per binding.
 */
package com.dorrivel.shop_module.ui.fragment.management;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;

public class TribeDiscountShopFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private TribeDiscountShopFragment target;

    /**
     * Every view that gets a click listener is kept here, including withdraw, release and address,
     * which have no field on the fragment, so unbind can still detach their listeners.
     */
    private View addressView;
    private View releaseProductView;
    private View withdrawView;
    private View buyPendingGroupView;
    private View buyOrderView;
    private View sellOrderView;
    private View sellPendingGroupView;

    @UiThread
    public TribeDiscountShopFragment_ViewBinding(final TribeDiscountShopFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.sellTimeGroup = Utils.findRequiredViewAsType(source, R.id.sell_time_group, "field 'sellTimeGroup'", RadioGroup.class);
        target.sellUnpaid = Utils.findRequiredViewAsType(source, R.id.sell_unpaid, "field 'sellUnpaid'", TextView.class);
        target.sellOrderCount = Utils.findRequiredViewAsType(source, R.id.sell_order_count, "field 'sellOrderCount'", TextView.class);
        target.sellMoney = Utils.findRequiredViewAsType(source, R.id.sell_money, "field 'sellMoney'", TextView.class);
        target.buyTimeGroup = Utils.findRequiredViewAsType(source, R.id.buy_time_group, "field 'buyTimeGroup'", RadioGroup.class);
        target.buyBrowseProduct = Utils.findRequiredViewAsType(source, R.id.buy_browse_product, "field 'buyBrowseProduct'", TextView.class);
        target.buyUnpaid = Utils.findRequiredViewAsType(source, R.id.buy_unpaid, "field 'buyUnpaid'", TextView.class);
        target.buyOrderCount = Utils.findRequiredViewAsType(source, R.id.buy_order_count, "field 'buyOrderCount'", TextView.class);
        target.buyMoney = Utils.findRequiredViewAsType(source, R.id.buy_money, "field 'buyMoney'", TextView.class);
        target.sellPending = Utils.findRequiredViewAsType(source, R.id.sell_pending, "field 'sellPending'", TextView.class);
        View view;
        // Views that are both a field and a click target are found once and then cast, so the same
        // View instance gets the field value and the listener; the message names both uses.
        view = Utils.findRequiredView(source, R.id.sell_pending_group, "field 'sellPendingGroup' and method 'onViewClicked'");
        target.sellPendingGroup = Utils.castView(view, R.id.sell_pending_group, "field 'sellPendingGroup'", LinearLayout.class);
        // Kept only so unbind can remove this listener.
        sellPendingGroupView = view;
        // Each listener is a DebouncingOnClickListener whose doClick hands the clicked view to
        // onViewClicked, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sell_order, "field 'sellOrder' and method 'onViewClicked'");
        target.sellOrder = Utils.castView(view, R.id.sell_order, "field 'sellOrder'", TextView.class);
        sellOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.buyPending = Utils.findRequiredViewAsType(source, R.id.buy_pending, "field 'buyPending'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buy_order, "field 'buyOrder' and method 'onViewClicked'");
        target.buyOrder = Utils.castView(view, R.id.buy_order, "field 'buyOrder'", TextView.class);
        buyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_pending_group, "field 'buyPendingGroup' and method 'onViewClicked'");
        target.buyPendingGroup = Utils.castView(view, R.id.buy_pending_group, "field 'buyPendingGroup'", LinearLayout.class);
        buyPendingGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.releaseProductText = Utils.findRequiredViewAsType(source, R.id.release_product_text, "field 'releaseProductText'", TextView.class);
        // Withdraw is bound for clicks only; withdrawView is the sole reference kept to it.
        view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_release_product, "method 'onViewClicked'");
        releaseProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_address, "method 'onViewClicked'");
        addressView = view;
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
        // Reads target into a local, then throws if it is already null, so a second call fails
        // instead of clearing twice.
        TribeDiscountShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the binding is marked finished even if a later step
        // throws.
        this.target = null;

        // Nulling the fragment's fields leaves it holding no views from the layout this binding
        // was built on.
        target.balance = null;
        target.sellTimeGroup = null;
        target.sellUnpaid = null;
        target.sellOrderCount = null;
        target.sellMoney = null;
        target.buyTimeGroup = null;
        target.buyBrowseProduct = null;
        target.buyUnpaid = null;
        target.buyOrderCount = null;
        target.buyMoney = null;
        target.sellPending = null;
        target.sellPendingGroup = null;
        target.sellOrder = null;
        target.buyPending = null;
        target.buyOrder = null;
        target.buyPendingGroup = null;
        target.releaseProductText = null;

        // Removing each listener also drops the anonymous listener, which captures target; the
        // stored view references are then cleared.
        sellPendingGroupView.setOnClickListener(null);
        sellPendingGroupView = null;
        sellOrderView.setOnClickListener(null);
        sellOrderView = null;
        buyOrderView.setOnClickListener(null);
        buyOrderView = null;
        buyPendingGroupView.setOnClickListener(null);
        buyPendingGroupView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        releaseProductView.setOnClickListener(null);
        releaseProductView = null;
        addressView.setOnClickListener(null);
        addressView = null;
    }
}

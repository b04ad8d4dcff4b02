/*
 * Wires ShopOrderBuyAndSellsListActivity's fields. The one-argument constructor binds against the
 * activity window's decor view. The two-argument constructor looks up tabLayout and viewPager and
 * loads both tab-label arrays from resources. unbind clears only the two view fields, and it may
 * run once.
 */
package com.dorrivel.shop_module.ui.activity.management;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.shop_module.R;

public class ShopOrderBuyAndSellsListActivity_ViewBinding implements Unbinder {
    private ShopOrderBuyAndSellsListActivity target;

    @UiThread
    public ShopOrderBuyAndSellsListActivity_ViewBinding(ShopOrderBuyAndSellsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopOrderBuyAndSellsListActivity_ViewBinding(ShopOrderBuyAndSellsListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name goes into that error message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

        Resources res = source.getContext().getResources();
        target.sellsTabs = res.getStringArray(R.array.shop_order_sells_list_state);
        target.buyTabs = res.getStringArray(R.array.shop_order_buy_list_state);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopOrderBuyAndSellsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first, so a later unbind call hits the check above and throws. The
        // string arrays are left assigned.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}

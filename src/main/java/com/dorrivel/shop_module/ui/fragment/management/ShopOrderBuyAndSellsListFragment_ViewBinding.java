/*
 * Binds the fragment's recyclerView and refresh fields to the R.id.recyclerView and R.id.refresh
 * views in the given root, failing if either is missing, and clears both fields on unbind.
 */
package com.dorrivel.shop_module.ui.fragment.management;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopOrderBuyAndSellsListFragment_ViewBinding implements Unbinder {
    private ShopOrderBuyAndSellsListFragment target;

    @UiThread
    public ShopOrderBuyAndSellsListFragment_ViewBinding(ShopOrderBuyAndSellsListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopOrderBuyAndSellsListFragment target = this.target;
        // A second unbind throws, because the first one has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
    }
}

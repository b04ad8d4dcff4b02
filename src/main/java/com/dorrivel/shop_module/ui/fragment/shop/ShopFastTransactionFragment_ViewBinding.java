/*
 * Connects a ShopFastTransactionFragment to its inflated views. The constructor finds the list and
 * the refresh layout by id and stores them in the fragment's fields. It also gives the
 * manage-center view a debounced click handler that calls onViewClicked. unbind undoes this and
 * can be called only once.
 */
package com.dorrivel.shop_module.ui.fragment.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFastTransactionFragment_ViewBinding implements Unbinder {
    private ShopFastTransactionFragment target;

    /**
     * The fragment has no field for this view, so it is kept here for unbind to remove its
     * listener.
     */
    private View view1807;

    @UiThread
    public ShopFastTransactionFragment_ViewBinding(final ShopFastTransactionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type, so a faulty
        // layout fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.shop_manage_center, "method 'onViewClicked'");
        view1807 = view;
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
        ShopFastTransactionFragment target = this.target;
        // The first unbind sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;

        view1807.setOnClickListener(null);
        view1807 = null;
    }
}

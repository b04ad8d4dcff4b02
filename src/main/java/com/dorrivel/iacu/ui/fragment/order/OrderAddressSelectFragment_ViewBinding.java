/*
 * Connects OrderAddressSelectFragment to its inflated layout. The constructor looks up
 * recyclerView and noData by id and assigns them to the fragment's fields. It also keeps the
 * new_address view and routes its clicks to the fragment's onClick. unbind reverses every step.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class OrderAddressSelectFragment_ViewBinding
        implements Unbinder {

    private OrderAddressSelectFragment target;

    private View view2131297611;

    @UiThread
    public OrderAddressSelectFragment_ViewBinding(final OrderAddressSelectFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.new_address, "method 'onClick'");
        view2131297611 = view;
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // does not open two editors.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAddressSelectFragment target = this.target;
        // A second unbind fails here because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noData = null;

        // Removing the listener drops the view's reference to the fragment.
        view2131297611.setOnClickListener(null);
        view2131297611 = null;
    }
}

/*
 * Connects OrderConfirmFragment to its layout. The constructor assigns orderNum and forwards
 * clicks on confirm_service, with the clicked view, to onClick(View). unbind clears the field and
 * the listener, and throws if called twice.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class OrderConfirmFragment_ViewBinding
        implements Unbinder {

    private OrderConfirmFragment target;

    private View view2131296688;

    @UiThread
    public OrderConfirmFragment_ViewBinding(final OrderConfirmFragment target, View source) {
        this.target = target;

        View view;
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm_service, "method 'onClick'");
        view2131296688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onClick switch on its id.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderConfirmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderNum = null;

        view2131296688.setOnClickListener(null);
        view2131296688 = null;
    }
}

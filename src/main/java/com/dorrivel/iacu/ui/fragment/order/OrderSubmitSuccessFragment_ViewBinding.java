/*
 * Binds the orderStatus and orderNum text fields of an OrderSubmitSuccessFragment and sends clicks
 * on my_order and home to its onClick(View). The two clickable views are held only so unbind() can
 * remove their listeners, and unbind() may run once.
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

public class OrderSubmitSuccessFragment_ViewBinding implements Unbinder {
  private OrderSubmitSuccessFragment target;

  /**
   * Holds the view with id my_order; it is used only by unbind().
   */
  private View mySubmitView;

  private View homeView;

  @UiThread
  public OrderSubmitSuccessFragment_ViewBinding(final OrderSubmitSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    // These two views have no fragment field; the fragment sees them only as the View passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onClick'");
    mySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'onClick'");
    homeView = view;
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
    // A second call throws, because the first call set target to null.
    OrderSubmitSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStatus = null;
    target.orderNum = null;

    mySubmitView.setOnClickListener(null);
    mySubmitView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}

/*
 * Binds OrderCreateActivity's toolbar title and address_manager views, and routes clicks on
 * address_manager to its onClick. The clicked view is kept in a field so unbind can detach the
 * listener and drop every reference. Unbind must run only once; a second call throws.
 */
package com.dorrivel.iacu.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class OrderCreateActivity_ViewBinding implements Unbinder {
  private OrderCreateActivity target;

  private View addressManagerView;

  @UiThread
  public OrderCreateActivity_ViewBinding(OrderCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCreateActivity_ViewBinding(final OrderCreateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_manager, "field 'addressManager' and method 'onClick'");
    target.addressManager = Utils.castView(view, R.id.address_manager, "field 'addressManager'", TextView.class);
    addressManagerView = view;
    // The debouncing listener ignores clicks that arrive right after one already handled, so a
    // quick double tap cannot open AddressManagerActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.addressManager = null;

    // Removing the listener stops the anonymous class from keeping the activity reachable through
    // the view.
    addressManagerView.setOnClickListener(null);
    addressManagerView = null;
  }
}

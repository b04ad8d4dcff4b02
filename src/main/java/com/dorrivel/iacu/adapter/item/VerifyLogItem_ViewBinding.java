/*
 * Looks up the order number, price and time views of a VerifyLogItem row by id and nulls them on
 * unbind.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class VerifyLogItem_ViewBinding implements Unbinder {
  private VerifyLogItem target;

  @UiThread
  public VerifyLogItem_ViewBinding(VerifyLogItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyLogItem target = this.target;
    // Calling unbind again throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNum = null;
    target.price = null;
    target.time = null;
  }
}

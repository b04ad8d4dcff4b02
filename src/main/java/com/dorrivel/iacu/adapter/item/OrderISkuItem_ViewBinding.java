/*
 * Binds an OrderISkuItem's single skuVal text view from the source view in the constructor and
 * clears it in unbind, which throws IllegalStateException if the binding was already cleared.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class OrderISkuItem_ViewBinding implements Unbinder {
  private OrderISkuItem target;

  @UiThread
  public OrderISkuItem_ViewBinding(OrderISkuItem target, View source) {
    this.target = target;

    target.skuVal = Utils.findRequiredViewAsType(source, R.id.sku_val, "field 'skuVal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderISkuItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuVal = null;
  }
}

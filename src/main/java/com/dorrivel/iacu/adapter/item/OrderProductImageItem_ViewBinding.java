/*
 * Assigns OrderProductImageItem's single image field from an inflated cell and clears it again on
 * unbind.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class OrderProductImageItem_ViewBinding implements Unbinder {
  private OrderProductImageItem target;

  @UiThread
  public OrderProductImageItem_ViewBinding(OrderProductImageItem target, View source) {
    this.target = target;

    // Fails at bind time if source has no product_image view or that view is not an ImageView.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductImageItem target = this.target;
    // A repeated unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
  }
}

/*
 * Connects a ProductItem to its row layout by finding the image, name, price and distance views by
 * id and assigning them to its fields; a missing or mistyped view throws. unbind nulls the fields.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ProductItem_ViewBinding implements Unbinder {
  private ProductItem target;

  @UiThread
  public ProductItem_ViewBinding(ProductItem target, View source) {
    this.target = target;

    target.plImage = Utils.findRequiredViewAsType(source, R.id.pl_image, "field 'plImage'", ImageView.class);
    target.plName = Utils.findRequiredViewAsType(source, R.id.pl_name, "field 'plName'", TextView.class);
    target.plPrice = Utils.findRequiredViewAsType(source, R.id.pl_price, "field 'plPrice'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.plImage = null;
    target.plName = null;
    target.plPrice = null;
    target.distance = null;
  }
}

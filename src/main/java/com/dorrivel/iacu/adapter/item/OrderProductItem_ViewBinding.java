/*
 * Looks up OrderProductItem's five views by id in an inflated row and assigns them to its fields.
 * unbind nulls the same fields and may be called only once.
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

public class OrderProductItem_ViewBinding implements Unbinder {
  private OrderProductItem target;

  @UiThread
  public OrderProductItem_ViewBinding(OrderProductItem target, View source) {
    this.target = target;

    // Each call fails with a message naming the field if the id is missing from source or the view
    // has another type. The row layout must therefore contain image, product_name, product_count,
    // price and sku_area.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'productCount'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.skuArea = Utils.findRequiredViewAsType(source, R.id.sku_area, "field 'skuArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductItem target = this.target;
    // target doubles as the released flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.productName = null;
    target.productCount = null;
    target.price = null;
    target.skuArea = null;
  }
}

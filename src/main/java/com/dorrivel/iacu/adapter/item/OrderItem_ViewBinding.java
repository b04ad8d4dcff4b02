/*
 * Connects OrderItem's annotated fields to the views of an inflated row and routes both buttons'
 * clicks to OrderItem.onClick. The constructor looks up each id in source, casts the view and
 * stores it on the target. unbind undoes this by nulling those fields and detaching the click
 * listeners, and it may run only once.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class OrderItem_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the bindings as already released.
   */
  private OrderItem target;

  /**
   * The two button views are kept here so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View orderOtherEditView;

  private View orderEditView;

  @UiThread
  public OrderItem_ViewBinding(final OrderItem target, View source) {
    this.target = target;

    View view;
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.llSimpleProduct = Utils.findRequiredViewAsType(source, R.id.ll_simple_product, "field 'llSimpleProduct'", LinearLayout.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'productCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_other_edit, "field 'orderOtherEdit' and method 'onClick'");
    target.orderOtherEdit = Utils.castView(view, R.id.order_other_edit, "field 'orderOtherEdit'", Button.class);
    orderOtherEditView = view;
    // DebouncingOnClickListener drops a repeat click that comes in quick succession before passing
    // the click to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_edit, "field 'orderEdit' and method 'onClick'");
    target.orderEdit = Utils.castView(view, R.id.order_edit, "field 'orderEdit'", Button.class);
    orderEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderM = Utils.findRequiredViewAsType(source, R.id.order_m, "field 'orderM'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItem target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.orderStatus = null;
    target.productImage = null;
    target.productName = null;
    target.llSimpleProduct = null;
    target.imageList = null;
    target.productCount = null;
    target.orderOtherEdit = null;
    target.orderEdit = null;
    target.orderM = null;

    // Detaching the listeners stops the buttons from keeping a reference to the target.
    orderOtherEditView.setOnClickListener(null);
    orderOtherEditView = null;
    orderEditView.setOnClickListener(null);
    orderEditView = null;
  }
}

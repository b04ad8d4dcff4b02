/*
 * Connects ShopOrderDetailFragment's fields and click handler to a view tree and releases them
 * again. The constructor finds each required view by its id, stores it in the fragment and
 * attaches a shared click listener to the product image and both buttons, calling onViewClicked.
 * It keeps those three views so unbind can detach their listeners after clearing every field in
 * the fragment.
 */
package com.dorrivel.shop_module.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;

public class ShopOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private ShopOrderDetailFragment target;

  /**
   * Held apart from the fragment field so its listener can still be removed after the field is
   * cleared.
   */
  private View viewProductImage;

  private View viewLeftBtn;

  private View viewRightBtn;

  @UiThread
  public ShopOrderDetailFragment_ViewBinding(final ShopOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSn'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'orderAddress'", TextView.class);
    target.orderShop = Utils.findRequiredViewAsType(source, R.id.order_shop, "field 'orderShop'", TextView.class);
    // The image is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.product_image, "field 'productImage' and method 'onViewClicked'");
    target.productImage = Utils.castView(view, R.id.product_image, "field 'productImage'", ImageView.class);
    viewProductImage = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so one tap starts the action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomArea = Utils.findRequiredViewAsType(source, R.id.bottom_area, "field 'bottomArea'", LinearLayout.class);
    target.noteInfo = Utils.findRequiredViewAsType(source, R.id.note_info, "field 'noteInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSn = null;
    target.orderStatus = null;
    target.orderAddress = null;
    target.orderShop = null;
    target.productImage = null;
    target.productName = null;
    target.productPrice = null;
    target.productNum = null;
    target.recyclerview = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.bottomArea = null;
    target.noteInfo = null;

    viewProductImage.setOnClickListener(null);
    viewProductImage = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
  }
}

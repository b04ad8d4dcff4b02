/*
 * Wires a ShopProductItem to its inflated row through ButterKnife's Utils. The constructor looks
 * up every annotated view by id and casts it to its declared type. It installs debouncing click
 * listeners on the three action views, each calling onViewClicked, and reads the two format
 * strings from resources. The action views are also kept in fields so unbind can detach their
 * listeners, and unbind nulls every view reference on the target and may run only once.
 */
package com.dorrivel.shop_module.item.managment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;

public class ShopProductItem_ViewBinding implements Unbinder {
  private ShopProductItem target;

  private View topAndBottomView;
  private View deleteGoodsView;
  private View editProductView;

  @UiThread
  public ShopProductItem_ViewBinding(final ShopProductItem target, View source) {
    this.target = target;

    View view;
    target.creationTime = Utils.findRequiredViewAsType(source, R.id.creation_time, "field 'creationTime'", TextView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.inventory = Utils.findRequiredViewAsType(source, R.id.inventory, "field 'inventory'", TextView.class);
    // Clickable views are first found as plain View and then cast, so the same instance is
    // assigned to the field and kept here for removing its listener later.
    view = Utils.findRequiredView(source, R.id.top_and_bottom, "field 'topAndBottom' and method 'onViewClicked'");
    target.topAndBottom = Utils.castView(view, R.id.top_and_bottom, "field 'topAndBottom'", Button.class);
    topAndBottomView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // double tap on toggle or delete reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_goods, "field 'deleteGoods' and method 'onViewClicked'");
    target.deleteGoods = Utils.castView(view, R.id.delete_goods, "field 'deleteGoods'", Button.class);
    deleteGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.referencePrice = Utils.findRequiredViewAsType(source, R.id.reference_price, "field 'referencePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_product, "field 'editProduct' and method 'onViewClicked'");
    target.editProduct = Utils.castView(view, R.id.edit_product, "field 'editProduct'", TextView.class);
    editProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The strings are read through the row's own context, so they follow its resource
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.createTime = res.getString(R.string.create_time);
    target.inventoryText = res.getString(R.string.inventory_text);
  }

  /**
   * Clearing target first makes a second call throw instead of unbinding twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopProductItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creationTime = null;
    target.productImg = null;
    target.productName = null;
    target.price = null;
    target.inventory = null;
    target.topAndBottom = null;
    target.deleteGoods = null;
    target.referencePrice = null;
    target.editProduct = null;

    // Listeners are removed through the stored views because the target's matching fields were
    // already nulled above.
    topAndBottomView.setOnClickListener(null);
    topAndBottomView = null;
    deleteGoodsView.setOnClickListener(null);
    deleteGoodsView = null;
    editProductView.setOnClickListener(null);
    editProductView = null;
  }
}

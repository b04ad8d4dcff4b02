/*
 * Attaches a SimpleStoreItem to its inflated cell. The constructor looks up the three text views
 * by id as required views and loads the three icon TypedArrays from the cell's resources. unbind,
 * allowed once, clears the target reference and the three view fields.
 */
package com.dorrivel.shop_module.item.managment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;

public class SimpleStoreItem_ViewBinding implements Unbinder {
  private SimpleStoreItem target;

  @UiThread
  public SimpleStoreItem_ViewBinding(SimpleStoreItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Each array is obtained once per binding and read by convert through getResourceId at the
    // cell's position.
    target.shopMyShowIconList = res.obtainTypedArray(R.array.shop_my_show_icon_list);
    target.shopMySimpleStoreIconList = res.obtainTypedArray(R.array.shop_my_simple_store_icon_list);
    target.shopSettingIconList = res.obtainTypedArray(R.array.shop_setting_icon_list);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleStoreItem target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.size = null;
    target.orderStatus = null;
  }
}

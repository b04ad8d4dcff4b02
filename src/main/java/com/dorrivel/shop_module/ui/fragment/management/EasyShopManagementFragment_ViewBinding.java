/*
 * Connects EasyShopManagementFragment to its inflated view. The constructor looks up recyclerView
 * and refresh by id, throwing if either is missing or has the wrong type. It then fills the four
 * TypedArray fields from the resources of the view's context. unbind detaches the fragment, resets
 * the two view fields and refuses a second call.
 */
package com.dorrivel.shop_module.ui.fragment.management;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EasyShopManagementFragment_ViewBinding implements Unbinder {
  private EasyShopManagementFragment target;

  @UiThread
  public EasyShopManagementFragment_ViewBinding(EasyShopManagementFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // All four arrays come from the same Resources; the fragment reads string resource ids from
    // them through getResourceId.
    target.shopManagementList = res.obtainTypedArray(R.array.shop_management_list);
    target.shopMyShowList = res.obtainTypedArray(R.array.shop_my_show_list);
    target.shopMySimpleStoreList = res.obtainTypedArray(R.array.shop_my_simple_store_list);
    target.shopSettingList = res.obtainTypedArray(R.array.shop_setting_list);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyShopManagementFragment target = this.target;
    // The target reference serves as the bound flag: it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two view fields are reset; the TypedArray fields keep their values.
    target.recyclerView = null;
    target.refresh = null;
  }
}

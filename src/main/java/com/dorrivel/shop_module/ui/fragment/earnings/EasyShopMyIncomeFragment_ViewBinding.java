/*
 * Butter Knife binding for EasyShopMyIncomeFragment. The constructor finds the list and the
 * refresh layout in the inflated view and assigns them to the fragment's fields, and unbind clears
 * them again. Binding must happen before the fragment uses those fields.
 */
package com.dorrivel.shop_module.ui.fragment.earnings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EasyShopMyIncomeFragment_ViewBinding  implements Unbinder {
  private EasyShopMyIncomeFragment target;

  @UiThread
  public EasyShopMyIncomeFragment_ViewBinding(EasyShopMyIncomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, and the message names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyShopMyIncomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

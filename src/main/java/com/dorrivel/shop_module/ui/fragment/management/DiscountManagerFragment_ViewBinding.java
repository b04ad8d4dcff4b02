/*
 * Butter Knife binding for DiscountManagerFragment. The constructor assigns the tribe list and the
 * refresh layout from the inflated view, and unbind nulls them and releases the target. It must
 * run before init uses those fields.
 */
package com.dorrivel.shop_module.ui.fragment.management;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountManagerFragment_ViewBinding implements Unbinder {
  private DiscountManagerFragment target;

  @UiThread
  public DiscountManagerFragment_ViewBinding(DiscountManagerFragment target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a RecyclerView, naming the field in the
    // message.
    target.tribeList = Utils.findRequiredViewAsType(source, R.id.tribe_list, "field 'tribeList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountManagerFragment target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tribeList = null;
    target.refresh = null;
  }
}

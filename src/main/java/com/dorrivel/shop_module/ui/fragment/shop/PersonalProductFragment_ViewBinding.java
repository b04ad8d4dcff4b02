/*
 * Connects PersonalProductFragment's recyclerView and refresh fields to views found under the
 * given root, and unbind clears them again.
 */
package com.dorrivel.shop_module.ui.fragment.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalProductFragment_ViewBinding implements Unbinder {
  private PersonalProductFragment target;

  @UiThread
  public PersonalProductFragment_ViewBinding(PersonalProductFragment target, View source) {
    // The target is kept so unbind can null its fields later.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalProductFragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

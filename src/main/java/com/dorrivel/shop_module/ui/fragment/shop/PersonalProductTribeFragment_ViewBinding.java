/*
 * Connects PersonalProductTribeFragment's recyclerView and refresh fields to views under the given
 * root, and unbind clears them.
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

public class PersonalProductTribeFragment_ViewBinding implements Unbinder {
  private PersonalProductTribeFragment target;

  @UiThread
  public PersonalProductTribeFragment_ViewBinding(PersonalProductTribeFragment target,
      View source) {
    // The target is kept only so unbind can null its fields.
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalProductTribeFragment target = this.target;
    // Calling unbind twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

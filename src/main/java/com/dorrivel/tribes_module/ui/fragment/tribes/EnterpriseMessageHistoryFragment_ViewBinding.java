/*
 * Connects EnterpriseMessageHistoryFragment's two annotated fields to views in the inflated layout
 * and clears them again. Each lookup is required, so the constructor fails if a view with that id
 * and type is missing. unbind may be called only once.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnterpriseMessageHistoryFragment_ViewBinding implements Unbinder {
  private EnterpriseMessageHistoryFragment target;

  @UiThread
  public EnterpriseMessageHistoryFragment_ViewBinding(EnterpriseMessageHistoryFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseMessageHistoryFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

/*
 * Binds PoliciesRegulationsFragment's RecyclerView and SmartRefreshLayout from the inflated view
 * by id, and nulls both fields again in unbind.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PoliciesRegulationsFragment_ViewBinding implements Unbinder {
  private PoliciesRegulationsFragment target;

  @UiThread
  public PoliciesRegulationsFragment_ViewBinding(PoliciesRegulationsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliciesRegulationsFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

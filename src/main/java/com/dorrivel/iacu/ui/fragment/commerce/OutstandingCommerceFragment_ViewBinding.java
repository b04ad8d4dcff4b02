/*
 * Finds the recycler view and the refresh layout in the fragment's inflated view and stores them
 * in its fields. unbind clears the target reference and nulls both fields, and a second call
 * throws.
 */
package com.dorrivel.iacu.ui.fragment.commerce;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OutstandingCommerceFragment_ViewBinding implements Unbinder {
  private OutstandingCommerceFragment target;

  @UiThread
  public OutstandingCommerceFragment_ViewBinding(OutstandingCommerceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted description names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutstandingCommerceFragment target = this.target;
    // The target is cleared first, so any later call fails here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

/*
 * Attaches the fragment's two view fields to views found by id in its layout and clears them again
 * on unbind. Each lookup throws if the id is missing or the view has another type, and a second
 * unbind call throws.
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

public class GovernmentSupportFragment_ViewBinding implements Unbinder {
  private GovernmentSupportFragment target;

  @UiThread
  public GovernmentSupportFragment_ViewBinding(GovernmentSupportFragment target, View source) {
    this.target = target;

    // The string names the field in the exception message when the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernmentSupportFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

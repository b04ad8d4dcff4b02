/*
 * Attaches HeadlineAllFragment's RecyclerView and SmartRefreshLayout fields to views found by id
 * and type in the inflated layout; a missing id or a wrong view type makes the lookup throw.
 * unbind nulls both fields and works once, throwing IllegalStateException on a repeat call.
 */
package com.dorrivel.iacu.ui.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeadlineAllFragment_ViewBinding implements Unbinder {
  private HeadlineAllFragment target;

  @UiThread
  public HeadlineAllFragment_ViewBinding(HeadlineAllFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a second unbind hit the guard above.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

/*
 * Attaches DiscoverFragment's RecyclerView and SmartRefreshLayout fields to views found by id and
 * type in the inflated layout. It also loads discover_name_list as a TypedArray from the source
 * view's resources. unbind nulls the two view fields and works only once; discoverNameList stays
 * set.
 */
package com.dorrivel.iacu.ui.fragment.main;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The array comes from the source view's context, so it is ready as soon as binding finishes,
    // before init or initData read it.
    Context context = source.getContext();
    target.discoverNameList = context.getResources().obtainTypedArray(R.array.discover_name_list);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

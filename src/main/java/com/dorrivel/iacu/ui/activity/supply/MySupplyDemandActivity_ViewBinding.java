/*
 * Assigns the activity's two @BindView fields from views found by id under the given root, which
 * defaults to the window's decor view. findRequiredViewAsType fails when a view is missing or has
 * the wrong type. unbind nulls those fields and releases the activity reference.
 */
package com.dorrivel.iacu.ui.activity.supply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySupplyDemandActivity_ViewBinding implements Unbinder {
  private MySupplyDemandActivity activity;

  @UiThread
  public MySupplyDemandActivity_ViewBinding(MySupplyDemandActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MySupplyDemandActivity_ViewBinding(MySupplyDemandActivity activity, View source) {
    this.activity = activity;

    activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySupplyDemandActivity activity = this.activity;
    // The reference is cleared on the first unbind, so a second call throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.smartRefreshLayout = null;
    activity.recyclerView = null;
  }
}

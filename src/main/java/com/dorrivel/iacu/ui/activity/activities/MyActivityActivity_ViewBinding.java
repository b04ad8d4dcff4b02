/*
 * Assigns MyActivityActivity's toolbar title, recycler view and refresh layout from its layout,
 * searching the window's decor view when no source view is given. unbind nulls those three fields
 * and throws IllegalStateException if called again.
 */
package com.dorrivel.iacu.ui.activity.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyActivityActivity_ViewBinding implements Unbinder {
  private MyActivityActivity target;

  @UiThread
  public MyActivityActivity_ViewBinding(MyActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivityActivity_ViewBinding(MyActivityActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of touching
    // the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}

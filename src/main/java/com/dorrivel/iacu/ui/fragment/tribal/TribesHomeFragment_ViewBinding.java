/*
 * Binds the list and refresh layout of TribesHomeFragment by view id and clears them on unbind. A
 * second unbind throws, which marks the bindings as already cleared.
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

public class TribesHomeFragment_ViewBinding implements Unbinder {
  private TribesHomeFragment target;

  @UiThread
  public TribesHomeFragment_ViewBinding(TribesHomeFragment target, View source) {
    this.target = target;

    target.myActivitiesList = Utils.findRequiredViewAsType(source, R.id.my_activities_list, "field 'myActivitiesList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribesHomeFragment target = this.target;
    // target is nulled below, so this check makes a repeated unbind fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActivitiesList = null;
    target.refresh = null;
  }
}

/*
 * Binds MyRequirementListFragment's list, refresh layout, empty-state layout and reminder text
 * fields to their views, and clears them again in unbind.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRequirementListFragment_ViewBinding implements Unbinder {
  private MyRequirementListFragment target;

  @UiThread
  public MyRequirementListFragment_ViewBinding(MyRequirementListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type, so a layout change fails here rather than later with a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.informationEmpty = Utils.findRequiredViewAsType(source, R.id.information_empty, "field 'informationEmpty'", RelativeLayout.class);
    target.hintReminder = Utils.findRequiredViewAsType(source, R.id.hint_reminder, "field 'hintReminder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRequirementListFragment target = this.target;
    // The target is cleared first, so a second unbind call always throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.informationEmpty = null;
    target.hintReminder = null;
  }
}

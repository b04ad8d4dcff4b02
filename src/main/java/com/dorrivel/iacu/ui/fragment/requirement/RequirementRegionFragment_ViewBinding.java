/*
 * Finds the regionList RecyclerView in RequirementRegionFragment's layout by id, failing if it is
 * missing or of another type, and sets it on the fragment; unbind clears that field again.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RequirementRegionFragment_ViewBinding implements Unbinder {
  private RequirementRegionFragment target;

  @UiThread
  public RequirementRegionFragment_ViewBinding(RequirementRegionFragment target, View source) {
    this.target = target;

    target.regionList = Utils.findRequiredViewAsType(source, R.id.region_list, "field 'regionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementRegionFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionList = null;
  }
}

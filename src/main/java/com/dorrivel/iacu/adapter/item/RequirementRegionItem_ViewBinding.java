/*
 * Attaches RequirementRegionItem's name view: the constructor finds R.id.name in the row and
 * stores it, and unbind nulls it and the target.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RequirementRegionItem_ViewBinding implements Unbinder {
  private RequirementRegionItem target;

  @UiThread
  public RequirementRegionItem_ViewBinding(RequirementRegionItem target, View source) {
    this.target = target;

    // Throws if the row has no name view or it is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementRegionItem target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}

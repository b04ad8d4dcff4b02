/*
 * Connects the item's name field to the TextView with id name in the inflated row, and clears that
 * field again on unbind.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ActivitiesHistoryItem_ViewBinding implements Unbinder {
  private ActivitiesHistoryItem target;

  @UiThread
  public ActivitiesHistoryItem_ViewBinding(ActivitiesHistoryItem target, View source) {
    this.target = target;

    // Fails with an exception if the row has no view with this id, or if that view is not a
    // TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesHistoryItem target = this.target;
    // The first call sets target to null, so a second unbind throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}

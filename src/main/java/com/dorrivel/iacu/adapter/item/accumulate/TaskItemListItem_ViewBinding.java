/*
 * Connects a TaskItemListItem to its row layout: the constructor looks up the name, the claimed
 * label, the points text and the claim button in source and assigns them to the item's fields, and
 * unbind clears them again.
 */
package com.dorrivel.iacu.adapter.item.accumulate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class TaskItemListItem_ViewBinding implements Unbinder {
  private TaskItemListItem target;

  @UiThread
  public TaskItemListItem_ViewBinding(TaskItemListItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, and the
    // quoted field name goes into that message.
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
    target.textGot = Utils.findRequiredViewAsType(source, R.id.text_got, "field 'textGot'", TextView.class);
    target.textPoints = Utils.findRequiredViewAsType(source, R.id.text_points, "field 'textPoints'", TextView.class);
    target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskItemListItem target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskName = null;
    target.textGot = null;
    target.textPoints = null;
    target.btnGet = null;
  }
}

/*
 * Connects a TaskListItem to its layout: the constructor finds the group name text, the nested
 * RecyclerView and the toggle ImageView in source and stores them on the item, and unbind drops
 * those references.
 */
package com.dorrivel.iacu.adapter.item.accumulate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class TaskListItem_ViewBinding implements Unbinder {
  private TaskListItem target;

  @UiThread
  public TaskListItem_ViewBinding(TaskListItem target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the error names the field
    // from the quoted string.
    target.taskItemName = Utils.findRequiredViewAsType(source, R.id.task_item_name, "field 'taskItemName'", TextView.class);
    target.taskItemList = Utils.findRequiredViewAsType(source, R.id.task_item_list, "field 'taskItemList'", RecyclerView.class);
    target.taskControl = Utils.findRequiredViewAsType(source, R.id.task_control, "field 'taskControl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListItem target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskItemName = null;
    target.taskItemList = null;
    target.taskControl = null;
  }
}

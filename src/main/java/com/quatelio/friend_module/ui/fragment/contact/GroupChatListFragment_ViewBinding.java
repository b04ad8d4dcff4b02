/*
 * Assigns GroupChatListFragment's list and refresh layout from the given root and clears them
 * again in unbind; it binds no click handlers.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.friend_module.R;

public class GroupChatListFragment_ViewBinding implements Unbinder {
  private GroupChatListFragment target;

  @UiThread
  public GroupChatListFragment_ViewBinding(GroupChatListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatListFragment target = this.target;
    // A second call to unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

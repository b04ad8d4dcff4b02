/*
 * Connects AddFriendsListFragment's recyclerView and refresh fields to views in its inflated
 * layout, and clears them again on unbind. unbind may run only once: a second call finds target
 * null and throws IllegalStateException.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.friend_module.R;

public class AddFriendsListFragment_ViewBinding implements Unbinder {
  private AddFriendsListFragment target;

  @UiThread
  public AddFriendsListFragment_ViewBinding(AddFriendsListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

/*
 * Connects GroupChatMembersFragment's view fields and click handler to a view tree, and detaches
 * them again. The constructor looks up recyclerView and more_member in source, casting each to its
 * field type, and sends more_member clicks through a debouncing listener to onViewClicked. unbind
 * nulls those fields and removes the listener, and it throws if it is called a second time.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;

public class GroupChatMembersFragment_ViewBinding implements Unbinder {
  private GroupChatMembersFragment target;

  private View view;

  @UiThread
  public GroupChatMembersFragment_ViewBinding(final GroupChatMembersFragment target, View source) {
    this.target = target;

    View clickable;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // more_member is both a field and a click target, so it is looked up once and kept in view so
    // that unbind can remove its listener.
    clickable = Utils.findRequiredView(source, R.id.more_member, "field 'moreMember' and method 'onViewClicked'");
    target.moreMember = Utils.castView(clickable, R.id.more_member, "field 'moreMember'", RelativeLayout.class);
    view = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatMembersFragment target = this.target;
    // A second unbind finds target already null and fails rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.moreMember = null;

    view.setOnClickListener(null);
    view = null;
  }
}

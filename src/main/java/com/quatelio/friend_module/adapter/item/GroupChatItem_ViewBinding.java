/*
 * Looks up avatar and name in a row view for GroupChatItem and clears both on unbind. A second
 * unbind throws because target is already null.
 */
package com.quatelio.friend_module.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.view.NineGridImageView;

public class GroupChatItem_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private GroupChatItem target;

  @UiThread
  public GroupChatItem_ViewBinding(GroupChatItem target, View source) {
    this.target = target;

    // Each lookup requires the id in source with a matching view type; the string names the field
    // in the error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", NineGridImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
  }
}

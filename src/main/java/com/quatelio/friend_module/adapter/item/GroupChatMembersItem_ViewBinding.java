/*
 * Fills GroupChatMembersItem's image and name fields from a row view and nulls them again in
 * unbind. unbind may run once; a second call throws IllegalStateException.
 */
package com.quatelio.friend_module.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;

public class GroupChatMembersItem_ViewBinding implements Unbinder {
  private GroupChatMembersItem target;

  @UiThread
  public GroupChatMembersItem_ViewBinding(GroupChatMembersItem target, View source) {
    this.target = target;

    // Lookups fail at once if members_image or members_name is missing or has another type.
    target.membersImage = Utils.findRequiredViewAsType(source, R.id.members_image, "field 'membersImage'", ImageView.class);
    target.membersName = Utils.findRequiredViewAsType(source, R.id.members_name, "field 'membersName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatMembersItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above detect a repeated unbind.
    this.target = null;

    target.membersImage = null;
    target.membersName = null;
  }
}

/*
 * Connects AddFriendsItem's annotated fields to the views in a row layout and clears them again
 * later. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind drops every reference and may run once: a second call finds target already null and
 * throws.
 */
package com.quatelio.friend_module.adapter.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.EaseImageView;
import com.quatelio.friend_module.R;

public class AddFriendsItem_ViewBinding implements Unbinder {
  /**
   * Holds the item until unbind; null afterwards marks the bindings as cleared.
   */
  private AddFriendsItem target;

  @UiThread
  public AddFriendsItem_ViewBinding(AddFriendsItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // naming the field in the message.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", EaseImageView.class);
    target.friendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friendName'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.friendState = Utils.findRequiredViewAsType(source, R.id.friend_state, "field 'friendState'", TextView.class);
    target.addFriends = Utils.findRequiredViewAsType(source, R.id.add_friends, "field 'addFriends'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendsItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.headImage = null;
    target.friendName = null;
    target.message = null;
    target.friendState = null;
    target.addFriends = null;
  }
}

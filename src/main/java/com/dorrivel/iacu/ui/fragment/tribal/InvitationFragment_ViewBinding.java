/*
 * Wires the fragment's RecyclerView and loads its four label and icon TypedArrays from the view's
 * resources. unbind releases all of them.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class InvitationFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which nulls it to mark the bindings as cleared.
   */
  private InvitationFragment target;

  @UiThread
  public InvitationFragment_ViewBinding(InvitationFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_view of type RecyclerView, so the fragment's layout
    // must contain one.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Taken from the source view's context, so the arrays follow that context's configuration.
    Resources res = source.getContext().getResources();
    target.tribesInvitingFriends = res.obtainTypedArray(R.array.tribes_inviting_friends);
    target.tribesInvitingFriendsIcon = res.obtainTypedArray(R.array.tribes_inviting_friends_icon);
    target.invitingManager = res.obtainTypedArray(R.array.tribes_inviting_friends_manager);
    target.invitingIconManager = res.obtainTypedArray(R.array.tribes_inviting_friends_icon_manager);
  }

  /**
   * Clears recyclerView and recycles the arrays. A second call throws, since target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    // Each array is recycled before its field is nulled. After unbind the fragment must not read
    // them, for example through setupInvitingList.
    target.tribesInvitingFriends.recycle();
    target.tribesInvitingFriends = null;
    target.tribesInvitingFriendsIcon.recycle();
    target.tribesInvitingFriendsIcon = null;
    target.invitingManager.recycle();
    target.invitingManager = null;
    target.invitingIconManager.recycle();
    target.invitingIconManager = null;
  }
}

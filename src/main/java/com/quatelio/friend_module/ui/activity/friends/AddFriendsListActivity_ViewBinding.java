/*
 * Binds the add_friends icon of AddFriendsListActivity to its field and to the no-argument
 * onViewClicked through a debouncing listener. unbind clears the field and the listener, and
 * throws IllegalStateException if called twice.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;

public class AddFriendsListActivity_ViewBinding implements Unbinder {
  private AddFriendsListActivity target;

  private View viewAddFriends;

  @UiThread
  public AddFriendsListActivity_ViewBinding(AddFriendsListActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendsListActivity_ViewBinding(final AddFriendsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_friends, "field 'addFriends' and method 'onViewClicked'");
    target.addFriends = Utils.castView(view, R.id.add_friends, "field 'addFriends'", ImageView.class);
    viewAddFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, since the activity method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.addFriends = null;

    viewAddFriends.setOnClickListener(null);
    viewAddFriends = null;
  }
}

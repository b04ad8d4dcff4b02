/*
 * Connects AddFriendVerityActivity to its layout. It assigns the message field and the clear icon,
 * and routes clicks on clear, send and back through debouncing listeners to onViewClicked with the
 * clicked view. The clickable views are kept in private fields so unbind can detach their
 * listeners and clear the activity's fields; a second unbind throws IllegalStateException.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.quatelio.friend_module.R;

public class AddFriendVerityActivity_ViewBinding implements Unbinder {
  private AddFriendVerityActivity target;

  private View viewClear;

  private View viewSend;

  private View viewBack;

  @UiThread
  public AddFriendVerityActivity_ViewBinding(AddFriendVerityActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendVerityActivity_ViewBinding(final AddFriendVerityActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails with an exception that names the field.
    target.verityMsg = Utils.findRequiredViewAsType(source, R.id.verity_msg, "field 'verityMsg'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Send has no field in the activity; only its listener is registered.
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendVerityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verityMsg = null;
    target.clear = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

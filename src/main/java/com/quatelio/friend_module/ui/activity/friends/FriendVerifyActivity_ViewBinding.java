/*
 * Binds FriendVerifyActivity's views and clicks to its layout. The constructor finds the send
 * button, the sendInfo edit field and the emptyText image, stores them in the activity's fields,
 * and wires both clickable views to the activity's single onViewClicked(View) handler. unbind
 * undoes all of this and may run only once per binding.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.quatelio.friend_module.R;

public class FriendVerifyActivity_ViewBinding implements Unbinder {
  private FriendVerifyActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's send field has
   * been nulled.
   */
  private View sendView;

  private View emptyTextView;

  @UiThread
  public FriendVerifyActivity_ViewBinding(FriendVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendVerifyActivity_ViewBinding(final FriendVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    // The debouncing listener drops taps that follow another within its short window. The clicked
    // view is passed on, so the shared handler receives whichever view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sendInfo = Utils.findRequiredViewAsType(source, R.id.send_info, "field 'sendInfo'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyText' and method 'onViewClicked'");
    target.emptyText = Utils.castView(view, R.id.empty_text, "field 'emptyText'", ImageView.class);
    emptyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendVerifyActivity target = this.target;
    // A second unbind fails here rather than touching views of a binding that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send = null;
    target.sendInfo = null;
    target.emptyText = null;

    sendView.setOnClickListener(null);
    sendView = null;
    emptyTextView.setOnClickListener(null);
    emptyTextView = null;
  }
}

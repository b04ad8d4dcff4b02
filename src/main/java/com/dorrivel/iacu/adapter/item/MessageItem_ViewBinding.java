/*
 * Binds MessageItem's date, title and desc TextViews from the inflated row, each one required.
 * unbind nulls them and detaches the target, so a second unbind throws IllegalStateException.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class MessageItem_ViewBinding implements Unbinder {

  private MessageItem target;

  @UiThread
  public MessageItem_ViewBinding(MessageItem target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);

  }

  @Override @CallSuper
  public void unbind() {
    MessageItem target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.title = null;
    target.desc = null;
  }
}

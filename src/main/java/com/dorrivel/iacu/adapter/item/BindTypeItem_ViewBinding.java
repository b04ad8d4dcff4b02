/*
 * Assigns the title and state text views of a BindTypeItem and loads R.array.third_bind_icon as a
 * TypedArray. unbind clears the two views and throws IllegalStateException if it is called a
 * second time.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class BindTypeItem_ViewBinding implements Unbinder {
  private BindTypeItem target;

  @UiThread
  public BindTypeItem_ViewBinding(BindTypeItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bindState = Utils.findRequiredViewAsType(source, R.id.bind_state, "field 'bindState'", TextView.class);
    // Read from the row view's resources so that convert can fetch one drawable per position.
    target.iconArray = source.getContext().getResources().obtainTypedArray(R.array.third_bind_icon);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTypeItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bindState = null;
  }
}

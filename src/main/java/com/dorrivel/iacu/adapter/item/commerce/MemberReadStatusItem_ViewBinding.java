/*
 * Connects a MemberReadStatusItem to its layout: the head text and name views are found in source
 * and stored on the item, and unbind sets them back to null.
 */
package com.dorrivel.iacu.adapter.item.commerce;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class MemberReadStatusItem_ViewBinding implements Unbinder {
  private MemberReadStatusItem target;

  @UiThread
  public MemberReadStatusItem_ViewBinding(MemberReadStatusItem target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view is not a TextView.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberReadStatusItem target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headText = null;
    target.name = null;
  }
}

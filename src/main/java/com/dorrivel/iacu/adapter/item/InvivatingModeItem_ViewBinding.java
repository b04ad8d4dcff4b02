/*
 * Connects an InvivatingModeItem to its row view by finding the title TextView, which throws if
 * the view is absent or of another type, and clears it on unbind.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class InvivatingModeItem_ViewBinding implements Unbinder {
  private InvivatingModeItem target;

  @UiThread
  public InvivatingModeItem_ViewBinding(InvivatingModeItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvivatingModeItem target = this.target;
    // Only the first unbind succeeds, because it nulls target and any repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}

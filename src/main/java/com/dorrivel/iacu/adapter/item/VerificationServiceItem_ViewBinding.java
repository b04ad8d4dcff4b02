/*
 * Looks up the single text view of a VerificationServiceItem row by id and clears it on unbind.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class VerificationServiceItem_ViewBinding implements Unbinder {
  private VerificationServiceItem target;

  @UiThread
  public VerificationServiceItem_ViewBinding(VerificationServiceItem target, View source) {
    this.target = target;

    // Throws if the row layout lacks a TextView with this id.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationServiceItem target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
  }
}

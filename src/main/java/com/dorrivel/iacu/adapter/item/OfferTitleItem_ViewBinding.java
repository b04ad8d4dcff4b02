/*
 * Binds an OfferTitleItem's title and desc text views from the source view in the constructor, and
 * clears both in unbind. A second unbind throws IllegalStateException because the target reference
 * is already null.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class OfferTitleItem_ViewBinding implements Unbinder {
  private OfferTitleItem target;

  @UiThread
  public OfferTitleItem_ViewBinding(OfferTitleItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferTitleItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
  }
}

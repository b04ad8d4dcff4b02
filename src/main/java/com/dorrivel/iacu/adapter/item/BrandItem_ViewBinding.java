/*
 * Looks up the name text view for a BrandItem and sets it to null on unbind. unbind throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class BrandItem_ViewBinding implements Unbinder {
  private BrandItem target;

  @UiThread
  public BrandItem_ViewBinding(BrandItem target, View source) {
    this.target = target;

    // Fails if the layout lacks R.id.name or that view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}

/*
 * Binds CouponsDetailsActivity's container field to the FrameLayout with id container and clears
 * it on unbind. The one-argument constructor binds against the activity window's decor view, so it
 * must run after the content view is set.
 */
package com.dorrivel.iacu.ui.activity.coupons;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CouponsDetailsActivity_ViewBinding implements Unbinder {
  private CouponsDetailsActivity target;

  @UiThread
  public CouponsDetailsActivity_ViewBinding(CouponsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsDetailsActivity_ViewBinding(CouponsDetailsActivity target, View source) {
    this.target = target;

    // The layout must provide R.id.container as a FrameLayout, or binding throws.
    target.couponsDetailsContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'couponsDetailsContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsDetailsActivity target = this.target;
    // Nulling target first makes a repeat unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponsDetailsContainer = null;
  }
}

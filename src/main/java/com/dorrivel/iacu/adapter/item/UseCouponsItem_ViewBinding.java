/*
 * Looks up the coupon image and status layout of a UseCouponsItem row by id, assigns them to its
 * fields, and clears them on unbind.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class UseCouponsItem_ViewBinding implements Unbinder {
  private UseCouponsItem target;

  @UiThread
  public UseCouponsItem_ViewBinding(UseCouponsItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.couponsTopImg = Utils.findRequiredViewAsType(source, R.id.coupons_top_img, "field 'couponsTopImg'", ImageView.class);
    target.useStateRelat = Utils.findRequiredViewAsType(source, R.id.use_state_relat, "field 'useStateRelat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponsItem target = this.target;
    // Unbinding twice throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponsTopImg = null;
    target.useStateRelat = null;
  }
}

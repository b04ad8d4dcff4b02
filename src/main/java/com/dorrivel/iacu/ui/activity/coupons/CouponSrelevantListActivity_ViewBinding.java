/*
 * Binds CouponSrelevantListActivity's two TextView fields to views in a source view tree and
 * routes clicks on the not_use_coupons view to the activity's onClick; unbind undoes both. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set.
 */
package com.dorrivel.iacu.ui.activity.coupons;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CouponSrelevantListActivity_ViewBinding implements Unbinder {
  private CouponSrelevantListActivity target;

  private View notUseCouponsView;

  @UiThread
  public CouponSrelevantListActivity_ViewBinding(CouponSrelevantListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSrelevantListActivity_ViewBinding(final CouponSrelevantListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks not_use_coupons; the same view serves both the field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.not_use_coupons, "field 'notUseCoupons' and method 'onClick'");
    target.notUseCoupons = Utils.castView(view, R.id.not_use_coupons, "field 'notUseCoupons'", TextView.class);
    notUseCouponsView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSrelevantListActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notUseCoupons = null;
    target.title = null;

    notUseCouponsView.setOnClickListener(null);
    notUseCouponsView = null;
  }
}

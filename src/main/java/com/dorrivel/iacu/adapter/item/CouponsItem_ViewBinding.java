/*
 * Fills CouponsItem's five view fields from a row layout and routes clicks on the top image, the
 * delete icon and the use button to onViewClicked. Each of these three clickable views is kept in
 * its own field, so unbind can remove its click listener and drop the reference. The two
 * display-only views need no such handling. unbind may run once; a second call throws.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CouponsItem_ViewBinding implements Unbinder {
  private CouponsItem target;

  private View couponsTopImgView;

  private View deleteCouponsView;

  private View couponsUseStateBtView;

  @UiThread
  public CouponsItem_ViewBinding(final CouponsItem target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.coupons_top_img, "field 'couponsTopImg' and method 'onViewClicked'");
    target.couponsTopImg = Utils.castView(view, R.id.coupons_top_img, "field 'couponsTopImg'", ImageView.class);
    couponsTopImgView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_coupons, "field 'deleteCoupons' and method 'onViewClicked'");
    target.deleteCoupons = Utils.castView(view, R.id.delete_coupons, "field 'deleteCoupons'", ImageView.class);
    deleteCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only view, so no listener is attached.
    target.couponsState = Utils.findRequiredViewAsType(source, R.id.coupons_state, "field 'couponsState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coupons_use_state_bt, "field 'couponsUseStateBt' and method 'onViewClicked'");
    target.couponsUseStateBt = Utils.castView(view, R.id.coupons_use_state_bt, "field 'couponsUseStateBt'", Button.class);
    couponsUseStateBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.useStateRelat = Utils.findRequiredViewAsType(source, R.id.use_state_relat, "field 'useStateRelat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponsTopImg = null;
    target.deleteCoupons = null;
    target.couponsState = null;
    target.couponsUseStateBt = null;
    target.useStateRelat = null;

    // Detaching the listeners stops these views from calling back into the cleared target.
    couponsTopImgView.setOnClickListener(null);
    couponsTopImgView = null;
    deleteCouponsView.setOnClickListener(null);
    deleteCouponsView = null;
    couponsUseStateBtView.setOnClickListener(null);
    couponsUseStateBtView = null;
  }
}

/*
 * Finds the coupon web view and its progress bar in the fragment's inflated view and stores them
 * in the fragment's fields. unbind nulls both fields and clears the target, so a second call
 * throws.
 */
package com.dorrivel.iacu.ui.fragment.coupons;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class CouponsDetailsFragment_ViewBinding implements Unbinder {
  private CouponsDetailsFragment target;

  @UiThread
  public CouponsDetailsFragment_ViewBinding(CouponsDetailsFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or the view is not a SimpleWebView.
    target.couponsDetailsWebview = Utils.findRequiredViewAsType(source, R.id.coupons_details_webview, "field 'couponsDetailsWebview'", SimpleWebView.class);
    target.couponsDetailsWebProgressbar = Utils.findRequiredViewAsType(source, R.id.coupons_details_web_progressbar, "field 'couponsDetailsWebProgressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment's null checks in its progress and lifecycle
    // callbacks become the guard.
    target.couponsDetailsWebview = null;
    target.couponsDetailsWebProgressbar = null;
  }
}

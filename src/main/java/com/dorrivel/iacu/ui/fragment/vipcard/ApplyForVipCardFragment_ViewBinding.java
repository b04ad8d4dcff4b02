/*
 * Binds an ApplyForVipCardFragment to its layout. Eight required views are looked up and assigned
 * to the fragment's fields. The refuse and agree views get debounced listeners that both call
 * onViewClicked, which tells them apart by view id. unbind may run once; it nulls those fields and
 * detaches both listeners.
 */
package com.dorrivel.iacu.ui.fragment.vipcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ApplyForVipCardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as already unbound.
   */
  private ApplyForVipCardFragment target;

  /**
   * Held only so unbind can remove the listener; these two views are not stored on the fragment.
   */
  private View refuseView;

  private View agreeView;

  @UiThread
  public ApplyForVipCardFragment_ViewBinding(final ApplyForVipCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in the message.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.duty = Utils.findRequiredViewAsType(source, R.id.duty, "field 'duty'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.applyForAudit = Utils.findRequiredViewAsType(source, R.id.apply_for_audit, "field 'applyForAudit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onViewClicked'");
    refuseView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // double tap does not send two audit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForVipCardFragment target = this.target;
    // Calling unbind twice throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.name = null;
    target.sex = null;
    target.mobile = null;
    target.unit = null;
    target.duty = null;
    target.address = null;
    target.applyForAudit = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the fragment.
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}

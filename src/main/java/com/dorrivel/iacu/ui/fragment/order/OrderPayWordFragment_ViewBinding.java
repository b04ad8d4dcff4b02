/*
 * Binds an OrderPayWordFragment's nine @BindView fields to views from its inflated layout. Clicks
 * on pop_submit, forgot_pw and pop_cancel are sent to the fragment's onClick(View). The three
 * clickable views are also kept here so unbind() can remove their listeners; unbind() clears the
 * fragment's view fields and may run only once per instance.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class OrderPayWordFragment_ViewBinding implements Unbinder {
  private OrderPayWordFragment target;

  private View popSubmitView;

  private View forgotPwView;

  private View popCancelView;

  /**
   * Reached through ButterKnife.bind in onCreateView on the main thread. A missing id or a wrong
   * view class throws IllegalStateException naming the field.
   */
  @UiThread
  public OrderPayWordFragment_ViewBinding(final OrderPayWordFragment target, View source) {
    this.target = target;

    // Clickable views are found untyped, then cast for the fragment field, so one View object
    // serves as both the field and the listener owner stored below.
    View view;
    target.payPw = Utils.findRequiredViewAsType(source, R.id.pay_pw, "field 'payPw'", UnPasteFormatEditText.class);
    target.payOrderSn = Utils.findRequiredViewAsType(source, R.id.pay_order_sn, "field 'payOrderSn'", TextView.class);
    target.payOrderTotal = Utils.findRequiredViewAsType(source, R.id.pay_order_total, "field 'payOrderTotal'", TextView.class);
    target.sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'sn'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.pw = Utils.findRequiredViewAsType(source, R.id.pw, "field 'pw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_submit, "field 'popSubmit' and method 'onClick'");
    target.popSubmit = Utils.castView(view, R.id.pop_submit, "field 'popSubmit'", Button.class);
    popSubmitView = view;
    // Through DebouncingOnClickListener, two quick taps on submit do not deliver the password to
    // the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_pw, "field 'forgotPw' and method 'onClick'");
    target.forgotPw = Utils.castView(view, R.id.forgot_pw, "field 'forgotPw'", TextView.class);
    forgotPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_cancel, "field 'popCancel' and method 'onClick'");
    target.popCancel = Utils.castView(view, R.id.pop_cancel, "field 'popCancel'", ImageView.class);
    popCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderPayWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payPw = null;
    target.payOrderSn = null;
    target.payOrderTotal = null;
    target.sn = null;
    target.total = null;
    target.pw = null;
    target.popSubmit = null;
    target.forgotPw = null;
    target.popCancel = null;

    // Detaching the listeners removes the views' references to the fragment held through the
    // anonymous classes.
    popSubmitView.setOnClickListener(null);
    popSubmitView = null;
    forgotPwView.setOnClickListener(null);
    forgotPwView = null;
    popCancelView.setOnClickListener(null);
    popCancelView = null;
  }
}

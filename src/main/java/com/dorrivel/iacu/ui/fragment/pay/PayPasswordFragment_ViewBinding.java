/*
 * Binds PayPasswordFragment's cash label and password field by id, failing when either is absent,
 * and sends taps on submit and forgot-password through debounced listeners to onViewClicked.
 * unbind may run once; it nulls both fields and removes both listeners, and a second call throws
 * IllegalStateException.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class PayPasswordFragment_ViewBinding implements Unbinder {
  private PayPasswordFragment target;

  private View submitView;

  private View forgotPasswordView;

  @UiThread
  public PayPasswordFragment_ViewBinding(final PayPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    target.payPassword = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'payPassword'", UnPasteFormatEditText.class);
    // Submit and forgot-password have no fields on the fragment; their views are kept here only so
    // unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onViewClicked'");
    forgotPasswordView = view;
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
    PayPasswordFragment target = this.target;
    // The first unbind clears target, which is how a repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cash = null;
    target.payPassword = null;

    submitView.setOnClickListener(null);
    submitView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}

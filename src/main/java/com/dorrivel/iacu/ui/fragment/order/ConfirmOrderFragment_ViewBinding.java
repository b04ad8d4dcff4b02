/*
 * Fills ConfirmOrderFragment's three string fields from resources and sends taps on the submit
 * view to target.onClick. It does this through Butter Knife's DebouncingOnClickListener, which
 * drops a second click that comes too soon after the first. submitView is kept so unbind can
 * detach the listener, while the strings stay set. A second unbind throws, because target is
 * already null.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ConfirmOrderFragment_ViewBinding implements Unbinder {
  private ConfirmOrderFragment target;

  private View submitView;

  @UiThread
  public ConfirmOrderFragment_ViewBinding(final ConfirmOrderFragment target, View source) {
    this.target = target;

    target.errorPayPw = source.getContext().getResources().getString(R.string.error_pay_pw);
    target.forgetPw = source.getContext().getResources().getString(R.string.forget_pw);
    target.inputAgain = source.getContext().getResources().getString(R.string.input_again);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}

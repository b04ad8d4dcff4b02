/*
 * Sends taps on go_to_password and pop_cancel to the same onClick(View), passing the clicked view
 * so the fragment can branch on its ID. Both listeners debounce repeated taps. Each view is kept
 * so unbind can remove its listener and drop the reference. A second unbind throws, because target
 * is cleared on the first.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class NoPayPasswordFragment_ViewBinding implements Unbinder {
  private NoPayPasswordFragment target;

  private View goToPasswordView;

  private View popCancelView;

  @UiThread
  public NoPayPasswordFragment_ViewBinding(final NoPayPasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_to_password, "method 'onClick'");
    goToPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_cancel, "method 'onClick'");
    popCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPayPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    goToPasswordView.setOnClickListener(null);
    goToPasswordView = null;
    popCancelView.setOnClickListener(null);
    popCancelView = null;
  }
}

/*
 * Binds the withdrawal fragment's balance label, amount field and clear icon, and routes clicks on
 * the clear icon and the submit button to onViewClicked, which tells them apart by view id. Both
 * listeners are debounced, so a rapid double tap on submit is delivered once. unbind nulls the
 * view fields and detaches both listeners; calling it twice throws.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class WithdrawFragment_ViewBinding implements Unbinder {
  private WithdrawFragment target;

  private View clearView;

  private View submitView;

  @UiThread
  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    View view;
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    target.editCash = Utils.findRequiredViewAsType(source, R.id.edit_cash, "field 'editCash'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is bound for its click only and the fragment has no field for it, so submitView is
    // kept just so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cash = null;
    target.editCash = null;
    target.clear = null;

    clearView.setOnClickListener(null);
    clearView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

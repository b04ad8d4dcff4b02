/*
 * Binds the submit button and hint text into CreditApplyCompleteFragment by id. Clicks on submit
 * are routed to onViewClicked through a debouncing listener. The submit view is also kept in this
 * binder, so unbind can clear the fragment's fields and detach the listener. After unbind, target
 * is null and any further unbind call throws.
 */
package com.dorrivel.iacu.ui.fragment.credit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CreditApplyCompleteFragment_ViewBinding implements Unbinder {
  private CreditApplyCompleteFragment target;

  private View submitView;

  @UiThread
  public CreditApplyCompleteFragment_ViewBinding(final CreditApplyCompleteFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one is
    // handled, so finish is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The hint lookup follows the listener setup; the order does not matter since neither step
    // depends on the other.
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditApplyCompleteFragment target = this.target;
    // Throws if called again, because the first unbind nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.hintText = null;

    // Detaching the listener drops the final reference from the button back to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

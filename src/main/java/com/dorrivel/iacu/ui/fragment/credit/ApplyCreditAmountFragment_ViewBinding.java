/*
 * Binds the amount field and submit button into ApplyCreditAmountFragment and routes submit clicks
 * to onViewClicked. The submit view is also kept in this binder so unbind can remove its listener
 * after clearing the fragment's fields.
 */
package com.dorrivel.iacu.ui.fragment.credit;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class ApplyCreditAmountFragment_ViewBinding implements Unbinder {
  private ApplyCreditAmountFragment target;

  /**
   * Held separately so the listener can be detached even after target.submit is nulled.
   */
  private View submitView;

  @UiThread
  public ApplyCreditAmountFragment_ViewBinding(final ApplyCreditAmountFragment target,
      View source) {
    this.target = target;

    View view;
    target.applyAmount = Utils.findRequiredViewAsType(source, R.id.apply_amount, "field 'applyAmount'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // Butter Knife's DebouncingOnClickListener drops a second click posted before the first is
    // handled, so a rapid double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCreditAmountFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyAmount = null;
    target.submit = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

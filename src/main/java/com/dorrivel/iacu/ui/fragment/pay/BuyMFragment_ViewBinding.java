/*
 * Connects BuyMFragment to its inflated layout. It assigns four view fields and three strings, and
 * attaches click handlers to three views. Each handler is a DebouncingOnClickListener that calls
 * target.onClick, which branches on the view id. The clickable views are kept in fields so that
 * unbind can detach their listeners. unbind may run only once.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class BuyMFragment_ViewBinding implements Unbinder {
  private BuyMFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View enterView;

  private View goToCashView;

  private View buyModeView;

  @UiThread
  public BuyMFragment_ViewBinding(final BuyMFragment target, View source) {
    this.target = target;

    View view;
    target.modeName = Utils.findRequiredViewAsType(source, R.id.mode_name, "field 'modeName'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", UnPasteFormatEditText.class);
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onClick'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", Button.class);
    enterView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_cash, "field 'goToCash' and method 'onClick'");
    target.goToCash = Utils.castView(view, R.id.go_to_cash, "field 'goToCash'", TextView.class);
    goToCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The buy-mode row has no field on the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_buy_mode, "method 'onClick'");
    buyModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are resolved once, at bind time, from the source view's context.
    target.errorPayPw = res.getString(R.string.error_pay_pw);
    target.forgetPw = res.getString(R.string.forget_pw);
    target.inputAgain = res.getString(R.string.input_again);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modeName = null;
    target.quantity = null;
    target.enter = null;
    target.goToCash = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // classes.
    enterView.setOnClickListener(null);
    enterView = null;
    goToCashView.setOnClickListener(null);
    goToCashView = null;
    buyModeView.setOnClickListener(null);
    buyModeView = null;
  }
}

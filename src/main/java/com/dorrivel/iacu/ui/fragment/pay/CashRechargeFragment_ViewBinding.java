/*
 * Ties CashRechargeFragment's fields to views in the given layout, routes their clicks to its
 * onClick, and releases both on unbind. The constructor looks up each required view by id, casts
 * it to the field's type and fails when the view is absent. Each clickable view gets a
 * DebouncingOnClickListener, so rapid repeat taps are dropped before they reach onClick. It also
 * loads the recharge_mode and recharge_mode_icon arrays from resources. unbind may run once: it
 * nulls the fragment's view fields and detaches each of the six listeners the constructor set.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class CashRechargeFragment_ViewBinding implements Unbinder {
  private CashRechargeFragment target;

  /**
   * Views that got a click listener are kept in these fields so unbind can remove it again.
   */
  private View enterView;

  private View wechatPaymentBoxView;

  private View unionpayPaymentBoxView;

  private View relatWechatView;

  private View relatUnionpayView;

  private View rechargeModeView;

  @UiThread
  public CashRechargeFragment_ViewBinding(final CashRechargeFragment target, View source) {
    this.target = target;

    View view;
    target.recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", UnPasteFormatEditText.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onClick'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", Button.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.modeName = Utils.findRequiredViewAsType(source, R.id.mode_name, "field 'modeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_payment_box, "field 'wechatPaymentBox' and method 'onClick'");
    target.wechatPaymentBox = Utils.castView(view, R.id.wechat_payment_box, "field 'wechatPaymentBox'", CheckBox.class);
    wechatPaymentBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unionpay_payment_box, "field 'unionpayPaymentBox' and method 'onClick'");
    target.unionpayPaymentBox = Utils.castView(view, R.id.unionpay_payment_box, "field 'unionpayPaymentBox'", CheckBox.class);
    unionpayPaymentBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.alipayPaymentBox = Utils.findRequiredViewAsType(source, R.id.alipay_payment_box, "field 'alipayPaymentBox'", CheckBox.class);
    target.relatAlipay = Utils.findRequiredViewAsType(source, R.id.relat_alipay, "field 'relatAlipay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relat_wechat, "field 'relatWechat' and method 'onClick'");
    target.relatWechat = Utils.castView(view, R.id.relat_wechat, "field 'relatWechat'", RelativeLayout.class);
    relatWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.unionpayPaymentIcon = Utils.findRequiredViewAsType(source, R.id.unionpay_payment_icon, "field 'unionpayPaymentIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relat_unionpay, "field 'relatUnionpay' and method 'onClick'");
    target.relatUnionpay = Utils.castView(view, R.id.relat_unionpay, "field 'relatUnionpay'", RelativeLayout.class);
    relatUnionpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click; it has no fragment field, and onClick ignores this id.
    view = Utils.findRequiredView(source, R.id.ll_recharge_mode, "method 'onClick'");
    rechargeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Resources come from the layout's context; the same recharge_mode array is read twice, once
    // as strings and once as a TypedArray.
    Resources res = source.getContext().getResources();
    target.rechargeMode = res.getStringArray(R.array.recharge_mode);
    target.rechargeMode1 = res.obtainTypedArray(R.array.recharge_mode);
    target.rechargeModeIcon = res.obtainTypedArray(R.array.recharge_mode_icon);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRechargeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; rechargeMode and the two TypedArrays stay on the fragment.
    target.recharge = null;
    target.enter = null;
    target.modeName = null;
    target.wechatPaymentBox = null;
    target.unionpayPaymentBox = null;
    target.alipayPaymentBox = null;
    target.relatAlipay = null;
    target.relatWechat = null;
    target.unionpayPaymentIcon = null;
    target.relatUnionpay = null;

    // Detaching listeners stops a view that outlives the binding from calling onClick on a
    // fragment whose view fields are now null.
    enterView.setOnClickListener(null);
    enterView = null;
    wechatPaymentBoxView.setOnClickListener(null);
    wechatPaymentBoxView = null;
    unionpayPaymentBoxView.setOnClickListener(null);
    unionpayPaymentBoxView = null;
    relatWechatView.setOnClickListener(null);
    relatWechatView = null;
    relatUnionpayView.setOnClickListener(null);
    relatUnionpayView = null;
    rechargeModeView.setOnClickListener(null);
    rechargeModeView = null;
  }
}

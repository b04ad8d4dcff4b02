/*
 * Connects an OrderPayFragment to its inflated layout with ButterKnife. The constructor looks up
 * each required view by id and stores it in a package-visible field of the fragment. It routes
 * clicks on nine views to the fragment's single onClick(View), which has to branch on the view id,
 * and copies one string array and nine strings from resources into the fragment. Each clickable
 * view is also kept in a private field here so unbind() can detach its listener later. unbind()
 * may run only once per instance.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class OrderPayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a second unbind() call is detected.
   */
  private OrderPayFragment target;

  /**
   * These view fields exist only so unbind() can reach the listener owners; the fragment's own
   * view fields are cleared separately.
   */
  private View submitView;

  private View modeNameView;

  private View alipayPaymentBoxView;

  private View relatAlipayView;

  private View wechatPaymentBoxView;

  private View relatWechatView;

  private View unionpayPaymentBoxView;

  private View relatUnionpayView;

  private View forgetView;

  /**
   * Must run on the main thread once source is inflated. A missing id makes Utils.findRequiredView
   * throw IllegalStateException naming the field from the description string, and a view of the
   * wrong class fails the same way in the cast helpers, so the layout and these ids must stay in
   * step.
   */
  @UiThread
  public OrderPayFragment_ViewBinding(final OrderPayFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: it is found once, cast for the
    // fragment field, kept for unbind and then given its listener.
    View view;
    target.orderNumText = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderCommissionText = Utils.findRequiredViewAsType(source, R.id.order_commission, "field 'orderCommission'", TextView.class);
    target.payPw = Utils.findRequiredViewAsType(source, R.id.pay_pw, "field 'payPw'", UnPasteFormatEditText.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click's re-enable
    // post has run, so a fast double tap on submit reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_name, "field 'modeName' and method 'onClick'");
    target.modeName = Utils.castView(view, R.id.mode_name, "field 'modeName'", TextView.class);
    modeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rechargeMode = Utils.findRequiredViewAsType(source, R.id.recharge_mode, "field 'rechargeMode'", LinearLayout.class);
    target.orderPayMode = Utils.findRequiredViewAsType(source, R.id.order_pay_mode, "field 'orderPayMode'", LinearLayout.class);
    // Each payment method wires both its CheckBox and its surrounding RelativeLayout to the same
    // onClick, so tapping the box or its row reaches the fragment, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.alipay_payment_box, "field 'alipayPaymentBox' and method 'onClick'");
    target.alipayPaymentBox = Utils.castView(view, R.id.alipay_payment_box, "field 'alipayPaymentBox'", CheckBox.class);
    alipayPaymentBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_alipay, "field 'relatAlipay' and method 'onClick'");
    target.relatAlipay = Utils.castView(view, R.id.relat_alipay, "field 'relatAlipay'", RelativeLayout.class);
    relatAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_payment_box, "field 'wechatPaymentBox' and method 'onClick'");
    target.wechatPaymentBox = Utils.castView(view, R.id.wechat_payment_box, "field 'wechatPaymentBox'", CheckBox.class);
    wechatPaymentBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_wechat, "field 'relatWechat' and method 'onClick'");
    target.relatWechat = Utils.castView(view, R.id.relat_wechat, "field 'relatWechat'", RelativeLayout.class);
    relatWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unionpay_payment_box, "field 'unionpayPaymentBox' and method 'onClick'");
    target.unionpayPaymentBox = Utils.castView(view, R.id.unionpay_payment_box, "field 'unionpayPaymentBox'", CheckBox.class);
    unionpayPaymentBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_unionpay, "field 'relatUnionpay' and method 'onClick'");
    target.relatUnionpay = Utils.castView(view, R.id.relat_unionpay, "field 'relatUnionpay'", RelativeLayout.class);
    relatUnionpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // forget gets a listener but no fragment field, so the fragment sees it only as the View
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.forget, "method 'onClick'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resources come from the inflated view's context, so the strings follow that context's
    // configuration at bind time and are not refreshed afterwards.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ModeArray's length and order are fixed by the recharge_mode array resource.
    target.ModeArray = res.getStringArray(R.array.recharge_mode);
    target.errorPayPw = res.getString(R.string.error_pay_pw);
    target.forgetPw = res.getString(R.string.forget_pw);
    target.inputAgain = res.getString(R.string.input_again);
    target.confirmPay = res.getString(R.string.confirm_pay);
    target.chargePay = res.getString(R.string.charge_pay);
    target.formatMBalance = res.getString(R.string.format_m_balance2);
    target.formatCashBalance = res.getString(R.string.format_cash_balance2);
    target.formatErrorBalanceEnough = res.getString(R.string.format_error_balance_enough);
    target.formatTopUpPayment = res.getString(R.string.format_error_top_up_payment);
  }

  /**
   * A second call throws IllegalStateException, because the first call already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields on the fragment are nulled so it holds no views once unbound; the string and
    // array fields set in the constructor are left in place.
    target.orderNumText = null;
    target.orderPrice = null;
    target.orderCommissionText = null;
    target.payPw = null;
    target.error = null;
    target.submit = null;
    target.modeName = null;
    target.rechargeMode = null;
    target.orderPayMode = null;
    target.alipayPaymentBox = null;
    target.relatAlipay = null;
    target.wechatPaymentBox = null;
    target.relatWechat = null;
    target.unionpayPaymentBox = null;
    target.relatUnionpay = null;

    // Each anonymous listener holds the fragment. Clearing it stops a view that outlives the
    // fragment from keeping it reachable or calling onClick on it.
    submitView.setOnClickListener(null);
    submitView = null;
    modeNameView.setOnClickListener(null);
    modeNameView = null;
    alipayPaymentBoxView.setOnClickListener(null);
    alipayPaymentBoxView = null;
    relatAlipayView.setOnClickListener(null);
    relatAlipayView = null;
    wechatPaymentBoxView.setOnClickListener(null);
    wechatPaymentBoxView = null;
    relatWechatView.setOnClickListener(null);
    relatWechatView = null;
    unionpayPaymentBoxView.setOnClickListener(null);
    unionpayPaymentBoxView = null;
    relatUnionpayView.setOnClickListener(null);
    relatUnionpayView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}

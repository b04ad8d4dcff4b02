/*
 * Binds the order detail fragment to its layout: it looks up twenty views by id and stores them in
 * the fragment's fields, routes clicks on five of them to the fragment's single onClick, and loads
 * ten string resources into fragment fields. The constructor must run on the UI thread with the
 * inflated root view, and unbind must be called once when the view goes away. Unbind clears the
 * view fields and detaches every listener, keeping the views it attached listeners to in its own
 * fields so it can reach them.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

/**
 * Builds all bindings in its constructor and tears the view half down in unbind; the string fields
 * set here are left in place by unbind.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the marker that the bindings are already cleared.
   */
  private OrderDetailFragment target;

  /**
   * These five clickable views are held here only so unbind can remove their listeners; ruleView
   * has no matching fragment field.
   */
  private View ruleView;

  private View qrcodeView;

  private View whiteBtnView;

  private View verifyBtnView;

  private View yellowBtnView;

  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    target.orderSnText = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSn'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'orderAddress'", TextView.class);
    target.orderShop = Utils.findRequiredViewAsType(source, R.id.order_shop, "field 'orderShop'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.payTotal = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'payTotal'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.actualTotal = Utils.findRequiredViewAsType(source, R.id.actual_total, "field 'actualTotal'", TextView.class);
    target.placeTime = Utils.findRequiredViewAsType(source, R.id.place_at, "field 'placeTime'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // The untyped view is kept to attach the listener and for unbind, while castView checks and
    // stores the typed view in the fragment.
    view = Utils.findRequiredView(source, R.id.yellow_btn, "field 'yellowBtn' and method 'onClick'");
    target.yellowBtn = Utils.castView(view, R.id.yellow_btn, "field 'yellowBtn'", TextView.class);
    yellowBtnView = view;
    // The debouncing listener suppresses rapid repeated clicks, and every clickable view calls the
    // same target.onClick, so the view passed in is all that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.white_btn, "field 'whiteBtn' and method 'onClick'");
    target.whiteBtn = Utils.castView(view, R.id.white_btn, "field 'whiteBtn'", TextView.class);
    whiteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commissionText = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onClick'");
    target.qrcode = Utils.castView(view, R.id.qrcode, "field 'qrcode'", TextView.class);
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verifyBy = Utils.findRequiredViewAsType(source, R.id.verify_by, "field 'verifyBy'", TextView.class);
    target.verifyTime = Utils.findRequiredViewAsType(source, R.id.verify_time, "field 'verifyTime'", TextView.class);
    target.verifyArea = Utils.findRequiredViewAsType(source, R.id.verify_area, "field 'verifyArea'", LinearLayout.class);
    target.bottomArea = Utils.findRequiredViewAsType(source, R.id.bottom_area, "field 'bottomArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onClick'");
    target.verifyBtn = Utils.castView(view, R.id.verify_btn, "field 'verifyBtn'", Button.class);
    verifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preferentialPrice = Utils.findRequiredViewAsType(source, R.id.preferential_price, "field 'preferentialPrice'", TextView.class);
    // The rule view gets a click handler but no fragment field, so the fragment can reach it only
    // through onClick.
    view = Utils.findRequiredView(source, R.id.rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Strings are read once from the source view's context at bind time, not on each use.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.verifyConfirm = res.getString(R.string.verification_confirm);
    target.alReadyDeliver = res.getString(R.string.already_deliver);
    target.errorPayPw = res.getString(R.string.error_pay_pw);
    target.forgetPw = res.getString(R.string.forget_pw);
    target.inputAgain = res.getString(R.string.input_again);
    target.errorBalance = res.getString(R.string.error_balance);
    target.cancelPay = res.getString(R.string.cancel_pay);
    target.rechargeM = res.getString(R.string.recharge_m);
    target.formatVerifyPeople = res.getString(R.string.format_verification_people);
    target.formatVerifyTime = res.getString(R.string.format_verification_time);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSnText = null;
    target.orderStatus = null;
    target.orderAddress = null;
    target.orderShop = null;
    target.recyclerView = null;
    target.payTotal = null;
    target.freight = null;
    target.actualTotal = null;
    target.placeTime = null;
    target.remark = null;
    target.yellowBtn = null;
    target.whiteBtn = null;
    target.commissionText = null;
    target.qrcode = null;
    target.verifyBy = null;
    target.verifyTime = null;
    target.verifyArea = null;
    target.bottomArea = null;
    target.verifyBtn = null;
    target.preferentialPrice = null;

    // Removing the listeners matters because each anonymous listener keeps the fragment reachable
    // through the captured target.
    yellowBtnView.setOnClickListener(null);
    yellowBtnView = null;
    whiteBtnView.setOnClickListener(null);
    whiteBtnView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}

/*
 * Connects OrderCreateFragment's fields to the views and string resources under a given root view,
 * and routes clicks on the four clickable views to the fragment's onClick. The constructor looks
 * up each view by id, failing when one is missing or of the wrong type, and wraps clicks in
 * DebouncingOnClickListener. unbind later nulls the view fields and removes the listeners, and can
 * succeed only once per binding.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class OrderCreateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private OrderCreateFragment target;

  /**
   * Kept only so unbind can remove the click listener from the view that received it.
   */
  private View viewOrederCreateCoupons;

  private View viewPaySubmit;

  private View viewOrderAddress;

  private View viewRule;

  @UiThread
  public OrderCreateFragment_ViewBinding(final OrderCreateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_address, "field 'orderAddress' and method 'onClick'");
    target.orderAddress = Utils.castView(view, R.id.order_address, "field 'orderAddress'", TextView.class);
    viewOrderAddress = view;
    // Each listener forwards to the fragment's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", UnPasteFormatEditText.class);
    target.payTotal = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'payTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_submit, "field 'paySubmit' and method 'onClick'");
    target.paySubmit = Utils.castView(view, R.id.pay_submit, "field 'paySubmit'", Button.class);
    viewPaySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.productTotal = Utils.findRequiredViewAsType(source, R.id.product_total, "field 'productTotal'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.shouldPay = Utils.findRequiredViewAsType(source, R.id.should_pay, "field 'shouldPay'", TextView.class);
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oreder_create_coupons, "field 'orederCreateCoupons' and method 'onClick'");
    target.orederCreateCoupons = Utils.castView(view, R.id.oreder_create_coupons, "field 'orederCreateCoupons'", TextView.class);
    viewOrederCreateCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onClick'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", ImageView.class);
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.re_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    // The format strings are read once from the root view's resources and assigned to the
    // fragment's @BindString fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.formatM = res.getString(R.string.format_m);
    target.formatAddM = res.getString(R.string.format_add_m);
    target.formatCash = res.getString(R.string.format_cash);
    target.formatSubtractM = res.getString(R.string.format_subtract_m);
    target.formatReduceCash = res.getString(R.string.format_reduce_cash);
    target.couponsNumber = res.getString(R.string.coupons_number);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderAddress = null;
    target.shopName = null;
    target.productList = null;
    target.remark = null;
    target.payTotal = null;
    target.paySubmit = null;
    target.productTotal = null;
    target.freight = null;
    target.shouldPay = null;
    target.commission = null;
    target.orederCreateCoupons = null;
    target.rule = null;
    target.bottomBar = null;
    target.tvDiscountAmount = null;

    viewOrderAddress.setOnClickListener(null);
    viewOrderAddress = null;
    viewPaySubmit.setOnClickListener(null);
    viewPaySubmit = null;
    viewOrederCreateCoupons.setOnClickListener(null);
    viewOrederCreateCoupons = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
  }
}

/*
 * Binds the scan-to-pay fragment's views, click handling and text resources when the fragment view
 * is created, and releases the view references on unbind. The constructor writes straight into the
 * fragment's fields: the price input, the submit button, and the shop image, name and rating
 * views. It routes clicks on the submit button and the shop area to the one onClick method. The
 * six strings are read once from resources at bind time. unbind may run only once per binding, and
 * a second call throws.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

/**
 * submitView and shopAreaView are kept only so that unbind can detach their listeners.
 */
public class ScanCodePayFragment_ViewBinding implements Unbinder {
  private ScanCodePayFragment target;

  private View submitView;

  private View shopAreaView;

  @UiThread
  public ScanCodePayFragment_ViewBinding(final ScanCodePayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message, so the layout must contain every bound id.
    target.priceInput = Utils.findRequiredViewAsType(source, R.id.price_input, "field 'priceInput'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopScore = Utils.findRequiredViewAsType(source, R.id.shop_score, "field 'shopScore'", RatingBar.class);
    // The shop area is bound for its click only; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.shop_area, "method 'onClick'");
    shopAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    // Strings are read through the inflated view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorPayPw = res.getString(R.string.error_pay_pw);
    target.forgetPw = res.getString(R.string.forget_pw);
    target.rechargeM = res.getString(R.string.recharge_m);
    target.errorBalance = res.getString(R.string.error_balance);
    target.cancelPay = res.getString(R.string.cancel_pay);
    target.inputAgain = res.getString(R.string.input_again);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodePayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check above. The string fields
    // are left set because they hold no views.
    this.target = null;

    target.priceInput = null;
    target.submit = null;
    target.shopImg = null;
    target.shopName = null;
    target.shopScore = null;

    submitView.setOnClickListener(null);
    submitView = null;
    shopAreaView.setOnClickListener(null);
    shopAreaView = null;
  }
}

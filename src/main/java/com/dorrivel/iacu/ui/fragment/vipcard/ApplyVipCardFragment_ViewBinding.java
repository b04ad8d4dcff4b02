/*
 * Binds the fragment's view fields to views found by id in the inflated layout and routes clicks
 * on five views to onViewClicked through debouncing listeners. The constructor does all lookups at
 * once, and unbind reverses them by clearing the fields and listeners. unbind must be called only
 * once after the constructor, because a second call throws.
 */
package com.dorrivel.iacu.ui.fragment.vipcard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class ApplyVipCardFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is set to null in unbind to mark the
   * binding as cleared.
   */
  private ApplyVipCardFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners even after the fragment's
   * fields have been cleared.
   */
  private View commerceView;
  private View realImgView;
  private View addressView;
  private View saveView;
  private View deleteImgView;

  @UiThread
  public ApplyVipCardFragment_ViewBinding(final ApplyVipCardFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing from the layout or the view
    // is not of the expected type, so layout changes surface at bind time.
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", ImageView.class);
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", UnPasteFormatEditText.class);
    target.duty = Utils.findRequiredViewAsType(source, R.id.duty, "field 'duty'", UnPasteFormatEditText.class);
    // A clickable view is found first and then cast, so the same instance serves as both the field
    // and the listener target.
    view = Utils.findRequiredView(source, R.id.commerce, "field 'commerce' and method 'onViewClicked'");
    target.commerce = Utils.castView(view, R.id.commerce, "field 'commerce'", TextView.class);
    commerceView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on a button such
    // as save triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commerceGroup = Utils.findRequiredViewAsType(source, R.id.commerce_group, "field 'commerceGroup'", FrameLayout.class);
    target.commerceDuty = Utils.findRequiredViewAsType(source, R.id.commerce_duty, "field 'commerceDuty'", TextView.class);
    target.commerceDutyGroup = Utils.findRequiredViewAsType(source, R.id.commerce_duty_group, "field 'commerceDutyGroup'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.real_img, "field 'realImg' and method 'onViewClicked'");
    target.realImg = Utils.castView(view, R.id.real_img, "field 'realImg'", ImageView.class);
    realImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardRelease = Utils.findRequiredViewAsType(source, R.id.card_release, "field 'cardRelease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nameSub1 = Utils.findRequiredViewAsType(source, R.id.name_sub_1, "field 'nameSub1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no field on the fragment; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.delete_img, "method 'onViewClicked'");
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyVipCardFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBg = null;
    target.cardImg = null;
    target.cardName = null;
    target.cardNum = null;
    target.realName = null;
    target.unit = null;
    target.duty = null;
    target.commerce = null;
    target.commerceGroup = null;
    target.commerceDuty = null;
    target.commerceDutyGroup = null;
    target.realImg = null;
    target.cardRelease = null;
    target.address = null;
    target.nameSub1 = null;
    target.save = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, and then the
    // stored views are released.
    commerceView.setOnClickListener(null);
    commerceView = null;
    realImgView.setOnClickListener(null);
    realImgView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
  }
}

package com.dorrivel.iacu.ui.fragment.vipcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

/**
 * Binds the views of a VipCardInfoFragment from one root view and routes their clicks to it.
 * unbind() undoes all of this and may run only once per instance.
 */
public class VipCardInfoFragment_ViewBinding implements Unbinder {
  private VipCardInfoFragment target;

  /**
   * Each clickable view is kept here so unbind() can detach its listener. back, edit, my_code and
   * the other plain click targets have no fragment field to reach them through.
   */
  private View frontGroupView;

  private View versoGroupView;

  private View backView;

  private View editView;

  private View myCodeView;

  private View equityView;

  private View detailsView;

  private View serviceView;

  private View helpView;

  private View qrCodeView;

  /**
   * Must run on the UI thread. source must contain every id below with the stated type.
   * ButterKnife's findRequired/cast helpers throw otherwise, and the quoted description names the
   * field in the message.
   */
  @UiThread
  public VipCardInfoFragment_ViewBinding(final VipCardInfoFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.ViewIds.title, "field 'title'", TextView.class);
    target.cardBg = Utils.findRequiredViewAsType(source, R.ViewIds.card_bg, "field 'cardBg'", ImageView.class);
    target.cardImg = Utils.findRequiredViewAsType(source, R.ViewIds.card_img, "field 'cardImg'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.ViewIds.card_name, "field 'cardName'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.ViewIds.card_num, "field 'cardNum'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.ViewIds.head_img, "field 'headImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.ViewIds.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.ViewIds.sex, "field 'sex'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.ViewIds.address, "field 'address'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.ViewIds.unit, "field 'unit'", TextView.class);
    target.duty = Utils.findRequiredViewAsType(source, R.ViewIds.duty, "field 'duty'", TextView.class);
    target.commerce = Utils.findRequiredViewAsType(source, R.ViewIds.commerce, "field 'commerce'", TextView.class);
    target.commerceDuty = Utils.findRequiredViewAsType(source, R.ViewIds.commerce_duty, "field 'commerceDuty'", TextView.class);
    target.proofBg = Utils.findRequiredViewAsType(source, R.ViewIds.proof_bg, "field 'proofBg'", ImageView.class);
    // front_group is both a field and a click target. It is looked up once, cast for the field,
    // and the raw view is kept for unbinding.
    view = Utils.findRequiredView(source, R.ViewIds.front_group, "field 'frontGroup' and method 'onViewClicked'");
    target.frontGroup = Utils.castView(view, R.ViewIds.front_group, "field 'frontGroup'", ConstraintLayout.class);
    frontGroupView = view;
    // ButterKnife's debouncing listener ignores further debounced clicks, on this or any other
    // view, until the main thread has handled the pending one. This stops a quick double tap from
    // running the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click target calls the same onViewClicked, so the fragment must tell them apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.versoBg = Utils.findRequiredViewAsType(source, R.ViewIds.verso_bg, "field 'versoBg'", ImageView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.ViewIds.user_img, "field 'userImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.ViewIds.name_text, "field 'nameText'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.ViewIds.user_name, "field 'userName'", TextView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.ViewIds.unit_text, "field 'unitText'", TextView.class);
    target.userUnit = Utils.findRequiredViewAsType(source, R.ViewIds.user_unit, "field 'userUnit'", TextView.class);
    target.dutyText = Utils.findRequiredViewAsType(source, R.ViewIds.duty_text, "field 'dutyText'", TextView.class);
    target.userDuty = Utils.findRequiredViewAsType(source, R.ViewIds.user_duty, "field 'userDuty'", TextView.class);
    target.tribeText = Utils.findRequiredViewAsType(source, R.ViewIds.tribe_text, "field 'tribeText'", TextView.class);
    target.userTribe = Utils.findRequiredViewAsType(source, R.ViewIds.user_tribe, "field 'userTribe'", TextView.class);
    target.tribeDutyText = Utils.findRequiredViewAsType(source, R.ViewIds.tribe_duty_text, "field 'tribeDutyText'", TextView.class);
    target.userTribeDuty = Utils.findRequiredViewAsType(source, R.ViewIds.user_tribe_duty, "field 'userTribeDuty'", TextView.class);
    target.vipCardNum = Utils.findRequiredViewAsType(source, R.ViewIds.vip_card_num, "field 'vipCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.ViewIds.verso_group, "field 'versoGroup' and method 'onViewClicked'");
    target.versoGroup = Utils.castView(view, R.ViewIds.verso_group, "field 'versoGroup'", ConstraintLayout.class);
    versoGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tribeImg = Utils.findRequiredViewAsType(source, R.ViewIds.tribe_img, "field 'tribeImg'", ImageView.class);
    target.tribeName = Utils.findRequiredViewAsType(source, R.ViewIds.tribe_name, "field 'tribeName'", TextView.class);
    target.sendTribe = Utils.findRequiredViewAsType(source, R.ViewIds.send_tribe, "field 'sendTribe'", TextView.class);
    // back has no fragment field, so only its listener is wired. The view is still kept so the
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.ViewIds.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.my_code, "method 'onViewClicked'");
    myCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.equity, "method 'onViewClicked'");
    equityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.details, "method 'onViewClicked'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.qr_code, "method 'onViewClicked'");
    qrCodeView = view;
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
    // The target is copied and cleared before anything else. A second unbind() therefore fails
    // fast with "Bindings already cleared." instead of clearing again.
    VipCardInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to a view hierarchy that is being
    // torn down.
    target.title = null;
    target.cardBg = null;
    target.cardImg = null;
    target.cardName = null;
    target.cardNum = null;
    target.headImg = null;
    target.name = null;
    target.sex = null;
    target.address = null;
    target.unit = null;
    target.duty = null;
    target.commerce = null;
    target.commerceDuty = null;
    target.proofBg = null;
    target.frontGroup = null;
    target.versoBg = null;
    target.userImg = null;
    target.nameText = null;
    target.userName = null;
    target.unitText = null;
    target.userUnit = null;
    target.dutyText = null;
    target.userDuty = null;
    target.tribeText = null;
    target.userTribe = null;
    target.tribeDutyText = null;
    target.userTribeDuty = null;
    target.vipCardNum = null;
    target.versoGroup = null;
    target.tribeImg = null;
    target.tribeName = null;
    target.sendTribe = null;

    // Each anonymous listener captures target. Removing them keeps the view tree from holding the
    // fragment after unbinding.
    frontGroupView.setOnClickListener(null);
    frontGroupView = null;
    versoGroupView.setOnClickListener(null);
    versoGroupView = null;
    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;
    myCodeView.setOnClickListener(null);
    myCodeView = null;
    equityView.setOnClickListener(null);
    equityView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}

/*
 * Binds the views of an inflated fragment layout to fields of VipCardInfoFragment and sends clicks
 * on ten of those views to its single onViewClicked handler. The constructor looks up every
 * required id under source, stores the views on the target, and attaches a debouncing click
 * listener to each clickable view. It also keeps its own reference to each clickable view. unbind
 * later nulls the target's fields and detaches those listeners. Each instance is built once per
 * inflated view tree and can be unbound only once.
 */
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

public class VipCardInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and cleared first thing in unbind, so null
   * here means the bindings are already released.
   */
  private VipCardInfoFragment target;

  /**
   * Kept apart from target.frontGroup so unbind can still remove the listener after the target's
   * fields have been nulled.
   */
  private View frontGroupView;

  private View versoGroupView;

  /**
   * Views bound only for their click handler have no field on the fragment, so this reference is
   * the only way unbind can reach them.
   */
  private View backView;

  private View editView;

  private View myCodeView;

  private View equityView;

  private View detailsView;

  private View serviceView;

  private View helpView;

  private View qrCodeView;

  /**
   * Must run on the main thread, since it reads and mutates views; source is the root under which
   * every id below is looked up.
   */
  @UiThread
  public VipCardInfoFragment_ViewBinding(final VipCardInfoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before it is cast or stored.
    View view;
    // ButterKnife's required lookup throws if the id is absent under source, and the description
    // string names the field in that error, so a layout that drops any of these ids fails at bind
    // time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", ImageView.class);
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.duty = Utils.findRequiredViewAsType(source, R.id.duty, "field 'duty'", TextView.class);
    target.commerce = Utils.findRequiredViewAsType(source, R.id.commerce, "field 'commerce'", TextView.class);
    target.commerceDuty = Utils.findRequiredViewAsType(source, R.id.commerce_duty, "field 'commerceDuty'", TextView.class);
    target.proofBg = Utils.findRequiredViewAsType(source, R.id.proof_bg, "field 'proofBg'", ImageView.class);
    // The lookup is split from the cast because this one view both fills a field and gets a click
    // listener; the description mentions both uses for the error message.
    view = Utils.findRequiredView(source, R.id.front_group, "field 'frontGroup' and method 'onViewClicked'");
    // castView checks the found view really is a ConstraintLayout and reports the id and field if
    // it is not.
    target.frontGroup = Utils.castView(view, R.id.front_group, "field 'frontGroup'", ConstraintLayout.class);
    frontGroupView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so one handler can serve all ten sources.
        target.onViewClicked(v);
      }
    });
    target.versoBg = Utils.findRequiredViewAsType(source, R.id.verso_bg, "field 'versoBg'", ImageView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.unit_text, "field 'unitText'", TextView.class);
    target.userUnit = Utils.findRequiredViewAsType(source, R.id.user_unit, "field 'userUnit'", TextView.class);
    target.dutyText = Utils.findRequiredViewAsType(source, R.id.duty_text, "field 'dutyText'", TextView.class);
    target.userDuty = Utils.findRequiredViewAsType(source, R.id.user_duty, "field 'userDuty'", TextView.class);
    target.tribeText = Utils.findRequiredViewAsType(source, R.id.tribe_text, "field 'tribeText'", TextView.class);
    target.userTribe = Utils.findRequiredViewAsType(source, R.id.user_tribe, "field 'userTribe'", TextView.class);
    target.tribeDutyText = Utils.findRequiredViewAsType(source, R.id.tribe_duty_text, "field 'tribeDutyText'", TextView.class);
    target.userTribeDuty = Utils.findRequiredViewAsType(source, R.id.user_tribe_duty, "field 'userTribeDuty'", TextView.class);
    target.vipCardNum = Utils.findRequiredViewAsType(source, R.id.vip_card_num, "field 'vipCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verso_group, "field 'versoGroup' and method 'onViewClicked'");
    target.versoGroup = Utils.castView(view, R.id.verso_group, "field 'versoGroup'", ConstraintLayout.class);
    versoGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tribeImg = Utils.findRequiredViewAsType(source, R.id.tribe_img, "field 'tribeImg'", ImageView.class);
    target.tribeName = Utils.findRequiredViewAsType(source, R.id.tribe_name, "field 'tribeName'", TextView.class);
    target.sendTribe = Utils.findRequiredViewAsType(source, R.id.send_tribe, "field 'sendTribe'", TextView.class);
    // No field is assigned here: the back view is wired only for clicks.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_code, "method 'onViewClicked'");
    myCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.equity, "method 'onViewClicked'");
    equityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details, "method 'onViewClicked'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code, "method 'onViewClicked'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor: fragment fields are released first, then each click listener is
   * detached and its stored view dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are nulled.
    VipCardInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment outlive its view tree without holding references to the old
    // views.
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

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable.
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

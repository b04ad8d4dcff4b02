/*
 * Connects RealNameAuthenticationFragment's fields to views in its root layout and sends clicks
 * from seven views to the fragment's single onViewClicked method. That method receives the clicked
 * view and can tell the views apart by id. The constructor must run with the fragment's root view
 * before the fragment reads any bound field. unbind() then clears those fields and the listeners,
 * and a binding object cannot be bound again after that. Every lookup is required, so a missing id
 * or a view of the wrong class fails at construction.
 */
package com.dorrivel.iacu.ui.fragment.verification;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class RealNameAuthenticationFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind() sets it to null; that null is what makes a second unbind() fail.
   */
  private RealNameAuthenticationFragment target;

  /**
   * Each of the seven view fields keeps a clicked view only so unbind() can detach its listener.
   * The back, more, tip and next views have no matching field on the fragment.
   */
  private View idCardFrontView;

  private View idCardAgainstView;

  private View backView;

  private View moreView;

  private View bankCardNumTipView;

  private View mobileTipView;

  private View nextView;

  @UiThread
  public RealNameAuthenticationFragment_ViewBinding(final RealNameAuthenticationFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a click listener.
    View view;
    // The quoted description is used only in the exception thrown when the id is absent from
    // source or the view is not of the given class.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.bankCardBtn = Utils.findRequiredViewAsType(source, R.id.bank_card_btn, "field 'bankCardBtn'", RadioButton.class);
    target.idCardBtn = Utils.findRequiredViewAsType(source, R.id.id_card_btn, "field 'idCardBtn'", RadioButton.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", UnPasteFormatEditText.class);
    target.idNum = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'idNum'", UnPasteFormatEditText.class);
    target.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bank_card_num, "field 'bankCardNum'", UnPasteFormatEditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", UnPasteFormatEditText.class);
    target.bankCardGroup = Utils.findRequiredViewAsType(source, R.id.bank_card_group, "field 'bankCardGroup'", LinearLayout.class);
    // Views that are both a field and a click source are found once as a plain View and then cast.
    // The field and the listener therefore refer to the same object.
    view = Utils.findRequiredView(source, R.id.id_card_front, "field 'idCardFront' and method 'onViewClicked'");
    target.idCardFront = Utils.castView(view, R.id.id_card_front, "field 'idCardFront'", TextView.class);
    idCardFrontView = view;
    // Each listener captures the final target and passes along the view that was clicked, so all
    // seven views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_against, "field 'idCardAgainst' and method 'onViewClicked'");
    target.idCardAgainst = Utils.castView(view, R.id.id_card_against, "field 'idCardAgainst'", TextView.class);
    idCardAgainstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.idCardGroup = Utils.findRequiredViewAsType(source, R.id.id_card_group, "field 'idCardGroup'", LinearLayout.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", CheckBox.class);
    target.agreeText = Utils.findRequiredViewAsType(source, R.id.agree_text, "field 'agreeText'", TextView.class);
    // Back, more, the two tips and next only need a listener, so no cast or fragment field
    // follows.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_num_tip, "method 'onViewClicked'");
    bankCardNumTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_tip, "method 'onViewClicked'");
    mobileTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationFragment target = this.target;
    // Reading the target and clearing this.target before any other work makes a repeated unbind()
    // fail here, before it touches anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views. Any later read of these fields sees null.
    target.radioGroup = null;
    target.bankCardBtn = null;
    target.idCardBtn = null;
    target.realName = null;
    target.idNum = null;
    target.bankCardNum = null;
    target.mobile = null;
    target.bankCardGroup = null;
    target.idCardFront = null;
    target.idCardAgainst = null;
    target.idCardGroup = null;
    target.agree = null;
    target.agreeText = null;

    // Detaching each listener stops a late click from calling onViewClicked on a fragment whose
    // fields are already null.
    idCardFrontView.setOnClickListener(null);
    idCardFrontView = null;
    idCardAgainstView.setOnClickListener(null);
    idCardAgainstView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    bankCardNumTipView.setOnClickListener(null);
    bankCardNumTipView = null;
    mobileTipView.setOnClickListener(null);
    mobileTipView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

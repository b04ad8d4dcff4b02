/*
 * Binds the code-login fragment's views to its fields and sends clicks on five views to its single
 * onViewClicked handler, following ButterKnife's Unbinder contract. The constructor looks up each
 * required view in the source hierarchy and casts the ones the fragment stores. It also keeps its
 * own reference to every clickable view so that unbind can detach the listeners later. unbind is
 * meant to run once after construction: it clears the fragment's view fields and the listener
 * references, and a second call throws.
 */
package com.dorrivel.iacu.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class CodeLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind recognises that the
   * bindings were already released.
   */
  private CodeLoginFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four View fields play the
   * same role for their views.
   */
  private View getAuthCodeView;

  private View voiceCodeView;

  private View submitView;

  private View btOneKeyLoginView;

  private View wechatLoginView;

  @UiThread
  public CodeLoginFragment_ViewBinding(final CodeLoginFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, when the id is absent or the view has a
    // different type, so a layout mismatch fails at bind time instead of surfacing later as a null
    // field.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", UnPasteFormatEditText.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'tvAgreement'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both uses.
    view = Utils.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'onViewClicked'");
    target.getAuthCode = Utils.castView(view, R.id.get_auth_code, "field 'getAuthCode'", TextView.class);
    getAuthCodeView = view;
    // The debouncing wrapper ignores further clicks until the main thread's next pass, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.authCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCode'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.voice_code, "field 'voiceCode' and method 'onViewClicked'");
    target.voiceCode = Utils.castView(view, R.id.voice_code, "field 'voiceCode'", TextView.class);
    voiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOneKeyLogin, "field 'btOneKeyLogin' and method 'onViewClicked'");
    target.btOneKeyLogin = Utils.castView(view, R.id.btOneKeyLogin, "field 'btOneKeyLogin'", Button.class);
    btOneKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", UnPasteFormatEditText.class);
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", ImageView.class);
    target.wechatLoginGroup = Utils.findRequiredViewAsType(source, R.id.wechat_login_group, "field 'wechatLoginGroup'", ConstraintLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // The WeChat entry is bound for clicks only; the fragment has no field for it, so
    // wechatLoginView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onViewClicked'");
    wechatLoginView = view;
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
    // Copying target into a local lets this.target be nulled first while the fragment's fields are
    // still cleared through the copy.
    CodeLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.tvAgreement = null;
    target.getAuthCode = null;
    target.authCode = null;
    target.voiceCode = null;
    target.submit = null;
    target.btOneKeyLogin = null;
    target.realName = null;
    target.appLogo = null;
    target.wechatLoginGroup = null;
    target.cbAgreement = null;

    // The listeners capture target, so removing them keeps a view that outlives the fragment from
    // holding it and from forwarding clicks to it.
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    voiceCodeView.setOnClickListener(null);
    voiceCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    btOneKeyLoginView.setOnClickListener(null);
    btOneKeyLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}

/*
 * Binds the password-login fragment's views to its fields and sends clicks on five views to its
 * single onClick handler. Four of the clickable views are also stored on the fragment or kept
 * locally. The constructor looks up every required view and keeps a private reference to each
 * clickable one. unbind, called once, clears the fragment's fields, detaches the listeners and
 * empties those references, and a repeated call throws.
 */
package com.dorrivel.iacu.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state makes a second unbind throw instead of dereferencing views that
   * were already released.
   */
  private PasswordLoginFragment target;

  /**
   * Holds the submit view only so unbind can detach its listener; each of the other four View
   * fields does the same for its own view.
   */
  private View submitView;

  private View getVerificationCodeView;

  private View registerView;

  private View forgotPwView;

  private View wxLoginView;

  @UiThread
  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field name when the id is missing or the type
    // differs, so layout drift fails right away at bind time.
    target.account = Utils.findRequiredViewAsType(source, R.id.l_account, "field 'account'", UnPasteFormatEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.l_password, "field 'password'", UnPasteFormatEditText.class);
    // The submit view is both a field and a click source, so one lookup serves both and the
    // description mentions each.
    view = Utils.findRequiredView(source, R.id.l_submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.l_submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing wrapper drops further clicks until the main thread's next pass, so a double
    // tap on submit starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.verification_code_layout, "field 'verificationCodeLayout'", LinearLayout.class);
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'editVerificationCode'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verification_code, "field 'btnGetVerificationCode' and method 'onClick'");
    target.btnGetVerificationCode = Utils.castView(view, R.id.btn_get_verification_code, "field 'btnGetVerificationCode'", Button.class);
    getVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // register, forgot_pw and wx_login are bound only for clicks, so these local fields are the
    // only references to them.
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_pw, "method 'onClick'");
    forgotPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled first while the fragment's fields are still
    // cleared through it.
    PasswordLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.password = null;
    target.submit = null;
    target.verificationCodeLayout = null;
    target.editVerificationCode = null;
    target.btnGetVerificationCode = null;
    target.toolbarTitle = null;

    // Each listener holds target, so removing it keeps a view that outlives the fragment from
    // retaining it or calling onClick after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgotPwView.setOnClickListener(null);
    forgotPwView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}

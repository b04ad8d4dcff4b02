/*
 * Binds the views of an EnterPwAndCodeFragment layout to that fragment's fields and sends clicks
 * on four of them to its single onClick method. The constructor finds each required view by id in
 * source and casts it to the field's type. For each clickable view it also keeps its own reference
 * and sets a debouncing listener. unbind must follow a completed bind and may run only once: it
 * nulls the fragment's fields, then detaches each stored listener, and a second call throws
 * IllegalStateException.
 */
package com.dorrivel.iacu.ui.fragment.safe;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class EnterPwAndCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private EnterPwAndCodeFragment target;

  /**
   * Own references to the clickable views, so unbind can still detach their listeners after the
   * fragment's fields are nulled.
   */
  private View getAuthCodeView;

  private View submitView;

  private View ivLookView;

  private View voiceCodeView;

  @UiThread
  public EnterPwAndCodeFragment_ViewBinding(final EnterPwAndCodeFragment target, View source) {
    this.target = target;

    View view;
    // The layout must supply UnPasteFormatEditText at these ids; the library check fails at bind
    // time if a view is missing or has a different type.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", UnPasteFormatEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", UnPasteFormatEditText.class);
    // The view is looked up once, stored in the field after casting, and also kept locally so the
    // same instance can later lose its listener.
    view = Utils.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'onClick'");
    target.getAuthCode = Utils.castView(view, R.id.get_auth_code, "field 'getAuthCode'", TextView.class);
    getAuthCodeView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same target.onClick, so that method has to branch on the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLook, "field 'ivLook' and method 'onClick'");
    target.ivLook = Utils.castView(view, R.id.ivLook, "field 'ivLook'", ImageView.class);
    ivLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvPhone and llVoiceCode are only bound as fields and get no click listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvVoiceCode, "field 'tvVoiceCode' and method 'onClick'");
    target.tvVoiceCode = Utils.castView(view, R.id.tvVoiceCode, "field 'tvVoiceCode'", TextView.class);
    voiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llVoiceCode = Utils.findRequiredViewAsType(source, R.id.llVoiceCode, "field 'llVoiceCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPwAndCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later unbind fails fast instead of touching views
    // again.
    this.target = null;

    target.password = null;
    target.code = null;
    target.getAuthCode = null;
    target.submit = null;
    target.ivLook = null;
    target.tvPhone = null;
    target.tvVoiceCode = null;
    target.llVoiceCode = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ivLookView.setOnClickListener(null);
    ivLookView = null;
    voiceCodeView.setOnClickListener(null);
    voiceCodeView = null;
  }
}

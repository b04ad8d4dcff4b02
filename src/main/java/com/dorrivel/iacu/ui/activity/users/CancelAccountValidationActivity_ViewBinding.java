/*
 * Binds the cancellation activity's views and click handling. The constructor looks up each view
 * under the given root, stores it in the activity's fields and attaches a debouncing click
 * listener to the code and submit views; both listeners forward to onViewClicked. unbind reverses
 * this by clearing the fields and listeners, and it can succeed only once.
 */
package com.dorrivel.iacu.ui.activity.users;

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

public class CancelAccountValidationActivity_ViewBinding implements Unbinder {
  private CancelAccountValidationActivity target;

  private View viewGetAuthCode;

  private View viewSubmit;

  @UiThread
  public CancelAccountValidationActivity_ViewBinding(CancelAccountValidationActivity target) {
    // With no root given, lookups search the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountValidationActivity_ViewBinding(final CancelAccountValidationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent or the view has another
    // type, so layout and fields must stay in step.
    target.linear_layout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'onViewClicked'");
    target.getAuthCode = Utils.castView(view, R.id.get_auth_code, "field 'getAuthCode'", TextView.class);
    // The raw view is kept so that unbind can remove its listener after the field is cleared.
    viewGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.authCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCode'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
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
    CancelAccountValidationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_layout = null;
    target.mTvMobile = null;
    target.getAuthCode = null;
    target.authCode = null;
    target.submit = null;

    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

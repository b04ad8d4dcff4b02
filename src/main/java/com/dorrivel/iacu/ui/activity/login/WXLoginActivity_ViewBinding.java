/*
 * Binds WXLoginActivity's toolbar title text view by id and clears it in unbind.
 */
package com.dorrivel.iacu.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class WXLoginActivity_ViewBinding implements Unbinder {
  private WXLoginActivity target;

  @UiThread
  public WXLoginActivity_ViewBinding(WXLoginActivity target) {
    // Without an explicit root view, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXLoginActivity_ViewBinding(WXLoginActivity target, View source) {
    this.target = target;

    // Throws if the layout has no toolbar_title TextView; the quoted name identifies the field in
    // the error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXLoginActivity target = this.target;
    // Unbinding twice throws, because the first call clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
  }
}

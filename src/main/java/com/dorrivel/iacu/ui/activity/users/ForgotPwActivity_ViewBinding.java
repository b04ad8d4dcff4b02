/*
 * Connects ForgotPwActivity's title field to the toolbar_title TextView under a root view, and
 * clears that field again in unbind.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ForgotPwActivity_ViewBinding implements Unbinder {
  private ForgotPwActivity target;

  @UiThread
  public ForgotPwActivity_ViewBinding(ForgotPwActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwActivity_ViewBinding(ForgotPwActivity target, View source) {
    this.target = target;

    // Throws at once if the layout has no toolbar_title view of type TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPwActivity target = this.target;
    // Nulling target before clearing the field makes a second unbind throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
  }
}

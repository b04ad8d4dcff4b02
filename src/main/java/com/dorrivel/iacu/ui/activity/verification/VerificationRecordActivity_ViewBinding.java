/*
 * Connects VerificationRecordActivity's title field to the R.id.title view and releases it again:
 * the constructors look the view up and assign it, and unbind clears the field and the stored
 * target.
 */
package com.dorrivel.iacu.ui.activity.verification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class VerificationRecordActivity_ViewBinding implements Unbinder {
  private VerificationRecordActivity target;

  @UiThread
  public VerificationRecordActivity_ViewBinding(VerificationRecordActivity target) {
    // The window's decor view is the root that is searched, so the title view must be part of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationRecordActivity_ViewBinding(VerificationRecordActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationRecordActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}

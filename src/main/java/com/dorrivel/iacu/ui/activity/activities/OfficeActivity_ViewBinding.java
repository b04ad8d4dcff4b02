/*
 * Binds OfficeActivity's toolbar title from its layout, using the window's decor view when no
 * source view is passed. unbind clears it and throws IllegalStateException on a second call, since
 * target is nulled the first time.
 */
package com.dorrivel.iacu.ui.activity.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class OfficeActivity_ViewBinding implements Unbinder {
  private OfficeActivity target;

  @UiThread
  public OfficeActivity_ViewBinding(OfficeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeActivity_ViewBinding(OfficeActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
  }
}

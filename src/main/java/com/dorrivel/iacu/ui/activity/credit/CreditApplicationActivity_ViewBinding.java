/*
 * Binds CreditApplicationActivity's toolbarTitle to the TextView with id toolbar_title in a source
 * view tree, using the activity's decor view when no source is given. It clears the field on
 * unbind, which throws if the bindings were already cleared.
 */
package com.dorrivel.iacu.ui.activity.credit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CreditApplicationActivity_ViewBinding implements Unbinder {
  private CreditApplicationActivity target;

  @UiThread
  public CreditApplicationActivity_ViewBinding(CreditApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditApplicationActivity_ViewBinding(CreditApplicationActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditApplicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
  }
}

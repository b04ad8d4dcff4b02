/*
 * Binds the sign tab layout of a SignListActivity to its signTab field and clears it again on
 * unbind. The one-argument constructor searches the activity's whole window decor view. unbind may
 * run only once, because a second call finds target already null and throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;

public class SignListActivity_ViewBinding implements Unbinder {
  private SignListActivity target;

  @UiThread
  public SignListActivity_ViewBinding(SignListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignListActivity_ViewBinding(SignListActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if the tree has no view with this id or the view is not a TabLayout,
    // so the layout must contain the tab view before binding.
    target.signTab = Utils.findRequiredViewAsType(source, R.id.sign_tab, "field 'signTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signTab = null;
  }
}

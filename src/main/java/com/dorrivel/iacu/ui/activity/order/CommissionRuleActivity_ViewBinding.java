/*
 * Binds rule_view from the activity's decor view into CommissionRuleActivity.ruleView and clears
 * it again in unbind. The lookup fails when the id is absent or the view is not a SimpleWebView,
 * and unbind may run only once.
 */
package com.dorrivel.iacu.ui.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class CommissionRuleActivity_ViewBinding implements Unbinder {
  private CommissionRuleActivity target;

  @UiThread
  public CommissionRuleActivity_ViewBinding(CommissionRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionRuleActivity_ViewBinding(CommissionRuleActivity target, View source) {
    this.target = target;

    target.ruleView = Utils.findRequiredViewAsType(source, R.id.rule_view, "field 'ruleView'", SimpleWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionRuleActivity target = this.target;
    // On a second unbind, target is already null, so the call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleView = null;
  }
}

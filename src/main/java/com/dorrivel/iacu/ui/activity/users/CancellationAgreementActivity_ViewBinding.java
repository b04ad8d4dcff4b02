/*
 * Looks up eleven TextViews under a root view and stores them in CancellationAgreementActivity's
 * fields; no click listeners are attached, and unbind clears the same fields. The one-argument
 * constructor uses the activity window's decor view as the root, so the layout has to be in place
 * before binding.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CancellationAgreementActivity_ViewBinding implements Unbinder {
  private CancellationAgreementActivity target;

  @UiThread
  public CancellationAgreementActivity_ViewBinding(CancellationAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAgreementActivity_ViewBinding(CancellationAgreementActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or is not a TextView, so renaming an
    // id or changing a view type needs a matching layout change.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.tv_five = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tv_five'", TextView.class);
    target.tv_six = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tv_six'", TextView.class);
    target.tv_seven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tv_seven'", TextView.class);
    target.tv_eight = Utils.findRequiredViewAsType(source, R.id.tv_eight, "field 'tv_eight'", TextView.class);
    target.tv_nine = Utils.findRequiredViewAsType(source, R.id.tv_nine, "field 'tv_nine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationAgreementActivity target = this.target;
    // Guards against a second unbind: target is nulled after the first call, so calling again
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views; the activity must not use
    // them after unbind.
    target.tv_title = null;
    target.tv_sub_title = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_five = null;
    target.tv_six = null;
    target.tv_seven = null;
    target.tv_eight = null;
    target.tv_nine = null;
  }
}

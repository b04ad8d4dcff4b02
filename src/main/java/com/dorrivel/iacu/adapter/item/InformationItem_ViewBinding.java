/*
 * Connects an InformationItem to a row view by finding the title, content, purpose, usage_scenario
 * and collect views and storing them in the item's fields. Unbind clears all five, and they stay
 * null until a new binding is made.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class InformationItem_ViewBinding implements Unbinder {
  private InformationItem target;

  @UiThread
  public InformationItem_ViewBinding(InformationItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, with the
    // field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.purpose = Utils.findRequiredViewAsType(source, R.id.purpose, "field 'purpose'", TextView.class);
    target.usage_scenario = Utils.findRequiredViewAsType(source, R.id.usage_scenario, "field 'usage_scenario'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationItem target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.purpose = null;
    target.usage_scenario = null;
    target.collect = null;
  }
}

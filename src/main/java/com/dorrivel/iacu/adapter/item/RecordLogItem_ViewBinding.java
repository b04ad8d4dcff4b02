/*
 * Attaches RecordLogItem's fields: the constructor finds five TextViews by id in the row view and
 * reads the order_on_unit string from the row's resources, and unbind releases the views.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RecordLogItem_ViewBinding implements Unbinder {
  private RecordLogItem target;

  @UiThread
  public RecordLogItem_ViewBinding(RecordLogItem target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or is not a TextView, so the layout
    // must contain all five.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.createAt = Utils.findRequiredViewAsType(source, R.id.create_at, "field 'createAt'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.corporationName = Utils.findRequiredViewAsType(source, R.id.corporation_name, "field 'corporationName'", TextView.class);

    // The format string is resolved once, from the row view's context at bind time, rather than
    // each time a row is filled.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.orderOnUnit = res.getString(R.string.order_on_unit);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordLogItem target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; orderOnUnit keeps its value after unbind.
    target.remark = null;
    target.createAt = null;
    target.money = null;
    target.orderNoTv = null;
    target.corporationName = null;
  }
}

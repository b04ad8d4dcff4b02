/*
 * Connects a RecordItem to its row layout: the constructor finds the type, time and point views in
 * the source view and stores them in the item's fields, and unbind releases them.
 */
package com.dorrivel.iacu.adapter.item.accumulate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RecordItem_ViewBinding implements Unbinder {
  private RecordItem target;

  @UiThread
  public RecordItem_ViewBinding(RecordItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, and the
    // quoted field name goes into the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.type, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordItem target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.point = null;
  }
}

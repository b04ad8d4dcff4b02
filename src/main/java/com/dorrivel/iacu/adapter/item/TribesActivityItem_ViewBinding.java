/*
 * Looks up the four views of a TribesActivityItem row by id, assigns them to the item's fields,
 * and clears them again on unbind.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class TribesActivityItem_ViewBinding implements Unbinder {
  private TribesActivityItem target;

  @UiThread
  public TribesActivityItem_ViewBinding(TribesActivityItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type; the quoted text names
    // the field in that error.
    target.tribesActivityImg = Utils.findRequiredViewAsType(source, R.id.tribes_activity_img, "field 'tribesActivityImg'", ImageView.class);
    target.tribesActivityTitle = Utils.findRequiredViewAsType(source, R.id.tribes_activity_title, "field 'tribesActivityTitle'", TextView.class);
    target.tribesActivityTime = Utils.findRequiredViewAsType(source, R.id.tribes_activity_time, "field 'tribesActivityTime'", TextView.class);
    target.tribeName = Utils.findRequiredViewAsType(source, R.id.tribes_activity_name, "field 'tribeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribesActivityItem target = this.target;
    // A second unbind throws; target is nulled first so this binding cannot clear fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tribesActivityImg = null;
    target.tribesActivityTitle = null;
    target.tribesActivityTime = null;
    target.tribeName = null;
  }
}

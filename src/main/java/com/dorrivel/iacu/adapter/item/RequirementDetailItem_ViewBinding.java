/*
 * Wires RequirementDetailItem to its row: the constructor finds the title, tag area and
 * description views and reads format_m from the row's resources, and unbind nulls the views and
 * drops the target.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RequirementDetailItem_ViewBinding implements Unbinder {
  private RequirementDetailItem target;

  @UiThread
  public RequirementDetailItem_ViewBinding(RequirementDetailItem target, View source) {
    this.target = target;

    // A lookup throws when its id is absent or the view is the wrong widget type, so the row
    // layout must provide title, tag_area and desc.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tagArea = Utils.findRequiredViewAsType(source, R.id.tag_area, "field 'tagArea'", LinearLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.formatM = res.getString(R.string.format_m);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementDetailItem target = this.target;
    // Calling unbind twice throws, since the first call set target to null. formatM is not
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tagArea = null;
    target.desc = null;
  }
}

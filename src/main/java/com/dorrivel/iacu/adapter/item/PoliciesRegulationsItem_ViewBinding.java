/*
 * Connects a PoliciesRegulationsItem to its inflated row layout. It finds the image, title, time
 * and tribe name views by id and assigns them to the item's fields. Each lookup throws when the id
 * is absent or the view has another type. unbind nulls those four fields and clears target.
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

public class PoliciesRegulationsItem_ViewBinding implements Unbinder {
  private PoliciesRegulationsItem target;

  @UiThread
  public PoliciesRegulationsItem_ViewBinding(PoliciesRegulationsItem target, View source) {
    this.target = target;

    target.tribesActivityImg = Utils.findRequiredViewAsType(source, R.id.tribes_activity_img, "field 'tribesActivityImg'", ImageView.class);
    target.tribesActivityTitle = Utils.findRequiredViewAsType(source, R.id.tribes_activity_title, "field 'tribesActivityTitle'", TextView.class);
    target.tribesActivityTime = Utils.findRequiredViewAsType(source, R.id.tribes_activity_time, "field 'tribesActivityTime'", TextView.class);
    target.tribeName = Utils.findRequiredViewAsType(source, R.id.tribes_activity_name, "field 'tribeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliciesRegulationsItem target = this.target;
    // Because target is nulled right after this check, a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tribesActivityImg = null;
    target.tribesActivityTitle = null;
    target.tribesActivityTime = null;
    target.tribeName = null;
  }
}

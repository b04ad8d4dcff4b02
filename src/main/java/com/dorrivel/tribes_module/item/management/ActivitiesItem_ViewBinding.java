/*
 * Connects ActivitiesItem's seven view fields to an inflated row by id and type, and clears them
 * again in unbind. The constructor runs on the UI thread. A second unbind throws
 * IllegalStateException.
 */
package com.dorrivel.tribes_module.item.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class ActivitiesItem_ViewBinding implements Unbinder {
  private ActivitiesItem target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the stated class.
   */
  @UiThread
  public ActivitiesItem_ViewBinding(ActivitiesItem target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a repeated unbind is caught by the check
    // above.
    ActivitiesItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.time = null;
    target.state = null;
    target.content = null;
    target.bannerImg = null;
    target.edit = null;
  }
}

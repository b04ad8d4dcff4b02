/*
 * Binds AnnouncementItem's image, title, time and tribe-name fields to views in the row and
 * releases them on unbind. The row's click listener is set by the item itself, so unbind has no
 * listeners to detach.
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

public class AnnouncementItem_ViewBinding implements Unbinder {
  private AnnouncementItem target;

  @UiThread
  public AnnouncementItem_ViewBinding(AnnouncementItem target, View source) {
    this.target = target;

    target.tribesActivityImg = Utils.findRequiredViewAsType(source, R.id.tribes_activity_img, "field 'tribesActivityImg'", ImageView.class);
    target.tribesActivityTitle = Utils.findRequiredViewAsType(source, R.id.tribes_activity_title, "field 'tribesActivityTitle'", TextView.class);
    target.tribesActivityTime = Utils.findRequiredViewAsType(source, R.id.tribes_activity_time, "field 'tribesActivityTime'", TextView.class);
    // The field tribeName is bound to the view with id tribes_activity_name, so the field name and
    // the id do not match.
    target.tribeName = Utils.findRequiredViewAsType(source, R.id.tribes_activity_name, "field 'tribeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementItem target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tribesActivityImg = null;
    target.tribesActivityTitle = null;
    target.tribesActivityTime = null;
    target.tribeName = null;
  }
}

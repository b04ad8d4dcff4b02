/*
 * Connects AnnouncementItem's five view fields to an inflated row by id and type, and clears them
 * in unbind. A second unbind throws IllegalStateException.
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

public class AnnouncementItem_ViewBinding implements Unbinder {
  private AnnouncementItem target;

  /**
   * Each field is looked up in source and cast to its type, and a missing or mismatched view
   * throws.
   */
  @UiThread
  public AnnouncementItem_ViewBinding(AnnouncementItem target, View source) {
    this.target = target;

    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and nulled before the fields are cleared, so a repeat call fails the check.
    AnnouncementItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImg = null;
    target.title = null;
    target.state = null;
    target.time = null;
    target.edit = null;
  }
}

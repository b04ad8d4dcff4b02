/*
 * Binds the single banner ImageView into HomeSectionItem and clears it on unbind. The lookup fails
 * if the layout lacks that view, and unbinding twice throws an IllegalStateException.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class HomeSectionItem_ViewBinding implements Unbinder {
  private HomeSectionItem target;

  @UiThread
  public HomeSectionItem_ViewBinding(HomeSectionItem target, View source) {
    this.target = target;

    target.section = Utils.findRequiredViewAsType(source, R.id.section, "field 'section'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSectionItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.section = null;
  }
}

/*
 * Connects a SimpleTribeInfoItem to its layout: the constructor finds the logo, name and content
 * views in source and sets them on the item, and unbind releases all three.
 */
package com.dorrivel.iacu.adapter.item.commerce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class SimpleTribeInfoItem_ViewBinding implements Unbinder {
  private SimpleTribeInfoItem target;

  @UiThread
  public SimpleTribeInfoItem_ViewBinding(SimpleTribeInfoItem target, View source) {
    this.target = target;

    // A lookup throws if its id is missing from source or the view is not of the requested class,
    // and the quoted field name labels the error.
    target.tribeImg = Utils.findRequiredViewAsType(source, R.id.tribe_img, "field 'tribeImg'", ImageView.class);
    target.tribeName = Utils.findRequiredViewAsType(source, R.id.tribe_name, "field 'tribeName'", TextView.class);
    target.tribeContent = Utils.findRequiredViewAsType(source, R.id.tribe_content, "field 'tribeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTribeInfoItem target = this.target;
    // Unbind works only once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tribeImg = null;
    target.tribeName = null;
    target.tribeContent = null;
  }
}

/*
 * Connects a CoceralLabelItem to its layout by finding the label image and label name views in
 * source and assigning them to the item, and unbind sets both back to null.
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

public class CoceralLabelItem_ViewBinding implements Unbinder {
  private CoceralLabelItem target;

  @UiThread
  public CoceralLabelItem_ViewBinding(CoceralLabelItem target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or on a view of the wrong type.
    target.itemLabelImg = Utils.findRequiredViewAsType(source, R.id.item_label_img, "field 'itemLabelImg'", ImageView.class);
    target.itemLabelName = Utils.findRequiredViewAsType(source, R.id.item_label_name, "field 'itemLabelName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoceralLabelItem target = this.target;
    // A repeated unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLabelImg = null;
    target.itemLabelName = null;
  }
}

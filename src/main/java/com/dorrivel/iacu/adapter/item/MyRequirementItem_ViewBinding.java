/*
 * Connects a MyRequirementItem to the views of one inflated layout. The constructor finds five
 * views in the source view and copies a format string from resources into the item's fields, and
 * unbind later clears the view fields. The constructor must run on the UI thread before the item's
 * fields are used. unbind may run only once per binding.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class MyRequirementItem_ViewBinding implements Unbinder {
  private MyRequirementItem target;

  @UiThread
  public MyRequirementItem_ViewBinding(MyRequirementItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.pubilsh = Utils.findRequiredViewAsType(source, R.id.pubilsh, "field 'pubilsh'", TextView.class);
    target.offers = Utils.findRequiredViewAsType(source, R.id.offers, "field 'offers'", TextView.class);
    target.myRequirementImage = Utils.findRequiredViewAsType(source, R.id.my_requirement_image, "field 'myRequirementImage'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // offerCount is resolved once, through the source view's context, and unbind leaves it set,
    // unlike the five view fields.
    target.offerCount = res.getString(R.string.format_offer_count);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRequirementItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.status = null;
    target.pubilsh = null;
    target.offers = null;
    target.myRequirementImage = null;
  }
}

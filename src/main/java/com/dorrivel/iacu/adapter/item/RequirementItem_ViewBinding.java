/*
 * Connects RequirementItem to its inflated row: the constructor stores seven views found by id and
 * three strings read from the row's resources, and unbind nulls the views and the target.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RequirementItem_ViewBinding implements Unbinder {
  private RequirementItem target;

  @UiThread
  public RequirementItem_ViewBinding(RequirementItem target, View source) {
    this.target = target;

    // Each call throws if the id is missing from the row or the view has another type, so the row
    // layout must hold every one of these ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.effectDate = Utils.findRequiredViewAsType(source, R.id.effect_date, "field 'effectDate'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.offer = Utils.findRequiredViewAsType(source, R.id.offer, "field 'offer'", TextView.class);
    target.requtirementImg = Utils.findRequiredViewAsType(source, R.id.rv_item_requtirement_img, "field 'requtirementImg'", ImageView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.rv_item_requtirement_total_price, "field 'totalPrice'", TextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", LinearLayout.class);

    // The three format strings are resolved once here from the source view's context, so convert
    // can use them without looking up resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.offCount = res.getString(R.string.format_offer_count2);
    target.quotationPrice = res.getString(R.string.quotation_price);
    target.timeEndThe = res.getString(R.string.time_end_the);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementItem target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are released; offCount, quotationPrice and timeEndThe keep their values.
    target.name = null;
    target.effectDate = null;
    target.count = null;
    target.offer = null;
    target.requtirementImg = null;
    target.totalPrice = null;
    target.rvItem = null;
  }
}

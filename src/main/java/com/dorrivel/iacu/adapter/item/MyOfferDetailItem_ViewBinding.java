/*
 * Binds MyOfferDetailItem's offer list RecyclerView and image view from the inflated row, both
 * required. It also loads the offer_titles TypedArray from the context's resources. unbind clears
 * the two view fields and detaches the target; a second call throws.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class MyOfferDetailItem_ViewBinding implements Unbinder {

  private MyOfferDetailItem target;

  @UiThread
  public MyOfferDetailItem_ViewBinding(MyOfferDetailItem target, View source) {
    this.target = target;

    Context context = source.getContext();
    Resources res = context.getResources();

    target.offerList = Utils.findRequiredViewAsType(source, R.id.offer_list, "field 'offerList'", RecyclerView.class);
    target.mineOfferImg = Utils.findRequiredViewAsType(source, R.id.rv_item_offer_img, "field 'mineOfferImg'", ImageView.class);
    // convert reads this array's length and resource ids to build the inner list's rows.
    target.titles = res.obtainTypedArray(R.array.offer_titles);
  }

  @Override @CallSuper
  public void unbind() {
    MyOfferDetailItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two view fields are nulled; titles stays set on the target.
    target.offerList = null;
    target.mineOfferImg = null;
  }
}

/*
 * Binds an OfferItem to its row. The constructor finds the nested RecyclerView and the image view
 * in the source view, then obtains the offer_titles typed array that convert reads title ids from.
 * unbind throws if it has already run, and otherwise clears the two view fields.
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

public class OfferItem_ViewBinding implements Unbinder {
  private OfferItem target;

  @UiThread
  public OfferItem_ViewBinding(OfferItem target, View source) {
    this.target = target;

    target.offerView = Utils.findRequiredViewAsType(source, R.id.offer_list, "field 'offerView'", RecyclerView.class);
    target.rvItemOfferImg = Utils.findRequiredViewAsType(source, R.id.rv_item_offer_img, "field 'rvItemOfferImg'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The typed array comes from the source view's resources, and unbind does not touch it.
    target.titles = res.obtainTypedArray(R.array.offer_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerView = null;
    target.rvItemOfferImg = null;
  }
}

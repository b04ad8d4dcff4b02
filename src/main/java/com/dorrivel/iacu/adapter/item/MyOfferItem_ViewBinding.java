/*
 * Binds MyOfferItem's four TextViews and its image view from the inflated row, each one required.
 * It also resolves the offer-count and quoted-price format strings from the context's resources.
 * unbind nulls the view fields and detaches the target, so unbind must follow construction and
 * runs once.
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

public class MyOfferItem_ViewBinding implements Unbinder {

  private MyOfferItem target;

  @UiThread
  public MyOfferItem_ViewBinding(MyOfferItem target, View source) {
    this.target = target;

    Context context = source.getContext();
    Resources res = context.getResources();

    // A missing id or a view of another class throws here, so the layout and these ids must stay
    // in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.offers = Utils.findRequiredViewAsType(source, R.id.offers, "field 'offers'", TextView.class);
    target.pubilsh = Utils.findRequiredViewAsType(source, R.id.pubilsh, "field 'pubilsh'", TextView.class);
    target.myItemTotalprice = Utils.findRequiredViewAsType(source, R.id.my_item_total_price, "field 'myItemTotalprice'", TextView.class);
    target.myOfferImv = Utils.findRequiredViewAsType(source, R.id.my_offer_imv, "field 'myOfferImv'", ImageView.class);

    // Both strings are resolved once per binding and later used as String.format patterns.
    target.offerCount = res.getString(R.string.format_offer_count);
    target.mineQuotationPrice = res.getString(R.string.mine_quotation_price);
  }

  @Override @CallSuper
  public void unbind() {
    MyOfferItem target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The string fields are left set; only the view fields are cleared.
    target.title = null;
    target.offers = null;
    target.pubilsh = null;
    target.myItemTotalprice = null;
    target.myOfferImv = null;
  }
}

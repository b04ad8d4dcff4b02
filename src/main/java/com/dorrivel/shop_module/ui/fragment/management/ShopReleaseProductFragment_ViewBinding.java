/*
 * Connects the views of ShopReleaseProductFragment's inflated layout to its fields and sends
 * release-button taps to its onViewClicked. unbind later undoes both. The constructor does all the
 * wiring at once. Each view is looked up as required by id, and the quoted field description goes
 * into the error if the lookup fails. unbind clears every field and the listener, and it can run
 * only once per binding.
 */
package com.dorrivel.shop_module.ui.fragment.management;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.shop_module.R;
import com.dorrivel.tribes_module.ui.view.EditNineGridRecyclerView;

public class ShopReleaseProductFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private ShopReleaseProductFragment fragment;

  /**
   * The release button is kept here as well as in fragment.release. unbind nulls the fragment's
   * field first, and this copy still lets it detach the click listener afterwards.
   */
  private View releaseView;

  @UiThread
  public ShopReleaseProductFragment_ViewBinding(final ShopReleaseProductFragment fragment,
                                                View view) {
    this.fragment = fragment;

    fragment.imageRecyclerView = Utils.findRequiredViewAsType(view, R.id.image_recycler_view, "field 'imageRecyclerView'", EditNineGridRecyclerView.class);
    fragment.commodityName = Utils.findRequiredViewAsType(view, R.id.commodity_name, "field 'commodityName'", UnPasteFormatEditText.class);
    fragment.commodityDescription = Utils.findRequiredViewAsType(view, R.id.commodity_description, "field 'commodityDescription'", UnPasteFormatEditText.class);
    fragment.priceText = Utils.findRequiredViewAsType(view, R.id.price_text, "field 'priceText'", TextView.class);
    fragment.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", UnPasteFormatEditText.class);
    fragment.referencePriceText = Utils.findRequiredViewAsType(view, R.id.reference_price_text, "field 'referencePriceText'", TextView.class);
    fragment.referencePrice = Utils.findRequiredViewAsType(view, R.id.reference_price, "field 'referencePrice'", UnPasteFormatEditText.class);
    fragment.inventoryText = Utils.findRequiredViewAsType(view, R.id.inventory_text, "field 'inventoryText'", TextView.class);
    fragment.inventory = Utils.findRequiredViewAsType(view, R.id.inventory, "field 'inventory'", UnPasteFormatEditText.class);
    // The view is looked up untyped and then cast. The untyped reference is then used both for the
    // typed field and for the listener.
    View view2 = Utils.findRequiredView(view, R.id.release, "field 'release' and method 'onViewClicked'");
    fragment.release = Utils.castView(view2, R.id.release, "field 'release'", Button.class);
    releaseView = view2;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a double
    // tap calls onViewClicked only once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked();
      }
    });
    fragment.releaseTribeGroup = Utils.findRequiredViewAsType(view, R.id.release_tribe_group, "field 'releaseTribeGroup'", FrameLayout.class);
    fragment.releaseTribeList = Utils.findRequiredViewAsType(view, R.id.release_tribe_list, "field 'releaseTribeList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled. A second unbind call therefore sees null and
    // throws instead of clearing the fields twice.
    ShopReleaseProductFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.imageRecyclerView = null;
    fragment.commodityName = null;
    fragment.commodityDescription = null;
    fragment.priceText = null;
    fragment.price = null;
    fragment.referencePriceText = null;
    fragment.referencePrice = null;
    fragment.inventoryText = null;
    fragment.inventory = null;
    fragment.release = null;
    fragment.releaseTribeGroup = null;
    fragment.releaseTribeList = null;

    // Removing the listener drops the anonymous class, which keeps a reference to the fragment,
    // before the view reference itself is released.
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}

/*
 * Connects RecommendShopItem to its inflated row: the constructor finds shop_img in the source
 * view and stores it in shopImg, and unbind clears that field and the target.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RecommendShopItem_ViewBinding implements Unbinder {
  private RecommendShopItem target;

  @UiThread
  public RecommendShopItem_ViewBinding(RecommendShopItem target, View source) {
    this.target = target;

    // Throws if the row has no shop_img view or it is not an ImageView.
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendShopItem target = this.target;
    // A second call finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImg = null;
  }
}

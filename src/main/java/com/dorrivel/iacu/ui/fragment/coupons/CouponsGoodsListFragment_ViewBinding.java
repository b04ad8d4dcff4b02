/*
 * Finds the goods recycler view, the refresh layout and the empty-state container in the
 * fragment's inflated view and stores them in its fields. unbind nulls the three fields and clears
 * the target.
 */
package com.dorrivel.iacu.ui.fragment.coupons;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponsGoodsListFragment_ViewBinding implements Unbinder {
  private CouponsGoodsListFragment target;

  @UiThread
  public CouponsGoodsListFragment_ViewBinding(CouponsGoodsListFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // class, so an incomplete layout fails when the binding is created.
    target.goodsListRecycler = Utils.findRequiredViewAsType(source, R.id.coupons_goods_list_recycler, "field 'goodsListRecycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.notGoods = Utils.findRequiredViewAsType(source, R.id.not_goods, "field 'notGoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsGoodsListFragment target = this.target;
    // The target is cleared before the fields, so calling unbind again throws here instead of
    // doing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsListRecycler = null;
    target.refresh = null;
    target.notGoods = null;
  }
}

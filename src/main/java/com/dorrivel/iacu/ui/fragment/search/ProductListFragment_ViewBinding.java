/*
 * Connects ProductListFragment's annotated view fields to views in its inflated layout and sends
 * clicks on the sales label, the distance label and the price area to the fragment's onClick. The
 * constructor looks up each view by id and fails if a required one is missing. It keeps the three
 * clickable views so that unbind can detach their listeners. unbind may run only once; it clears
 * the fragment's fields and drops the fragment reference.
 */
package com.dorrivel.iacu.ui.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  private View saleTextView;

  private View distanceTextView;

  private View priceTextView;

  @UiThread
  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    View view;
    // The sales label is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.f_sale_text, "field 'fSaleText' and method 'onClick'");
    target.fSaleText = Utils.castView(view, R.id.f_sale_text, "field 'fSaleText'", TextView.class);
    saleTextView = view;
    // The debouncing listener ignores further clicks on debounced views until the current click
    // has been handled, so rapid taps do not fire several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fPriceText = Utils.findRequiredViewAsType(source, R.id.f_price_text, "field 'fPriceText'", TextView.class);
    target.fPriceUp = Utils.findRequiredViewAsType(source, R.id.f_price_up, "field 'fPriceUp'", ImageView.class);
    target.fPriceDown = Utils.findRequiredViewAsType(source, R.id.f_price_down, "field 'fPriceDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.f_distance_text, "field 'fDistanceText' and method 'onClick'");
    target.fDistanceText = Utils.castView(view, R.id.f_distance_text, "field 'fDistanceText'", TextView.class);
    distanceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
    target.orderArea = Utils.findRequiredViewAsType(source, R.id.order_area, "field 'orderArea'", LinearLayout.class);
    // f_price is bound only for clicks; it has no field. onClick tells it apart by id, while the
    // price text and arrows are bound as separate fields.
    view = Utils.findRequiredView(source, R.id.f_price, "method 'onClick'");
    priceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fSaleText = null;
    target.fPriceText = null;
    target.fPriceUp = null;
    target.fPriceDown = null;
    target.fDistanceText = null;
    target.recyclerView = null;
    target.filterLayout = null;
    target.refresh = null;
    target.noGoods = null;
    target.orderArea = null;

    // Detaching the listeners means the views no longer call back into the fragment after unbind.
    saleTextView.setOnClickListener(null);
    saleTextView = null;
    distanceTextView.setOnClickListener(null);
    distanceTextView = null;
    priceTextView.setOnClickListener(null);
    priceTextView = null;
  }
}

/*
 * Binds DetailActivity's views by id and routes clicks on five of them to its onClick, then undoes
 * both in unbind. The constructor looks up each required view under the given root and fails if
 * one is missing or of the wrong type. It keeps each clickable view in its own field so unbind can
 * remove the listener. unbind nulls the activity's view fields, removes the listeners, and may run
 * only once.
 */
package com.dorrivel.iacu.ui.activity.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected and rejected.
   */
  private DetailActivity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed after that field is
   * nulled.
   */
  private View viewDetailShare;

  private View viewDetailCart;

  private View viewDetailFav;

  private View viewBuy;

  private View viewAddCart;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.detail_share, "field 'detailShare' and method 'onClick'");
    target.detailShare = Utils.castView(view, R.id.detail_share, "field 'detailShare'", ImageView.class);
    viewDetailShare = view;
    // The debouncing listener ignores further clicks until the first one is released, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // topBar, carCount and container get no listener; they are only looked up and cast.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", Toolbar.class);
    target.carCount = Utils.findRequiredViewAsType(source, R.id.car_count, "field 'carCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_cart, "field 'detailCart' and method 'onClick'");
    target.detailCart = Utils.castView(view, R.id.detail_cart, "field 'detailCart'", ImageView.class);
    viewDetailCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_fav, "field 'detailFav' and method 'onClick'");
    target.detailFav = Utils.castView(view, R.id.detail_fav, "field 'detailFav'", ImageView.class);
    viewDetailFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_cart, "field 'addCart' and method 'onClick'");
    target.addCart = Utils.castView(view, R.id.add_cart, "field 'addCart'", TextView.class);
    viewAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so a repeated call throws at the check above instead of
    // touching views again.
    this.target = null;

    target.detailShare = null;
    target.topBar = null;
    target.carCount = null;
    target.detailCart = null;
    target.detailFav = null;
    target.buy = null;
    target.addCart = null;
    target.container = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null at this point.
    viewDetailShare.setOnClickListener(null);
    viewDetailShare = null;
    viewDetailCart.setOnClickListener(null);
    viewDetailCart = null;
    viewDetailFav.setOnClickListener(null);
    viewDetailFav = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
  }
}

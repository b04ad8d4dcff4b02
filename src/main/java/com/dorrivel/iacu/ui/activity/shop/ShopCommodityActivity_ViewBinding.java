/*
 * Binds ShopCommodityActivity's share icon, toolbar title and container by id, and sends
 * share-icon clicks to the activity's no-argument onViewClicked. The share view is looked up
 * twice, once to fill the field and once to attach the listener, and the second lookup is kept so
 * that unbind can detach that listener. A second unbind throws.
 */
package com.dorrivel.iacu.ui.activity.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ShopCommodityActivity_ViewBinding implements Unbinder {
  private ShopCommodityActivity target;

  private View viewShare;

  @UiThread
  public ShopCommodityActivity_ViewBinding(ShopCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCommodityActivity_ViewBinding(final ShopCommodityActivity target, View source) {
    this.target = target;

    View view;
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // This is the same id as the share field above. This lookup only attaches the click handler
    // and keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommodityActivity target = this.target;
    // A cleared binding has no target, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share = null;
    target.toolbarTitle = null;
    target.container = null;

    // Clearing the listener stops the share view holding the activity through the anonymous
    // listener.
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}

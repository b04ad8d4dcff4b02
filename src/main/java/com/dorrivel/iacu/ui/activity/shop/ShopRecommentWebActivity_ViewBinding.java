/*
 * Binds ShopRecommentWebActivity's toolbar and container to views found by id. With no source
 * given, they are looked up under the window's decor view. No click handlers are attached, so
 * unbind only nulls the two fields after clearing the target. A second unbind throws.
 */
package com.dorrivel.iacu.ui.activity.shop;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ShopRecommentWebActivity_ViewBinding implements Unbinder {
  private ShopRecommentWebActivity target;

  @UiThread
  public ShopRecommentWebActivity_ViewBinding(ShopRecommentWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRecommentWebActivity_ViewBinding(ShopRecommentWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRecommentWebActivity target = this.target;
    // Rejects a second unbind, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
  }
}

/*
 * Binds the caption and icon views of a home navigation row into HomeNavItem and clears them on
 * unbind. A lookup fails when a view is missing or of another type, and calling unbind a second
 * time throws an IllegalStateException.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class HomeNavItem_ViewBinding implements Unbinder {
  private HomeNavItem target;

  @UiThread
  public HomeNavItem_ViewBinding(HomeNavItem target, View source) {
    this.target = target;

    target.homeNavText = Utils.findRequiredViewAsType(source, R.id.home_nav_text, "field 'homeNavText'", TextView.class);
    target.homeNavImg = Utils.findRequiredViewAsType(source, R.id.home_nav_img, "field 'homeNavImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNavItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeNavText = null;
    target.homeNavImg = null;
  }
}

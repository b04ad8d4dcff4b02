/*
 * Binds CouponsActivity's title, tab layout and view pager fields from a source view tree and
 * loads the coupons_status string array into couponsStatus from the source's resources. unbind
 * clears the three view fields but leaves couponsStatus set, and it throws if called twice.
 */
package com.dorrivel.iacu.ui.activity.coupons;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.couponsTabLayout = Utils.findRequiredViewAsType(source, R.id.coupons_tabLayout, "field 'couponsTabLayout'", TabLayout.class);
    target.couponsViewPager = Utils.findRequiredViewAsType(source, R.id.coupons_viewPager, "field 'couponsViewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The array is read through the source view's context, so it follows the current
    // configuration. Its length sets the tab count in CouponsActivity.
    target.couponsStatus = res.getStringArray(R.array.coupons_status);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.couponsTabLayout = null;
    target.couponsViewPager = null;
  }
}

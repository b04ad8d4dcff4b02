/*
 * Binds TradeDetailActivity's tab layout and pager from a view tree and loads its tab-name array
 * from the resources of that tree's context. unbind clears only the two view fields and leaves
 * tabNames holding its array. Calling unbind twice throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.browse;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;

public class TradeDetailActivity_ViewBinding implements Unbinder {
  private TradeDetailActivity target;

  @UiThread
  public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeDetailActivity_ViewBinding(TradeDetailActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Filled at bind time, so the binding must run before init iterates tabNames.
    target.tabNames = res.getStringArray(R.array.transaction_record_tab_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}

/*
 * Binds ActivityListActivity's tab, content and pager fields to views found by ID, and routes
 * clicks on the back view through a debouncing listener to the activity's onClick. unbind reverses
 * this once: it nulls the fields, removes the listener and drops its own target, so a second call
 * throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;

public class ActivityListActivity_ViewBinding implements Unbinder {
  private ActivityListActivity target;

  private View backView;

  @UiThread
  public ActivityListActivity_ViewBinding(ActivityListActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityListActivity_ViewBinding(final ActivityListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The back view is kept so unbind can detach its listener later.
    backView = view;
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
    ActivityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.content = null;
    target.pager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

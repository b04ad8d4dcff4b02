/*
 * Binds RequirementRegionDialogFragment's tab strip and pager from its inflated layout, failing
 * fast if either id is missing, and routes submit clicks through a debouncing listener to its
 * onClick.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;

public class RequirementRegionDialogFragment_ViewBinding implements Unbinder {
  private RequirementRegionDialogFragment target;

  private View submitView;

  @UiThread
  public RequirementRegionDialogFragment_ViewBinding(final RequirementRegionDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    // The submit view is kept so unbind can later detach its click listener.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementRegionDialogFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}

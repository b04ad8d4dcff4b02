/*
 * Wires ActivityTabFragment's views. The constructor looks up tabLayout and pager in the inflated
 * source view and attaches debounced click listeners to label1 through label4, each forwarding to
 * target.onClick. unbind reverses this by nulling the fragment's view fields and detaching each
 * listener, and it can run only once per binding.
 */
package com.dorrivel.iacu.ui.fragment.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ActivityTabFragment_ViewBinding implements Unbinder {
  private ActivityTabFragment target;

  private View label1View;

  private View label2View;

  private View label3View;

  private View label4View;

  @UiThread
  public ActivityTabFragment_ViewBinding(final ActivityTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change shows up at bind time rather than later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.label_group, "field 'tabLayout'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.label1, "method 'onClick'");
    // The view is kept so that unbind can detach its listener.
    label1View = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.label2, "method 'onClick'");
    label2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.label3, "method 'onClick'");
    label3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.label4, "method 'onClick'");
    label4View = view;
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
    ActivityTabFragment target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    label1View.setOnClickListener(null);
    label1View = null;
    label2View.setOnClickListener(null);
    label2View = null;
    label3View.setOnClickListener(null);
    label3View = null;
    label4View.setOnClickListener(null);
    label4View = null;
  }
}

/*
 * Connects six buttons in the big map layout to BigMapActivity.onClick and later detaches them.
 * Each gets a debouncing listener that drops taps repeated in quick succession. findRequiredView
 * throws when a view with the given id is not in the layout, so these ids must exist in it. unbind
 * clears the listeners and references, and a second call throws.
 */
package com.dorrivel.iacu.ui.activity.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class BigMapActivity_ViewBinding implements Unbinder {
  private BigMapActivity target;

  private View viewSmallMap;

  private View viewBack;

  private View viewShare;

  private View viewMapMyLocation;

  private View viewMapAmplification;

  private View viewMapReduce;

  @UiThread
  public BigMapActivity_ViewBinding(BigMapActivity target) {
    // Uses the window's decor view as the root, so the views are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigMapActivity_ViewBinding(final BigMapActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.small_map, "method 'onClick'");
    viewSmallMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_my_location, "method 'onClick'");
    viewMapMyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_amplification, "method 'onClick'");
    viewMapAmplification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_reduce, "method 'onClick'");
    viewMapReduce = view;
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
    // Clearing target first makes any later unbind call fail fast instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSmallMap.setOnClickListener(null);
    viewSmallMap = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewMapMyLocation.setOnClickListener(null);
    viewMapMyLocation = null;
    viewMapAmplification.setOnClickListener(null);
    viewMapAmplification = null;
    viewMapReduce.setOnClickListener(null);
    viewMapReduce = null;
  }
}

/*
 * Connects ActivityFragment's annotated fields to views found by id in the inflated layout, and
 * routes clicks on count_down and go to the fragment's onClick. The constructor keeps the two
 * clickable views so that unbind can detach their listeners. unbind then nulls every field. A
 * second unbind throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  private View countDownView;
  private View goView;

  @UiThread
  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The view is looked up once and then used twice: it is cast for the countDown field, and the
    // same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.count_down, "field 'countDown' and method 'onClick'");
    target.countDown = Utils.castView(view, R.id.count_down, "field 'countDown'", TextView.class);
    countDownView = view;
    // The debouncing listener forwards the tap to target.onClick, which tells the two views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onClick'");
    target.go = Utils.castView(view, R.id.go, "field 'go'", TextView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFragment target = this.target;
    // target serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.countDown = null;
    target.go = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold a
    // reference back to the fragment.
    countDownView.setOnClickListener(null);
    countDownView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}

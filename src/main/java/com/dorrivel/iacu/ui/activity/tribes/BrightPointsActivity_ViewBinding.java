/*
 * Binds BrightPointsActivity's count and flowLayout fields to views found by ID, and sends clicks
 * on the save view through a debouncing listener to onViewClicked. Lookup uses the given root or,
 * by default, the window's decor view. unbind nulls the fields, detaches the save listener and
 * clears the target, so a second call throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BrightPointsActivity_ViewBinding implements Unbinder {
  private BrightPointsActivity target;

  private View saveView;

  @UiThread
  public BrightPointsActivity_ViewBinding(BrightPointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrightPointsActivity_ViewBinding(final BrightPointsActivity target, View source) {
    this.target = target;

    View view;
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    // Kept so unbind can remove the listener from the save view.
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrightPointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.flowLayout = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}

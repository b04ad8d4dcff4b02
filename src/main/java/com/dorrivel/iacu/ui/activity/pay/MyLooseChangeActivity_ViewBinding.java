/*
 * Binds MyLooseChangeActivity's cash field and routes its four buttons to onViewClicked through
 * debouncing listeners, then clears them in unbind. Each button view is kept here so its listener
 * can be detached later.
 */
package com.dorrivel.iacu.ui.activity.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class MyLooseChangeActivity_ViewBinding implements Unbinder {
  private MyLooseChangeActivity target;

  private View viewBack;

  private View viewCashDetail;

  private View viewWithdraw;

  private View viewConsume;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  @UiThread
  public MyLooseChangeActivity_ViewBinding(MyLooseChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLooseChangeActivity_ViewBinding(final MyLooseChangeActivity target, View source) {
    this.target = target;

    View view;
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_detail, "method 'onViewClicked'");
    viewCashDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consume, "method 'onViewClicked'");
    viewConsume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can be called once: the target is nulled first, so a second call throws IllegalStateException.
   * It then clears cash and removes all four click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyLooseChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cash = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCashDetail.setOnClickListener(null);
    viewCashDetail = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewConsume.setOnClickListener(null);
    viewConsume = null;
  }
}

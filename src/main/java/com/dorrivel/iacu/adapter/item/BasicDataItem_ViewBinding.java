/*
 * Connects a BasicDataItem to its row view. The constructor looks up and casts the four view
 * fields by id, and hooks the province, city and county views to onViewClicked through
 * DebouncingOnClickListener. unbind clears those fields and listeners and may run once per
 * binding; a second call throws IllegalStateException.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.iacu.R;

public class BasicDataItem_ViewBinding implements Unbinder {
  private BasicDataItem target;

  /**
   * Kept so that unbind can remove the click listeners set on these three views.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public BasicDataItem_ViewBinding(final BasicDataItem target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, so the layout and the fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.hideButton = Utils.findRequiredViewAsType(source, R.id.hide_button, "field 'hideButton'", SwitchButton.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", LinearLayout.class);
    viewSource = Utils.findRequiredView(source, R.id.province, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // then calls onViewClicked.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource1 = Utils.findRequiredView(source, R.id.city, "method 'onViewClicked'");
    viewSource1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource2 = Utils.findRequiredView(source, R.id.counties, "method 'onViewClicked'");
    viewSource2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicDataItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.title = null;
    target.status = null;
    target.hideButton = null;
    target.area = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}

/*
 * Binds the recycler, refresh layout and report button by id, and routes button clicks to
 * onViewClicked through a DebouncingOnClickListener that drops rapid repeat clicks. The button
 * view is kept in its own field so that unbind can detach its listener. unbind may run only once,
 * because a second call throws IllegalStateException.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportInfoFragment_ViewBinding implements Unbinder {
  private ReportInfoFragment target;

  private View reportBtnView;

  @UiThread
  public ReportInfoFragment_ViewBinding(final ReportInfoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    // The description names both the field and the method, so the error for a missing button
    // mentions both.
    view = Utils.findRequiredView(source, R.id.report_btn, "field 'reportBtn' and method 'onViewClicked'");
    target.reportBtn = Utils.castView(view, R.id.report_btn, "field 'reportBtn'", Button.class);
    reportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.reportBtn = null;

    // Detaching the listener drops its reference to the fragment, which the anonymous class
    // captured.
    reportBtnView.setOnClickListener(null);
    reportBtnView = null;
  }
}

/*
 * Wires a VerificationRecordByDateFragment to its layout. The constructor looks up five required
 * views and stores them in the fragment's fields. It also attaches click listeners to the date
 * area and the "all" view, and both forward to the fragment's onClick. unbind reverses this once,
 * clearing the fragment fields and both listeners so the views no longer reach the fragment.
 */
package com.dorrivel.iacu.ui.fragment.verification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VerificationRecordByDateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private VerificationRecordByDateFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view; the fragment holds no field
   * for it.
   */
  private View dateAreaView;

  private View allView;

  @UiThread
  public VerificationRecordByDateFragment_ViewBinding(final VerificationRecordByDateFragment target,
      View source) {
    this.target = target;

    View view;
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.verifyTimes = Utils.findRequiredViewAsType(source, R.id.verify_times, "field 'verifyTimes'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // The quoted text names the handler in the error raised when the view is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.date_area, "method 'onClick'");
    dateAreaView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "method 'onClick'");
    allView = view;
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
    VerificationRecordByDateFragment target = this.target;
    // A second unbind fails fast rather than touching the click views, which were set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
    target.recyclerView = null;
    target.refresh = null;
    target.verifyTimes = null;
    target.total = null;

    dateAreaView.setOnClickListener(null);
    dateAreaView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}

/*
 * Binds ReportUserActivity's toolbar title, recycler view, refresh layout and report button to its
 * fields, and routes debounced taps on the report button to onViewClicked. unbind clears the four
 * fields and the button listener, and it throws if called a second time.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.friend_module.R;

public class ReportUserActivity_ViewBinding implements Unbinder {
  private ReportUserActivity target;

  private View reportBtnView;

  @UiThread
  public ReportUserActivity_ViewBinding(ReportUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportUserActivity_ViewBinding(final ReportUserActivity target, View source) {
    this.target = target;

    View view;
    // The title comes from the toolbar_title id, so the activity's layout must include that
    // toolbar. Any missing id or wrong view type makes construction throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.report_btn, "field 'reportBtn' and method 'onViewClicked'");
    target.reportBtn = Utils.castView(view, R.id.report_btn, "field 'reportBtn'", Button.class);
    // Held apart from the reportBtn field because unbind nulls that field before removing the
    // listener.
    reportBtnView = view;
    // The debouncing listener drops a tap that follows another within its short window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refresh = null;
    target.reportBtn = null;

    reportBtnView.setOnClickListener(null);
    reportBtnView = null;
  }
}

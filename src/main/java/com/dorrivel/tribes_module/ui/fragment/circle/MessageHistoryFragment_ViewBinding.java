/*
 * Attaches MessageHistoryFragment's recycler view, refresh layout and clear bar to its fields and
 * routes taps on the clear bar to onViewClicked. unbind reverses all of this.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageHistoryFragment_ViewBinding implements Unbinder {
  private MessageHistoryFragment target;

  private View clearLayoutView;

  @UiThread
  public MessageHistoryFragment_ViewBinding(final MessageHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The clear bar is both a bound field and a click target, so the view is also kept in
    // clearLayoutView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.clear_layout, "field 'clearLayout' and method 'onViewClicked'");
    target.clearLayout = Utils.castView(view, R.id.clear_layout, "field 'clearLayout'", LinearLayout.class);
    clearLayoutView = view;
    // Debouncing drops a quick repeat tap, so one press opens only one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHistoryFragment target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.clearLayout = null;

    clearLayoutView.setOnClickListener(null);
    clearLayoutView = null;
  }
}

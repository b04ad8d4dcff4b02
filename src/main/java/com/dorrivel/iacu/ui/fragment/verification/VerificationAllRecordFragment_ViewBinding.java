/*
 * Binds VerificationAllRecordFragment's list and refresh views from its root view, and clears them
 * again in unbind().
 */
package com.dorrivel.iacu.ui.fragment.verification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VerificationAllRecordFragment_ViewBinding implements Unbinder {
  private VerificationAllRecordFragment target;

  @UiThread
  public VerificationAllRecordFragment_ViewBinding(VerificationAllRecordFragment target,
      View source) {
    this.target = target;

    // Both views are required, so a missing id or a view of the wrong class fails while the
    // binding is constructed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationAllRecordFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

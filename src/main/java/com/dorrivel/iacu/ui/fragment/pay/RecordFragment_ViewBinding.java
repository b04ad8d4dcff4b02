/*
 * Binds a RecordFragment to its layout. The list and the refresh layout are found by id and stored
 * in the fragment, and the tab-name array is loaded from the resources of the root view's context.
 * unbind clears the two view fields but leaves the array, and may run once.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The array comes from resources rather than the view tree, so no view id is involved and the
    // same values load for any root view.
    target.tabNames = source.getContext().getResources().getStringArray(R.array.transaction_record_tab_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

/*
 * Binds the record list and its refresh layout from source into the fragment's two fields and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has the wrong
 * type.
 */
package com.dorrivel.iacu.ui.fragment.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashRecordFragment_ViewBinding implements Unbinder {
  private CashRecordFragment target;

  @UiThread
  public CashRecordFragment_ViewBinding(CashRecordFragment target, View source) {
    this.target = target;

    target.recordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordFragment target = this.target;
    // target is cleared first, so a second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordList = null;
    target.refresh = null;
  }
}

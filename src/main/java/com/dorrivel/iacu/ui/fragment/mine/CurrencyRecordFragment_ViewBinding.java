/*
 * Binds the record list and refresh layout from source into the fragment and nulls both fields on
 * unbind. A missing or wrongly typed view makes construction throw with the field name.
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

public class CurrencyRecordFragment_ViewBinding implements Unbinder {
  private CurrencyRecordFragment target;

  @UiThread
  public CurrencyRecordFragment_ViewBinding(CurrencyRecordFragment target, View source) {
    this.target = target;

    target.recordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyRecordFragment target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordList = null;
    target.refresh = null;
  }
}

/*
 * Binds the tab bar and the child container from source into the fragment and nulls both on
 * unbind. Construction throws if either id is missing or the view has the wrong type.
 */
package com.dorrivel.iacu.ui.fragment.mine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;

public class DealRecordFragment_ViewBinding implements Unbinder {
  private DealRecordFragment target;

  @UiThread
  public DealRecordFragment_ViewBinding(DealRecordFragment target, View source) {
    this.target = target;

    target.recordTab = Utils.findRequiredViewAsType(source, R.id.record_tab, "field 'recordTab'", TabLayout.class);
    target.recordGroup = Utils.findRequiredViewAsType(source, R.id.record_group, "field 'recordGroup'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealRecordFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordTab = null;
    target.recordGroup = null;
  }
}

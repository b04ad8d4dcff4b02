/*
 * Binds SignListFragment's RecyclerView and SmartRefreshLayout from the inflated view in its
 * constructor and clears both fields in unbind; it attaches no click listeners. Each lookup throws
 * if the id is missing or has another type, and unbind throws on a second call.
 */
package com.dorrivel.iacu.ui.fragment.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignListFragment_ViewBinding implements Unbinder {
  private SignListFragment target;

  @UiThread
  public SignListFragment_ViewBinding(SignListFragment target, View source) {
    this.target = target;

    target.signList = Utils.findRequiredViewAsType(source, R.id.sign_list, "field 'signList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target was nulled above, so the fields are cleared through the local copy.
    this.target = null;

    target.signList = null;
    target.refresh = null;
  }
}

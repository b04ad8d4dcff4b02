/*
 * Attaches VipAuthListFragment's search, recyclerView and refresh fields to their views in the
 * given root view and sets them to null on unbind. Each lookup is required, so a missing id or a
 * view of another type makes the bind fail instead of leaving a null field. unbind clears target
 * first, so a second call throws IllegalStateException rather than running again.
 */
package com.dorrivel.iacu.ui.fragment.vipcard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipAuthListFragment_ViewBinding implements Unbinder {
  private VipAuthListFragment target;

  @UiThread
  public VipAuthListFragment_ViewBinding(VipAuthListFragment target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", UnPasteFormatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAuthListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}

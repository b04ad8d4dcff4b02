/*
 * Binds the recycler, refresh layout and empty view into MyCouponsFragment's fields by id, and
 * clears them on unbind. Each lookup must find a view of the stated class in source. After unbind
 * both the fields and this binder's target are null, and a second unbind throws
 * IllegalStateException.
 */
package com.dorrivel.iacu.ui.fragment.coupons;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponsFragment_ViewBinding implements Unbinder {
  private MyCouponsFragment target;

  @UiThread
  public MyCouponsFragment_ViewBinding(MyCouponsFragment target, View source) {
    this.target = target;

    target.couponsRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupons_recyclerView, "field 'couponsRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noneCoupons = Utils.findRequiredViewAsType(source, R.id.none_coupons, "field 'noneCoupons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsFragment target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view references; the fragment itself checks
    // for null before touching them.
    target.couponsRecyclerView = null;
    target.refresh = null;
    target.noneCoupons = null;
  }
}

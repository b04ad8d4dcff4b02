/*
 * Binds three views from the inflated layout into CouponsUseListFragment's fields and clears them
 * again. The constructor looks each view up in source by id and assigns it directly to the
 * package-visible field. unbind nulls those fields and its own target reference, so calling unbind
 * a second time throws.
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

public class CouponsUseListFragment_ViewBinding implements Unbinder {
  private CouponsUseListFragment target;

  @UiThread
  public CouponsUseListFragment_ViewBinding(CouponsUseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not the
    // expected class; the quoted field name is used in that error.
    target.couponsUseListRecycler = Utils.findRequiredViewAsType(source, R.id.coupons_use_list_recycler, "field 'couponsUseListRecycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noneCoupons = Utils.findRequiredViewAsType(source, R.id.none_coupons, "field 'noneCoupons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsUseListFragment target = this.target;
    // A null target means unbind already ran once, so the repeat call fails instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponsUseListRecycler = null;
    target.refresh = null;
    target.noneCoupons = null;
  }
}

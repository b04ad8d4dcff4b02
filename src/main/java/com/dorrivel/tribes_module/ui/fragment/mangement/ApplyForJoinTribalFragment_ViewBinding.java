/*
 * Binds ApplyForJoinTribalFragment's search field, list and refresh layout to views found by id in
 * the inflated layout, and throws if any of them is missing or of another type. unbind nulls those
 * fields so the fragment holds no views afterward. No click listeners are attached here; the
 * fragment wires its own listeners in initEvent.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyForJoinTribalFragment_ViewBinding implements Unbinder {
  private ApplyForJoinTribalFragment target;

  @UiThread
  public ApplyForJoinTribalFragment_ViewBinding(ApplyForJoinTribalFragment target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", UnPasteFormatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForJoinTribalFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}

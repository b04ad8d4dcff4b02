/*
 * Binds the offer list fragment's RecyclerView, refresh layout, empty-state panel and hint text by
 * id; it sets up no click bindings. Each lookup throws if the id is missing from the layout or the
 * view has another type. unbind nulls the four fields and may run only once.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOfferListFragment_ViewBinding implements Unbinder {
  private MyOfferListFragment target;

  @UiThread
  public MyOfferListFragment_ViewBinding(MyOfferListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.informationEmpty = Utils.findRequiredViewAsType(source, R.id.information_empty, "field 'informationEmpty'", RelativeLayout.class);
    target.hintReminder = Utils.findRequiredViewAsType(source, R.id.hint_reminder, "field 'hintReminder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOfferListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the null check above.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.informationEmpty = null;
    target.hintReminder = null;
  }
}

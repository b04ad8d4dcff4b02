package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects InteractiveRankingFragment's annotated view fields to views in the inflated layout and
 * loads its date-title array from resources. The constructor must run before the fragment touches
 * any of these fields. Each findRequiredViewAsType fails if the id is missing or the view has
 * another type. unbind releases the view references and may be called only once.
 */
public class InteractiveRankingFragment_ViewBinding implements Unbinder {
  private InteractiveRankingFragment target;

  @UiThread
  public InteractiveRankingFragment_ViewBinding(InteractiveRankingFragment target, View source) {
    this.target = target;

    target.sortRecyclerView = Utils.findRequiredViewAsType(source, R.id.sort_recycler_view, "field 'sortRecyclerView'", RecyclerView.class);
    target.lsRecyclerView = Utils.findRequiredViewAsType(source, R.id.ls_recycler_view, "field 'lsRecyclerView'", RecyclerView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterpriseName'", TextView.class);
    target.targetValue = Utils.findRequiredViewAsType(source, R.id.target_value, "field 'targetValue'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.myData = Utils.findRequiredViewAsType(source, R.id.my_data, "field 'myData'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The TypedArray is obtained from the source view's context resources rather than from the
    // layout, and unbind does not clear it.
    target.selectDateTitles = source.getContext().getResources().obtainTypedArray(R.array.ranking_list_select_date_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveRankingFragment target = this.target;
    // Unbinding twice throws, because target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view reference drops the fragment's hold on the view hierarchy, so any use
    // after unbind sees null.
    target.sortRecyclerView = null;
    target.lsRecyclerView = null;
    target.target = null;
    target.ranking = null;
    target.name = null;
    target.enterpriseName = null;
    target.targetValue = null;
    target.noData = null;
    target.myData = null;
    target.refresh = null;
  }
}

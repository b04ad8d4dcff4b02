/*
 * Binds the requirement list fragment to its inflated layout, storing each view in the fragment's
 * fields. The clean icon and both sort headers send clicks to the fragment's onClick(View). The
 * binding keeps those three Views so unbind() can clear the fragment's fields, detach the
 * listeners and refuse a second call.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment and the three clickable Views until unbind().
 */
public class RequirementListFragment_ViewBinding implements Unbinder {
  private RequirementListFragment target;

  /**
   * The same objects as target.clean, target.requReleaseTime and target.requCountDownSort, kept so
   * their listeners can be removed after those fields are nulled.
   */
  private View cleanView;
  private View releaseTimeView;
  private View countDownSortView;

  /**
   * Throws IllegalStateException when a required id is missing and a cast error when a view has
   * another class, so a mismatched layout fails at bind time.
   */
  @UiThread
  public RequirementListFragment_ViewBinding(final RequirementListFragment target,
      View source) {
    this.target = target;

    View view;
    target.tagArea = Utils.findRequiredViewAsType(source, R.id.tag_area, "field 'tagArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onClick'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", ImageView.class);
    cleanView = view;
    // Debouncing lets only the first of several fast taps through, so a double tap on a header
    // toggles the sort once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.fhRequirementListInfo = Utils.findRequiredViewAsType(source, R.id.fg_requirement_list_info, "field 'fhRequirementListInfo'", TextView.class);
    target.listEmptyMessage = Utils.findRequiredViewAsType(source, R.id.list_empty_message, "field 'listEmptyMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.requirement_release_time, "field 'requReleaseTime' and method 'onClick'");
    target.requReleaseTime = Utils.castView(view, R.id.requirement_release_time, "field 'requReleaseTime'", LinearLayout.class);
    releaseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header texts and arrows are only bound, not clicked; the fragment flips their selected
    // state from onClick.
    target.requReleaseText = Utils.findRequiredViewAsType(source, R.id.requirement_release_text, "field 'requReleaseText'", TextView.class);
    target.requTimeUp = Utils.findRequiredViewAsType(source, R.id.requirement_release_time_up, "field 'requTimeUp'", ImageView.class);
    target.requTimeDown = Utils.findRequiredViewAsType(source, R.id.requirement_release_time_down, "field 'requTimeDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.requirement_countdown_sort, "field 'requCountDownSort' and method 'onClick'");
    target.requCountDownSort = Utils.castView(view, R.id.requirement_countdown_sort, "field 'requCountDownSort'", LinearLayout.class);
    countDownSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.requSortText = Utils.findRequiredViewAsType(source, R.id.requirement_countdown_sort_text, "field 'requSortText'", TextView.class);
    target.requSortUp = Utils.findRequiredViewAsType(source, R.id.requirement_countdown_sort_up, "field 'requSortUp'", ImageView.class);
    target.requSortDown = Utils.findRequiredViewAsType(source, R.id.requirement_countdown_sort_down, "field 'requSortDown'", ImageView.class);
  }

  /**
   * Clears the views so a fragment that outlives its layout does not hold them.
   */
  @Override
  @CallSuper
  public void unbind() {
    RequirementListFragment target = this.target;
    // Fails on a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagArea = null;
    target.clean = null;
    target.recyclerView = null;
    target.refresh = null;
    target.fhRequirementListInfo = null;
    target.listEmptyMessage = null;
    target.requReleaseTime = null;
    target.requReleaseText = null;
    target.requTimeUp = null;
    target.requTimeDown = null;
    target.requCountDownSort = null;
    target.requSortText = null;
    target.requSortUp = null;
    target.requSortDown = null;

    // Detaching the listeners stops these Views from reaching the fragment through their click
    // handlers.
    cleanView.setOnClickListener(null);
    cleanView = null;
    releaseTimeView.setOnClickListener(null);
    releaseTimeView = null;
    countDownSortView.setOnClickListener(null);
    countDownSortView = null;
  }
}

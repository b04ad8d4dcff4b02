/*
 * Binds the search history screen's views to a RequirementSearchInfoFragment. The constructor
 * looks up seven required views by id, stores them in the fragment and wires the two delete icons
 * to the fragment's onClick through debouncing listeners; unbind nulls those fields and detaches
 * both listeners. The binding must be built on the UI thread from the inflated root and unbound at
 * most once.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RequirementSearchInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard there checks.
   */
  private RequirementSearchInfoFragment target;

  /**
   * The two delete icons are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View viewUpDeleteSearchHistory;

  private View viewDownDeleteSearchHistory;

  @UiThread
  public RequirementSearchInfoFragment_ViewBinding(
      final RequirementSearchInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.up_delete_search_history, "field 'upDeleteSearchHistory' and method 'onClick'");
    target.upDeleteSearchHistory = Utils.castView(view, R.id.up_delete_search_history, "field 'upDeleteSearchHistory'", ImageView.class);
    viewUpDeleteSearchHistory = view;
    // Both delete icons call the same onClick, which picks the section to delete from the view id.
    // The debouncing listener drops a repeat click while a previous one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The containers and labels get no listeners; a missing id fails the lookup with the given
    // description.
    target.searchHistoryInformation = Utils.findRequiredViewAsType(source, R.id.search_history_information, "field 'searchHistoryInformation'", LinearLayout.class);
    target.upSearchInfo = Utils.findRequiredViewAsType(source, R.id.up_search_info, "field 'upSearchInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.down_delete_search_history, "field 'downDeleteSearchHistory' and method 'onClick'");
    target.downDeleteSearchHistory = Utils.castView(view, R.id.down_delete_search_history, "field 'downDeleteSearchHistory'", ImageView.class);
    viewDownDeleteSearchHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.downSearchHistoryInfo = Utils.findRequiredViewAsType(source, R.id.down_search_history_info, "field 'downSearchHistoryInfo'", LinearLayout.class);
    target.downSearchInfo = Utils.findRequiredViewAsType(source, R.id.down_search_info, "field 'downSearchInfo'", RelativeLayout.class);
    target.searchHistorySuggests = Utils.findRequiredViewAsType(source, R.id.search_history_suggests, "field 'searchHistorySuggests'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementSearchInfoFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upDeleteSearchHistory = null;
    target.searchHistoryInformation = null;
    target.upSearchInfo = null;
    target.downDeleteSearchHistory = null;
    target.downSearchHistoryInfo = null;
    target.downSearchInfo = null;
    target.searchHistorySuggests = null;

    // Detaching the listeners drops their references to the fragment.
    viewUpDeleteSearchHistory.setOnClickListener(null);
    viewUpDeleteSearchHistory = null;
    viewDownDeleteSearchHistory.setOnClickListener(null);
    viewDownDeleteSearchHistory = null;
  }
}

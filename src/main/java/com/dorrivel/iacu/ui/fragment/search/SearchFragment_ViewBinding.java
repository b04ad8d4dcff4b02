/*
 * Connects SearchFragment's six annotated view fields to views in its inflated layout and sends
 * clicks on his_clear to the fragment's no-argument onClick. The constructor looks up each
 * required view by id and fails if one is missing. It keeps the clear button so that unbind can
 * detach its listener. unbind may run only once; it clears the fragment's fields and drops the
 * fragment reference.
 */
package com.dorrivel.iacu.ui.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View hisClearView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", RecyclerView.class);
    target.topRecommendedList = Utils.findRequiredViewAsType(source, R.id.ll_top_recommended_list, "field 'topRecommendedList'", LinearLayout.class);
    target.topRecommendedContainer = Utils.findRequiredViewAsType(source, R.id.top_recommended_container, "field 'topRecommendedContainer'", ScrollView.class);
    // The clear button is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.his_clear, "field 'hisClear' and method 'onClick'");
    target.hisClear = Utils.castView(view, R.id.his_clear, "field 'hisClear'", ImageView.class);
    hisClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's onClick takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", RecyclerView.class);
    target.searchHs = Utils.findRequiredViewAsType(source, R.id.search_hs, "field 'searchHs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResult = null;
    target.topRecommendedList = null;
    target.topRecommendedContainer = null;
    target.hisClear = null;
    target.historyList = null;
    target.searchHs = null;

    // Detaching the listener means the clear button no longer calls into the fragment after
    // unbind.
    hisClearView.setOnClickListener(null);
    hisClearView = null;
  }
}

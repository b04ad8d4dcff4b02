/*
 * Connects HomeSearchFragment's annotated fields and its onClick handler to the views of an
 * inflated layout. The constructor looks up each required id in source and assigns the view to the
 * fragment. A missing view, or one of the wrong type, fails with a message naming the field. For
 * clickable ids it also installs a DebouncingOnClickListener that forwards to target.onClick.
 * unbind reverses all of this and may run only once.
 */
package com.dorrivel.iacu.ui.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.HomeFlowLayout;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class HomeSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private HomeSearchFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners. The back view has no field on
   * the fragment and is held only here.
   */
  private View viewClear;

  private View viewRlMore;

  private View viewTvSearchJY;

  private View viewTvSearchGSL;

  private View viewTvSearchXASGSL;

  private View viewTvSearchQGSL;

  private View viewBack;

  @UiThread
  public HomeSearchFragment_ViewBinding(final HomeSearchFragment target, View source) {
    this.target = target;

    View view;
    // Checks both that the view exists and that it has the expected type.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", UnPasteFormatEditText.class);
    // Each clickable view is found once, cast into the fragment's field, and also kept in this
    // class.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    viewClear = view;
    // The debouncing listener collapses rapid repeated clicks, so a double tap leads to a single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.searchRecordGroup = Utils.findRequiredViewAsType(source, R.id.searchRecordGroup, "field 'searchRecordGroup'", LinearLayout.class);
    target.searchRecordDelete = Utils.findRequiredViewAsType(source, R.id.searchRecordDelete, "field 'searchRecordDelete'", ImageView.class);
    target.searchRecordItem = Utils.findRequiredViewAsType(source, R.id.searchRecordItem, "field 'searchRecordItem'", HomeFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'mRlMore' and method 'onClick'");
    target.mRlMore = Utils.castView(view, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    viewRlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchJY, "field 'tvSearchJY' and method 'onClick'");
    target.tvSearchJY = Utils.castView(view, R.id.tvSearchJY, "field 'tvSearchJY'", TextView.class);
    viewTvSearchJY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchGSL, "field 'tvSearchGSL' and method 'onClick'");
    target.tvSearchGSL = Utils.castView(view, R.id.tvSearchGSL, "field 'tvSearchGSL'", TextView.class);
    viewTvSearchGSL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchXASGSL, "field 'tvSearchXASGSL' and method 'onClick'");
    target.tvSearchXASGSL = Utils.castView(view, R.id.tvSearchXASGSL, "field 'tvSearchXASGSL'", TextView.class);
    viewTvSearchXASGSL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchQGSL, "field 'tvSearchQGSL' and method 'onClick'");
    target.tvSearchQGSL = Utils.castView(view, R.id.tvSearchQGSL, "field 'tvSearchQGSL'", TextView.class);
    viewTvSearchQGSL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view is bound only for its click, which onClick turns into finishing the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchFragment target = this.target;
    // Guards against a second unbind, after the fragment reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.clear = null;
    target.listView = null;
    target.searchRecordGroup = null;
    target.searchRecordDelete = null;
    target.searchRecordItem = null;
    target.mRlMore = null;
    target.tvSearchJY = null;
    target.tvSearchGSL = null;
    target.tvSearchXASGSL = null;
    target.tvSearchQGSL = null;

    // Detaching the listeners stops the views from keeping the fragment alive through them.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;
    viewTvSearchJY.setOnClickListener(null);
    viewTvSearchJY = null;
    viewTvSearchGSL.setOnClickListener(null);
    viewTvSearchGSL = null;
    viewTvSearchXASGSL.setOnClickListener(null);
    viewTvSearchXASGSL = null;
    viewTvSearchQGSL.setOnClickListener(null);
    viewTvSearchQGSL = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

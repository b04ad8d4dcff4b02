/*
 * Binds TribalClanFragment's toolbar, search box, expandable list, refresh layout and
 * member-management views by id, and sends clicks on the back, ranking and manage-delete views to
 * its onViewClicked. It also reads the tribe family title format string from resources while
 * binding. unbind nulls every bound field and removes the three click listeners.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribalClanFragment_ViewBinding implements Unbinder {
  private TribalClanFragment target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View toolbarBackView;

  private View toolbarRankingView;

  private View manageDeleteView;

  @UiThread
  public TribalClanFragment_ViewBinding(final TribalClanFragment target, View source) {
    this.target = target;

    View view;
    // Found and cast in two steps because the same view is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops rapid repeat taps; it passes the clicked view so one
    // onViewClicked serves all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_ranking, "field 'toolbarRanking' and method 'onViewClicked'");
    target.toolbarRanking = Utils.castView(view, R.id.toolbar_ranking, "field 'toolbarRanking'", TextView.class);
    toolbarRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", UnPasteFormatEditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    target.tribesFamilyHint = Utils.findRequiredViewAsType(source, R.id.tribes_family_hint, "field 'tribesFamilyHint'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.memberManage = Utils.findRequiredViewAsType(source, R.id.member_manage, "field 'memberManage'", CheckBox.class);
    target.selectList = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'selectList'", RecyclerView.class);
    target.manageGroup = Utils.findRequiredViewAsType(source, R.id.manage_group, "field 'manageGroup'", ConstraintLayout.class);
    // manage_delete only gets a click listener; no field on the fragment holds it.
    view = Utils.findRequiredView(source, R.id.manage_delete, "method 'onViewClicked'");
    manageDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // titleFormat is taken from the source view's context resources once, at bind time.
    Context context = source.getContext();
    target.titleFormat = context.getResources().getString(R.string.format_tribes_family_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribalClanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarRanking = null;
    target.search = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.expandableListView = null;
    target.tribesFamilyHint = null;
    target.refresh = null;
    target.memberManage = null;
    target.selectList = null;
    target.manageGroup = null;

    // Each listener captures target, so clearing them stops the views from keeping the fragment
    // reachable after unbind.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRankingView.setOnClickListener(null);
    toolbarRankingView = null;
    manageDeleteView.setOnClickListener(null);
    manageDeleteView = null;
  }
}

/*
 * Connects the views of a HomeSearchActivity layout to that activity's fields, sends clicks on
 * seven views to its onClick method, and undoes all of it in unbind. The constructor finds each
 * view by id in the source tree and assigns it to the matching activity field. For each clickable
 * view it also keeps its own reference, so the listener can be removed later. A lookup that finds
 * no view, or finds a view of the wrong class, fails at construction and puts the quoted
 * description in the message. unbind may run once per binding; afterwards the activity fields are
 * null and no bound view calls back into the activity.
 */
package com.dorrivel.iacu.ui.activity.search;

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

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HomeSearchActivity target;

  /**
   * These view fields exist only so unbind can detach the click listeners; each of the seven
   * clickable views has one.
   */
  private View viewClear;

  private View viewRlMore;

  private View viewTvSearchQGSL;

  private View viewTvSearchGSL;

  private View viewTvSearchXASGSL;

  private View viewTvSearchJY;

  private View viewBack;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window; the window content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // The search box must be an UnPasteFormatEditText; a view of any other class fails the type
    // check and throws.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'editSearch'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    viewClear = view;
    // A click that arrives before the main thread re-enables clicks after an earlier one is
    // dropped, so one tap cannot run onClick twice. All seven listeners pass the clicked view
    // along, so onClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only; no click handling is attached to them here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.secordGroup = Utils.findRequiredViewAsType(source, R.id.secordGroup, "field 'secordGroup'", LinearLayout.class);
    target.searchRecordGroup = Utils.findRequiredViewAsType(source, R.id.searchRecordGroup, "field 'searchRecordGroup'", LinearLayout.class);
    target.hotGroup = Utils.findRequiredViewAsType(source, R.id.hotGroup, "field 'hotGroup'", LinearLayout.class);
    target.searchRecordDelete = Utils.findRequiredViewAsType(source, R.id.searchRecordDelete, "field 'searchRecordDelete'", ImageView.class);
    target.searchRecordItem = Utils.findRequiredViewAsType(source, R.id.searchRecordItem, "field 'searchRecordItem'", HomeFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'mRlMore' and method 'onClick'");
    target.mRlMore = Utils.castView(view, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    viewRlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchJY, "field 'tvSearchJY' and method 'onClick'");
    target.tvSearchJY = Utils.castView(view, R.id.tvSearchJY, "field 'tvSearchJY'", TextView.class);
    viewTvSearchJY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchGSL, "field 'tvSearchGSL' and method 'onClick'");
    target.tvSearchGSL = Utils.castView(view, R.id.tvSearchGSL, "field 'tvSearchGSL'", TextView.class);
    viewTvSearchGSL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchXASGSL, "field 'tvSearchXASGSL' and method 'onClick'");
    target.tvSearchXASGSL = Utils.castView(view, R.id.tvSearchXASGSL, "field 'tvSearchXASGSL'", TextView.class);
    viewTvSearchXASGSL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchQGSL, "field 'tvSearchQGSL' and method 'onClick'");
    target.tvSearchQGSL = Utils.castView(view, R.id.tvSearchQGSL, "field 'tvSearchQGSL'", TextView.class);
    viewTvSearchQGSL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no activity field; it is looked up only to attach the click forwarder, and
    // viewBack is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // Reading and clearing target first makes a second call throw instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once bindings are cleared.
    target.editSearch = null;
    target.clear = null;
    target.listView = null;
    target.secordGroup = null;
    target.searchRecordGroup = null;
    target.hotGroup = null;
    target.searchRecordDelete = null;
    target.searchRecordItem = null;
    target.mRlMore = null;
    target.tvSearchJY = null;
    target.tvSearchGSL = null;
    target.tvSearchXASGSL = null;
    target.tvSearchQGSL = null;

    // Each listener captures the activity, so removing it breaks the reference from the view back
    // to the activity; none of these view fields is null-checked, so each must still be set here.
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

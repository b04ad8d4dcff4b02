/*
 * Connects MinePublicshTopicFragment to its layout. The constructor looks up the RecyclerView and
 * SmartRefreshLayout by id into the fragment's fields, and routes clicks on the publish and back
 * views to onViewClicked. The lookups are required, so a missing id fails when binding. unbind
 * undoes all of this once, clearing the fields and click listeners; a second call throws
 * IllegalStateException.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MinePublicshTopicFragment_ViewBinding implements Unbinder {
  private MinePublicshTopicFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View publishTopicView;

  private View backView;

  @UiThread
  public MinePublicshTopicFragment_ViewBinding(final MinePublicshTopicFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.publish_topic, "method 'onViewClicked'");
    publishTopicView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, then passes the
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePublicshTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    publishTopicView.setOnClickListener(null);
    publishTopicView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Connects InformationCollectionDetailActivity to its layout. It assigns the recyclerView field
 * and routes toolbar_back taps to onViewClicked. It keeps the back view so unbind can detach that
 * listener later.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class InformationCollectionDetailActivity_ViewBinding implements Unbinder {
  private InformationCollectionDetailActivity target;

  private View toolbarBackView;

  @UiThread
  public InformationCollectionDetailActivity_ViewBinding(InformationCollectionDetailActivity target) {
    // The activity window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationCollectionDetailActivity_ViewBinding(final InformationCollectionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view that isn't a RecyclerView, throws here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    // The debouncing listener drops taps that follow too quickly before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationCollectionDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}

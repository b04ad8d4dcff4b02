/*
 * Finds the list fragment's RecyclerView and refresh layout by id and forwards debounced clicks on
 * the create-tribe button to its no-argument onViewClicked. unbind clears both fields and the
 * button's listener, and throws if it is called a second time.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribalManagementListFragment_ViewBinding implements Unbinder {
  private TribalManagementListFragment target;

  /**
   * Kept so unbind can detach the button's listener, which captures the fragment.
   */
  private View foundTribalView;

  @UiThread
  public TribalManagementListFragment_ViewBinding(final TribalManagementListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.found_tribal, "method 'onViewClicked'");
    foundTribalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TribalManagementListFragment target = this.target;
    // target becomes null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    foundTribalView.setOnClickListener(null);
    foundTribalView = null;
  }
}

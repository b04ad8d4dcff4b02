/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout from the inflated layout by id, and
 * clears them again on unbind. findRequiredViewAsType fails if a view is missing or has the wrong
 * type, and unbind may run only once, because a second call throws IllegalStateException.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReleaseTopicFragment_ViewBinding implements Unbinder {
  private MyReleaseTopicFragment target;

  @UiThread
  public MyReleaseTopicFragment_ViewBinding(MyReleaseTopicFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeat call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

/*
 * Binds CommonRelationFragment's list field and routes clicks on the search button to
 * onViewClicked. unbind clears both and can run only once before it throws IllegalStateException.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;

public class CommonRelationFragment_ViewBinding implements Unbinder {
  private CommonRelationFragment target;

  /**
   * Held so unbind can remove the click listener, since the button has no field in the fragment.
   */
  private View searchButton;

  @UiThread
  public CommonRelationFragment_ViewBinding(final CommonRelationFragment target, View source) {
    this.target = target;

    target.commonRelationList = Utils.findRequiredViewAsType(source, R.id.common_relation_list, "field 'commonRelationList'", RecyclerView.class);
    searchButton = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap opens one search screen.
    searchButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonRelationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRelationList = null;

    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}

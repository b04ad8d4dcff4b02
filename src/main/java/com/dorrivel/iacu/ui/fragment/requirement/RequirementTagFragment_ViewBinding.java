/*
 * Looks up the category list and the "all" row in the fragment's layout and assigns them to its
 * fields. It also routes clicks on the "all" row to the fragment's no-argument onClick. unbind
 * clears the fields, detaches the listener and may run only once.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RequirementTagFragment_ViewBinding implements Unbinder {
  private RequirementTagFragment target;

  private View fdListItemAllView;

  @UiThread
  public RequirementTagFragment_ViewBinding(final RequirementTagFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_requ_recy, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fd_list_item_all, "field 'fdListItemAll' and method 'onClick'");
    target.fdListItemAll = Utils.castView(view, R.id.fd_list_item_all, "field 'fdListItemAll'", LinearLayout.class);
    fdListItemAllView = view;
    // Debouncing drops rapid repeated taps, so the activity is not asked to finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementTagFragment target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fdListItemAll = null;

    fdListItemAllView.setOnClickListener(null);
    fdListItemAllView = null;
  }
}

/*
 * Binds RequirementChooseFragment's title, list and cancel-button fields and its two resource
 * strings, and routes cancel-button clicks to the fragment's onClick. unbind clears the view
 * fields and removes the click listener.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RequirementChooseFragment_ViewBinding implements Unbinder {
  private RequirementChooseFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View popCancelView;

  @UiThread
  public RequirementChooseFragment_ViewBinding(final RequirementChooseFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.chooseList = Utils.findRequiredViewAsType(source, R.id.choose_list, "field 'chooseList'", RecyclerView.class);
    // The view is fetched once and then cast, so one lookup serves both the field and the click
    // binding.
    View view = Utils.findRequiredView(source, R.id.pop_cancel, "field 'popCancel' and method 'onClick'");
    target.popCancel = Utils.castView(view, R.id.pop_cancel, "field 'popCancel'", ImageView.class);
    popCancelView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
    // fast double tap triggers a single dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The strings come from the resources of the inflated view's context and are assigned only
    // here, not cleared in unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dictionaryString = res.getString(R.string.select_dictionary);
    target.brandString = res.getString(R.string.select_brand);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementChooseFragment target = this.target;
    // Clearing the target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.chooseList = null;
    target.popCancel = null;

    popCancelView.setOnClickListener(null);
    popCancelView = null;
  }
}

/*
 * Connects the title view of a RankingListItem and gets its icon TypedArray from resources. unbind
 * recycles that array and then sets both fields to null.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class RankingListItem_ViewBinding implements Unbinder {
  private RankingListItem target;

  @UiThread
  public RankingListItem_ViewBinding(RankingListItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // obtainTypedArray returns an array that has to be recycled. That is why unbind recycles it
    // before setting the field to null.
    target.icons = source.getContext().getResources().obtainTypedArray(R.array.ranking_list_icons);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListItem target = this.target;
    // Without this guard, a second call would reach recycle on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The title is cleared, and the icon array is recycled and cleared.
    target.title = null;
    target.icons.recycle();
    target.icons = null;
  }
}

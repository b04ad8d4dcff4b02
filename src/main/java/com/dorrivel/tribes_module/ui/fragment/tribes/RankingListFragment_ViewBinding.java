/*
 * Binds RankingListFragment's recycler view and obtains its ranking titles typed array from
 * resources. unbind clears only the view field, and a second call throws IllegalStateException.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

/**
 * 排行榜
 */
public class RankingListFragment_ViewBinding implements Unbinder {
  private RankingListFragment target;

  @UiThread
  public RankingListFragment_ViewBinding(RankingListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // A new typed array is obtained on each binding, and the fragment recycles it after reading
    // the titles.
    target.titles = res.obtainTypedArray(R.array.ranking_list_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // titles is not cleared here; it was already recycled by the fragment.
    target.recyclerView = null;
  }
}

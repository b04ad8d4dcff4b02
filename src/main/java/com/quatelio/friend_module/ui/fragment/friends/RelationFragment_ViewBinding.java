/*
 * Binds RelationFragment's two count labels and two layouts, and makes taps on either layout call
 * onViewClicked with the tapped view. unbind nulls the fields and removes the listeners. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;

public class RelationFragment_ViewBinding implements Unbinder {
  private RelationFragment target;

  /**
   * The layout views are kept separately so unbind can detach their listeners after the fragment
   * fields are nulled.
   */
  private View teamLayoutView;

  private View tribeLayoutView;

  @UiThread
  public RelationFragment_ViewBinding(final RelationFragment target, View source) {
    this.target = target;

    View view;
    target.teamCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'teamCount'", TextView.class);
    target.tribeCount = Utils.findRequiredViewAsType(source, R.id.tribe_count, "field 'tribeCount'", TextView.class);
    // The view is looked up once and then cast, so it serves as both the teamLayout field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.team_layout, "field 'teamLayout' and method 'onViewClicked'");
    target.teamLayout = Utils.castView(view, R.id.team_layout, "field 'teamLayout'", FrameLayout.class);
    teamLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, letting the fragment tell the two layouts apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tribe_layout, "field 'tribeLayout' and method 'onViewClicked'");
    target.tribeLayout = Utils.castView(view, R.id.tribe_layout, "field 'tribeLayout'", FrameLayout.class);
    tribeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamCount = null;
    target.tribeCount = null;
    target.teamLayout = null;
    target.tribeLayout = null;

    teamLayoutView.setOnClickListener(null);
    teamLayoutView = null;
    tribeLayoutView.setOnClickListener(null);
    tribeLayoutView = null;
  }
}

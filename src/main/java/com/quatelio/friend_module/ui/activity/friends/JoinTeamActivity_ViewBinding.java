/*
 * Connects JoinTeamActivity's avatar, team name and member count views to its fields, and routes
 * taps on the join button to onViewClicked. Binding happens in the constructor. unbind clears the
 * fields and the listener, and calling it a second time throws.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.EaseImageView;
import com.quatelio.friend_module.R;

public class JoinTeamActivity_ViewBinding implements Unbinder {
  private JoinTeamActivity target;

  /**
   * The activity has no field for the join button, so this reference is unbind's only handle for
   * removing its listener.
   */
  private View joinBtnView;

  @UiThread
  public JoinTeamActivity_ViewBinding(JoinTeamActivity target) {
    // Without an explicit source view, lookups run over the activity window's decor view, which
    // covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinTeamActivity_ViewBinding(final JoinTeamActivity target, View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", EaseImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.teamMemberCount = Utils.findRequiredViewAsType(source, R.id.team_member_count, "field 'teamMemberCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_btn, "method 'onViewClicked'");
    joinBtnView = view;
    // Debounced, so a tap that quickly follows another is dropped instead of sending a second join
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.teamName = null;
    target.teamMemberCount = null;

    joinBtnView.setOnClickListener(null);
    joinBtnView = null;
  }
}

/*
 * ButterKnife binding for CancelAccountActivity: finds the cancel row, stores it in mRlCancel and
 * routes its clicks to onViewClicked; unbind undoes both.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the click listener.
   */
  private View rlCancelView;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks rl_cancel; the message names both the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'mRlCancel' and method 'onViewClicked'");
    target.mRlCancel = Utils.castView(view, R.id.rl_cancel, "field 'mRlCancel'", RelativeLayout.class);
    rlCancelView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap opens the
    // instructions screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCancel = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
  }
}

/*
 * Binds the toolbar_release view of an AllFallCircleDynamicsActivity to its onViewClicked and
 * releases it in unbind. The constructor keeps the button in toolbarReleaseView so unbind can
 * later clear its click listener. target is nulled first, so a repeated unbind fails fast.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class AllFallCircleDynamicsActivity_ViewBinding implements Unbinder {
  private AllFallCircleDynamicsActivity target;

  private View toolbarReleaseView;

  @UiThread
  public AllFallCircleDynamicsActivity_ViewBinding(AllFallCircleDynamicsActivity target) {
    // Using the decor view as the root lets the lookup reach the toolbar anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllFallCircleDynamicsActivity_ViewBinding(final AllFallCircleDynamicsActivity target,
      View source) {
    this.target = target;

    // The view is required, so a missing toolbar_release throws at bind time.
    View view = Utils.findRequiredView(source, R.id.toolbar_release, "method 'onViewClicked'");
    toolbarReleaseView = view;
    // Quick repeated taps are debounced, so one burst of taps opens the release screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFallCircleDynamicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    toolbarReleaseView.setOnClickListener(null);
    toolbarReleaseView = null;
  }
}

/*
 * ButterKnife binding for CancelAccountSuccessActivity: binds the submit button with a debounced
 * click to onViewClicked and the hotline text view without a listener; unbind clears both fields
 * and the button's listener.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CancelAccountSuccessActivity_ViewBinding implements Unbinder {
  private CancelAccountSuccessActivity target;

  /**
   * Only the submit button is kept, since it alone gets a listener here; the hotline text takes
   * clicks through the span set in the activity.
   */
  private View submitView;

  @UiThread
  public CancelAccountSuccessActivity_ViewBinding(CancelAccountSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountSuccessActivity_ViewBinding(final CancelAccountSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks submit, naming the field and method that need it.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'mTvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountSuccessActivity target = this.target;
    // Unbinding twice throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.mTvCall = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}

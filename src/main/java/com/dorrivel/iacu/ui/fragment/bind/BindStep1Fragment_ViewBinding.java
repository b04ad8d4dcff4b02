/*
 * Connects BindStep1Fragment's three view fields and its click handler to an inflated layout. The
 * constructor finds each required view by id, casts next_step to Button for the field, and routes
 * its clicks to onClick through a debouncing listener. unbind clears the fields and the listener,
 * and may run only once.
 */
package com.dorrivel.iacu.ui.fragment.bind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class BindStep1Fragment_ViewBinding implements Unbinder {
  private BindStep1Fragment target;

  private View nextStepView;

  @UiThread
  public BindStep1Fragment_ViewBinding(final BindStep1Fragment target, View source) {
    this.target = target;

    View view;
    target.bindLink = Utils.findRequiredViewAsType(source, R.id.bind_link, "field 'bindLink'", ImageView.class);
    target.bindStateTxt = Utils.findRequiredViewAsType(source, R.id.bind_state_txt, "field 'bindStateTxt'", TextView.class);
    // A single lookup serves both the nextStep field and the click handler, so the same view is
    // cast and given the listener.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    nextStepView = view;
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
    BindStep1Fragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindLink = null;
    target.bindStateTxt = null;
    target.nextStep = null;

    // Detaching the listener stops the button from calling onClick on a fragment whose view fields
    // are now null.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}

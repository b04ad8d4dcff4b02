/*
 * Connects a PaySuccessFragment to its inflated view. The constructor finds the message text view
 * and the finish button under the given root, stores the text view in the fragment, and gives the
 * button a debounced listener that calls the fragment's onClick. unbind reverses both steps and
 * may run once per binding.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class PaySuccessFragment_ViewBinding implements Unbinder {
  private PaySuccessFragment target;

  private View finishView;

  @UiThread
  public PaySuccessFragment_ViewBinding(final PaySuccessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.finishMessage = Utils.findRequiredViewAsType(source, R.id.finish_message, "field 'finishMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishMessage = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}

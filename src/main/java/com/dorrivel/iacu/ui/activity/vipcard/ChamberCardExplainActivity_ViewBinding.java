/*
 * Binds ChamberCardExplainActivity's web view and title fields and routes clicks on R.id.back to
 * onViewClicked; unbind reverses both. The back view has no field in the activity, so it is kept
 * in backView only so that unbind can detach its listener.
 */
package com.dorrivel.iacu.ui.activity.vipcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class ChamberCardExplainActivity_ViewBinding implements Unbinder {
  private ChamberCardExplainActivity target;

  private View backView;

  @UiThread
  public ChamberCardExplainActivity_ViewBinding(ChamberCardExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChamberCardExplainActivity_ViewBinding(final ChamberCardExplainActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view is not of the given type,
    // so layout changes must keep these ids and view types.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", SimpleWebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores clicks that arrive too soon after one already handled, so a
    // rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChamberCardExplainActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;

    // Removing the listener drops its reference to the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}

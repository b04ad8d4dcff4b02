/*
 * Connects IntegralPacketActivity's annotated fields and its click handler to views in its layout,
 * and undoes that on unbind. Each lookup throws an exception naming the field when a view is
 * missing or has the wrong type. Both clickable views route through debounced listeners into
 * onViewClicked, which dispatches on view id. The two listener views are kept here so that unbind
 * can detach their listeners.
 */
package com.dorrivel.iacu.ui.activity.pay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class IntegralPacketActivity_ViewBinding implements Unbinder {
  private IntegralPacketActivity target;

  private View viewRedRecord;

  private View viewBack;

  @UiThread
  public IntegralPacketActivity_ViewBinding(IntegralPacketActivity target) {
    // Searches the whole decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralPacketActivity_ViewBinding(final IntegralPacketActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", SimpleWebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_record, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.red_record, "field 'record'", TextView.class);
    viewRedRecord = view;
    // Debouncing ignores a click that arrives before the previous one has been handled, so quick
    // double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralPacketActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.record = null;
    target.bar = null;

    viewRedRecord.setOnClickListener(null);
    viewRedRecord = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Connects ActivityDetailsActivity's annotated fields to views in its layout and routes taps on
 * close_page to onViewClicked through a debouncing listener. The one-argument constructor searches
 * the window's decor view. unbind clears those fields and the listener and may run only once; a
 * second call throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class ActivityDetailsActivity_ViewBinding implements Unbinder {
  private ActivityDetailsActivity target;

  private View closePageView;

  @UiThread
  public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailsActivity_ViewBinding(final ActivityDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", SimpleWebView.class);
    // close_page is looked up once and kept in closePageView so unbind can remove the click
    // listener installed on it.
    view = Utils.findRequiredView(source, R.id.close_page, "field 'closePage' and method 'onViewClicked'");
    target.closePage = Utils.castView(view, R.id.close_page, "field 'closePage'", ImageView.class);
    closePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout.
    target.loadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadText = Utils.findRequiredViewAsType(source, R.id.load_text, "field 'loadText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.webView = null;
    target.closePage = null;
    target.loadingLayout = null;
    target.loadText = null;

    closePageView.setOnClickListener(null);
    closePageView = null;
  }
}

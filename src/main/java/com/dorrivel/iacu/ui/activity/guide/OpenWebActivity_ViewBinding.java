/*
 * Binds OpenWebActivity's title text, toolbar and platform web view by view id and clears them on
 * unbind. A missing view, or one of the wrong type, fails the lookup while binding, naming the
 * field.
 */
package com.dorrivel.iacu.ui.activity.guide;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class OpenWebActivity_ViewBinding implements Unbinder {
  private OpenWebActivity target;

  @UiThread
  public OpenWebActivity_ViewBinding(OpenWebActivity target) {
    // With no explicit root, views are looked up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenWebActivity_ViewBinding(OpenWebActivity target, View source) {
    this.target = target;

    target.eventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'eventName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.openWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'openWebview'", WebView.class);
  }

  /**
   * Only one call is allowed: the target is nulled first, so a repeat throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventName = null;
    target.toolbar = null;
    target.openWebview = null;
  }
}

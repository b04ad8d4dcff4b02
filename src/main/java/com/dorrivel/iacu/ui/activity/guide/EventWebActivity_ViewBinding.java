/*
 * Binds EventWebActivity's title text, toolbar and web view by view id, and clears them again on
 * unbind. A missing view, or one of the wrong type, makes the lookup fail while binding, naming
 * the field in the message.
 */
package com.dorrivel.iacu.ui.activity.guide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class EventWebActivity_ViewBinding implements Unbinder {
  private EventWebActivity target;

  @UiThread
  public EventWebActivity_ViewBinding(EventWebActivity target) {
    // With no explicit root, views are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventWebActivity_ViewBinding(EventWebActivity target, View source) {
    this.target = target;

    target.eventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'eventName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.eventWebview = Utils.findRequiredViewAsType(source, R.id.event_webview, "field 'eventWebview'", SimpleWebView.class);
  }

  /**
   * Can run only once: the target is cleared first, so a second call throws IllegalStateException
   * rather than nulling fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventName = null;
    target.toolbar = null;
    target.eventWebview = null;
  }
}

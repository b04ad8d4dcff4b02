/*
 * Binds ChronicleOfEventsFragment's webView field to the SimpleWebView with ID web_view under the
 * given root view. unbind nulls that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class ChronicleOfEventsFragment_ViewBinding implements Unbinder {
  private ChronicleOfEventsFragment target;

  @UiThread
  public ChronicleOfEventsFragment_ViewBinding(ChronicleOfEventsFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", SimpleWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChronicleOfEventsFragment target = this.target;
    // Because the target is cleared on the first call, any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

/*
 * Binds the SimpleWebView with id web_view into TribeDescFragment, and nulls it again in unbind.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class TribeDescFragment_ViewBinding implements Unbinder {
  private TribeDescFragment target;

  @UiThread
  public TribeDescFragment_ViewBinding(TribeDescFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", SimpleWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeDescFragment target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

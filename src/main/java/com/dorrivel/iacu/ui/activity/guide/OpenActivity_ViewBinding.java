/*
 * Binds OpenActivity's background layout and version text by view id and clears them on unbind. A
 * missing view, or one of the wrong type, fails the lookup with the field named.
 */
package com.dorrivel.iacu.ui.activity.guide;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class OpenActivity_ViewBinding implements Unbinder {
  private OpenActivity target;

  @UiThread
  public OpenActivity_ViewBinding(OpenActivity target) {
    // Without an explicit root, lookups start from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenActivity_ViewBinding(OpenActivity target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.open_bg, "field 'relativeLayout'", RelativeLayout.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'versionText'", TextView.class);
  }

  /**
   * Works once only: the target is cleared first, and a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.versionText = null;
  }
}

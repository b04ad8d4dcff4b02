/*
 * Binds ScanCodePayActivity's title field to the R.id.title TextView found under the window's
 * decor view, and releases it on unbind. Unbinding twice throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ScanCodePayActivity_ViewBinding implements Unbinder {
  private ScanCodePayActivity target;

  @UiThread
  public ScanCodePayActivity_ViewBinding(ScanCodePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodePayActivity_ViewBinding(ScanCodePayActivity target, View source) {
    this.target = target;

    // Fails if the view is absent or is not a TextView, and names the field in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}

/*
 * Binds the viewfinder_view widget to CodeScanActivity.viewfinderView and clears it on unbind.
 * Without a source view, the lookup searches the activity's decor view, and it throws if the view
 * is missing or of another type.
 */
package com.dorrivel.iacu.ui.activity.scan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.zxing.client.view.ViewfinderView;

public class CodeScanActivity_ViewBinding implements Unbinder {
  private CodeScanActivity target;

  @UiThread
  public CodeScanActivity_ViewBinding(CodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeScanActivity_ViewBinding(CodeScanActivity target, View source) {
    this.target = target;

    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeScanActivity target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewfinderView = null;
  }
}

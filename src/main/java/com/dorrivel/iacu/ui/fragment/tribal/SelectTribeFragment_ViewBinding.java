/*
 * Binds the FlowLayout with id group into SelectTribeFragment, and nulls it again in unbind.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.FlowLayout;

public class SelectTribeFragment_ViewBinding implements Unbinder {
  private SelectTribeFragment target;

  @UiThread
  public SelectTribeFragment_ViewBinding(SelectTribeFragment target, View source) {
    this.target = target;

    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTribeFragment target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;
  }
}

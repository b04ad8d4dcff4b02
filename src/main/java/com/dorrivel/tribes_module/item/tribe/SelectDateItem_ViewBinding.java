/*
 * Connects the title view of a SelectDateItem by id and sets it to null on unbind. unbind works
 * only once.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class SelectDateItem_ViewBinding implements Unbinder {
  private SelectDateItem target;

  @UiThread
  public SelectDateItem_ViewBinding(SelectDateItem target, View source) {
    this.target = target;

    // Throws if R.id.title is missing under source or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateItem target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}

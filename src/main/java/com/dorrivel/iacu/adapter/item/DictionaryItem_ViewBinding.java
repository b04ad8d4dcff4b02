/*
 * Binds the single name TextView of a dictionary row into DictionaryItem and clears it on unbind.
 * A missing or wrongly typed view fails the lookup, and unbinding twice throws an
 * IllegalStateException.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class DictionaryItem_ViewBinding implements Unbinder {
  private DictionaryItem target;

  @UiThread
  public DictionaryItem_ViewBinding(DictionaryItem target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}

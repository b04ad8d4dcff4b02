/*
 * Attaches an OrderAddressItem to its row by finding the name, phone and address text views in the
 * source view. unbind clears those three fields, and it throws IllegalStateException if called
 * again after the target was dropped.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class OrderAddressItem_ViewBinding implements Unbinder {
  private OrderAddressItem target;

  @UiThread
  public OrderAddressItem_ViewBinding(OrderAddressItem target, View source) {
    this.target = target;

    target.orAddName = Utils.findRequiredViewAsType(source, R.id.or_add_name, "field 'orAddName'", TextView.class);
    target.orAddPhone = Utils.findRequiredViewAsType(source, R.id.or_add_phone, "field 'orAddPhone'", TextView.class);
    target.orAddAddress = Utils.findRequiredViewAsType(source, R.id.or_add_address, "field 'orAddAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAddressItem target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orAddName = null;
    target.orAddPhone = null;
    target.orAddAddress = null;
  }
}

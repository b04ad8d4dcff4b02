/*
 * Fills AddressListItem's icon, name, phone and invitation fields from the row view and clears
 * them on unbind. Nothing here attaches a click listener.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class AddressListItem_ViewBinding implements Unbinder {
  private AddressListItem target;

  @UiThread
  public AddressListItem_ViewBinding(AddressListItem target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // invitation is bound as a plain TextView because AddressListItem.convert sets its click
    // listener on every bind.
    target.invitation = Utils.findRequiredViewAsType(source, R.id.invitation, "field 'invitation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListItem target = this.target;
    // target is cleared on the first call, so unbinding twice throws rather than nulling fields on
    // a released item.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.phone = null;
    target.invitation = null;
  }
}

/*
 * Connects a ContactsTopItem to its layout: the constructor finds the logo and name views in
 * source and sets them on the item, and unbind clears them.
 */
package com.dorrivel.iacu.adapter.item.commerce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ContactsTopItem_ViewBinding implements Unbinder {
  private ContactsTopItem target;

  @UiThread
  public ContactsTopItem_ViewBinding(ContactsTopItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in source or the view has another type.
    target.contactItemImg = Utils.findRequiredViewAsType(source, R.id.contact_item_img, "field 'contactItemImg'", ImageView.class);
    target.contactItemName = Utils.findRequiredViewAsType(source, R.id.contact_item_name, "field 'contactItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsTopItem target = this.target;
    // Unbinding a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactItemImg = null;
    target.contactItemName = null;
  }
}

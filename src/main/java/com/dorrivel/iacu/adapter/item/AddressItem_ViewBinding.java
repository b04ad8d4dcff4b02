/*
 * Looks up every view AddressItem needs in the inflated row and stores each one in the item's
 * fields. Clicks on the default checkbox, edit and delete views are routed to AddressItem.onClick
 * through debouncing listeners. Those three views are also kept here so that unbind can detach
 * their listeners. unbind then nulls both the item's fields and these references, and it may run
 * only once.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class AddressItem_ViewBinding implements Unbinder {
  private AddressItem target;

  /**
   * Held only so unbind can remove this view's click listener; editView and deleteView serve the
   * same purpose.
   */
  private View defaultAddressView;

  private View editView;

  private View deleteView;

  @UiThread
  public AddressItem_ViewBinding(final AddressItem target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw view is also needed for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.default_address, "field 'defaultAddress' and method 'onClick'");
    target.defaultAddress = Utils.castView(view, R.id.default_address, "field 'defaultAddress'", CheckBox.class);
    defaultAddressView = view;
    // After an accepted click, DebouncingOnClickListener ignores further clicks until the main
    // thread runs its posted re-enable step. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.defText = Utils.findRequiredViewAsType(source, R.id.def_text, "field 'defText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressItem target = this.target;
    // The first unbind set target to null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.address = null;
    target.defaultAddress = null;
    target.edit = null;
    target.del = null;
    target.defText = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, each of which
    // references the item through target.
    defaultAddressView.setOnClickListener(null);
    defaultAddressView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

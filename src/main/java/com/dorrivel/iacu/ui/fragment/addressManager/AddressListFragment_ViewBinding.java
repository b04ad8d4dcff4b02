/*
 * Connects AddressListFragment's annotated view fields and its click handler to views in an
 * inflated layout. The constructor looks up each required view by id, assigns it, and wires the
 * new-address view to onClick through a debouncing listener. unbind reverses all of this and may
 * be called only once.
 */
package com.dorrivel.iacu.ui.fragment.addressManager;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class AddressListFragment_ViewBinding implements Unbinder {
  private AddressListFragment target;

  private View newAddressView;

  @UiThread
  public AddressListFragment_ViewBinding(final AddressListFragment target, View source) {
    this.target = target;

    View view;
    // These required lookups fail when an id is absent from source, so the layout must contain all
    // three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.new_address, "method 'onClick'");
    newAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListFragment target = this.target;
    // A second unbind call throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;

    // Removing the listener keeps the view from calling back into the fragment after unbinding.
    newAddressView.setOnClickListener(null);
    newAddressView = null;
  }
}

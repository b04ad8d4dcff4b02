/*
 * Connects TribeAddressEditFragment's toolbar, address field and save button to the views in the
 * inflated layout. Clicks on the address field and on the save button go to onViewClicked. unbind
 * reverses the binding, and a second call throws.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribeAddressEditFragment_ViewBinding implements Unbinder {
  private TribeAddressEditFragment target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View addressEditView;
  private View saveBtnView;

  @UiThread
  public TribeAddressEditFragment_ViewBinding(final TribeAddressEditFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the layout lacks this view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.address_edit_text, "field 'addressEditText' and method 'onViewClicked'");
    target.addressEditText = Utils.castView(view, R.id.address_edit_text, "field 'addressEditText'", TextView.class);
    addressEditView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked with the
    // clicked view, whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeAddressEditFragment target = this.target;
    // A null target means unbind already ran; calling it twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addressEditText = null;
    target.saveBtn = null;

    // Removing the listeners stops these views from keeping the fragment reachable after unbind.
    addressEditView.setOnClickListener(null);
    addressEditView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}

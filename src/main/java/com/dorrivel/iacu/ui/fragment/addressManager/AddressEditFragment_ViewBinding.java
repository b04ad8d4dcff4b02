/*
 * Binds AddressEditFragment's views. The constructor looks up the name, phone and address inputs,
 * the area text, the default switch and its layout, and attaches debounced click listeners to the
 * area text and the save button, each forwarding to target.onClick. unbind nulls those fields and
 * detaches both listeners, and throws if it is called again.
 */
package com.dorrivel.iacu.ui.fragment.addressManager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class AddressEditFragment_ViewBinding implements Unbinder {
  private AddressEditFragment target;

  private View areaView;

  private View addressSaveView;

  @UiThread
  public AddressEditFragment_ViewBinding(final AddressEditFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.ae_name, "field 'name'", UnPasteFormatEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.ae_phone, "field 'phone'", UnPasteFormatEditText.class);
    // area is both a bound field and a click target, so it is found once as a plain View and then
    // cast, sharing one lookup.
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.ae_address, "field 'address'", UnPasteFormatEditText.class);
    target.defBtn = Utils.findRequiredViewAsType(source, R.id.def_btn, "field 'defBtn'", SwitchButton.class);
    target.defLayout = Utils.findRequiredViewAsType(source, R.id.def_layout, "field 'defLayout'", FrameLayout.class);
    // The save button is not stored on the fragment; only this binding keeps it, so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.address_save, "method 'onClick'");
    addressSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditFragment target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.area = null;
    target.address = null;
    target.defBtn = null;
    target.defLayout = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    areaView.setOnClickListener(null);
    areaView = null;
    addressSaveView.setOnClickListener(null);
    addressSaveView = null;
  }
}

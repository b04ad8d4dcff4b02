/*
 * Binds CellPhoneNumberFragment to its layout. It assigns the phone field and forwards debounced
 * taps on the send view to the no-argument onViewClicked, keeping the send view so unbind can
 * detach its listener. A second unbind throws, because the first one nulls target.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class CellPhoneNumberFragment_ViewBinding implements Unbinder {
  private CellPhoneNumberFragment target;

  private View sendView;

  @UiThread
  public CellPhoneNumberFragment_ViewBinding(final CellPhoneNumberFragment target,
      View source) {
    this.target = target;

    View view;
    // The fragment's phone field must stay non-private for this direct assignment.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CellPhoneNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}

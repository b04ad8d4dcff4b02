/*
 * Connects a PayWordFragment to its dialog view. The password field is stored in the fragment, and
 * the forgot-password, cancel and submit buttons each get a debounced listener. Each listener
 * passes the clicked view to the fragment's single onClick, which tells them apart by id. The
 * button views are kept so that unbind, which may run once, can detach their listeners.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class PayWordFragment_ViewBinding implements Unbinder {
  private PayWordFragment target;

  private View forgotPwView;

  private View popCancelView;

  private View popSubmitView;

  @UiThread
  public PayWordFragment_ViewBinding(final PayWordFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks pay_pw or it is not an UnPasteFormatEditText, naming the field.
    target.payPw = Utils.findRequiredViewAsType(source, R.id.pay_pw, "field 'payPw'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_pw, "method 'onClick'");
    forgotPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwarding p0, the clicked view, is what lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_cancel, "method 'onClick'");
    popCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_submit, "method 'onClick'");
    popSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWordFragment target = this.target;
    // target is nulled on the first unbind, so repeating it fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payPw = null;

    // Each listener is removed so the views stop referencing the fragment; the view fields are
    // nulled afterwards.
    forgotPwView.setOnClickListener(null);
    forgotPwView = null;
    popCancelView.setOnClickListener(null);
    popCancelView = null;
    popSubmitView.setOnClickListener(null);
    popSubmitView = null;
  }
}

/*
 * Wires a VerificationCodeFragment to its inflated layout. The constructor finds the QR image view
 * and the code text view under the source view, stores them on the target, and loads a format
 * string from resources. unbind later releases the two views. It may run only once.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class VerificationCodeFragment_ViewBinding implements Unbinder {
  private VerificationCodeFragment target;

  @UiThread
  public VerificationCodeFragment_ViewBinding(VerificationCodeFragment target, View source) {
    this.target = target;

    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.formatVerify = res.getString(R.string.format_verification_num);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeFragment target = this.target;
    // Nulling this.target right after the check makes a second unbind call fail here rather than
    // clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are released, so formatVerify stays set on the fragment.
    target.qrcode = null;
    target.verifyCode = null;
  }
}

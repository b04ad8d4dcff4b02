/*
 * Binds QRCodeVerificationFragment's codeInput field and submit button. The submit view is looked
 * up once and serves both as the submit field and as the target of a debounced listener that calls
 * onClick. unbind clears both fields and the listener, and a second call throws.
 */
package com.dorrivel.iacu.ui.fragment.verification;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class QRCodeVerificationFragment_ViewBinding implements Unbinder {
  private QRCodeVerificationFragment target;

  private View submitView;

  @UiThread
  public QRCodeVerificationFragment_ViewBinding(final QRCodeVerificationFragment target,
      View source) {
    this.target = target;

    View view;
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'codeInput'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    // castView checks that the already-found view is a Button and names the field if it is not.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because this.target is cleared before the fragment's fields are reset.
    QRCodeVerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeInput = null;
    target.submit = null;

    // Removing the listener stops the submit button from keeping a reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

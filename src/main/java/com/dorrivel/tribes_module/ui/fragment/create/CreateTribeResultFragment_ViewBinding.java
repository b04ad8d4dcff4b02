/*
 * Binds the result fragment's three text views and two buttons into its fields. The okay and
 * restart buttons share one kind of debouncing listener that calls target.onViewClicked(View),
 * which branches on the view's id. unbind clears every field and listener and may run only once.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class CreateTribeResultFragment_ViewBinding implements Unbinder {
  private CreateTribeResultFragment target;

  private View viewOkay;

  private View viewRestartBtn;

  @UiThread
  public CreateTribeResultFragment_ViewBinding(
      final CreateTribeResultFragment target, View source) {
    this.target = target;

    // The text views get no listener, so each is cast on lookup and no view reference is kept for
    // unbinding it.
    target.result =
        Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.message =
        Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.errText =
        Utils.findRequiredViewAsType(source, R.id.err_text, "field 'errText'", TextView.class);
    View view;
    // A missing or wrongly typed view throws here, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.okay, "field 'okay' and method 'onViewClicked'");
    target.okay =
        Utils.castView(
            view,
            R.id.okay,
            "field 'okay'",
            Button.class);
    viewOkay = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(
                v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.restart_btn, "field 'restartBtn' and method 'onViewClicked'");
    target.restartBtn =
        Utils.castView(
            view,
            R.id.restart_btn,
            "field 'restartBtn'",
            Button.class);
    viewRestartBtn = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(
                v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTribeResultFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first turns a second unbind into the exception above.
    this.target = null;

    target.result = null;
    target.message = null;
    target.errText = null;
    target.okay = null;
    target.restartBtn = null;

    // Removing the listeners releases the anonymous classes that hold the fragment.
    viewOkay.setOnClickListener(null);
    viewOkay = null;
    viewRestartBtn.setOnClickListener(null);
    viewRestartBtn = null;
  }
}

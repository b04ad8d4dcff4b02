/*
 * Connects CircleCommentFragment's ButterKnife fields to the inflated layout. The constructor
 * looks up the edit text and send button, wires the button's click to onViewClicked and resolves
 * the reply hint string once. unbind later releases all of them.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;

public class CircleCommentFragment_ViewBinding implements Unbinder {
  private CircleCommentFragment target;

  private View sendBtnView;

  @UiThread
  public CircleCommentFragment_ViewBinding(final CircleCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    // DebouncingOnClickListener ignores a rapid second tap, so one press does not send a comment
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.beReturnedNameHint = source.getContext().getResources().getString(R.string.be_returned_name_hint);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleCommentFragment target = this.target;
    // A second unbind throws. Clearing the listener and the fields drops references to the
    // destroyed view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.sendBtn = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}

/*
 * Binds the name fragment's edit field and next button, sends debounced clicks on the button to
 * the no-argument target.onViewClicked, and clears both fields on unbind.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;

public class CreateEditTribeNameFragment_ViewBinding implements Unbinder {
  private CreateEditTribeNameFragment target;

  private View viewOneNextBtn;

  @UiThread
  public CreateEditTribeNameFragment_ViewBinding(
      final CreateEditTribeNameFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. It throws if the id is absent or the
    // view is not an UnPasteFormatEditText. The field has no listener, so no view reference is
    // kept for it.
    target.editTribeName =
        Utils.findRequiredViewAsType(
            source,
            R.id.edit_tribe_name,
            "field 'editTribeName'",
            UnPasteFormatEditText.class);
    View view;
    view =
        Utils.findRequiredView(
            source, R.id.one_next_btn, "field 'oneNextBtn' and method 'onViewClicked'");
    target.oneNextBtn =
        Utils.castView(
            view,
            R.id.one_next_btn,
            "field 'oneNextBtn'",
            Button.class);
    viewOneNextBtn = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEditTribeNameFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeat unbind throw rather than touch fields that are already
    // cleared.
    this.target = null;

    target.editTribeName = null;
    target.oneNextBtn = null;

    // Removing the listener releases the anonymous class that holds the fragment.
    viewOneNextBtn.setOnClickListener(null);
    viewOneNextBtn = null;
  }
}

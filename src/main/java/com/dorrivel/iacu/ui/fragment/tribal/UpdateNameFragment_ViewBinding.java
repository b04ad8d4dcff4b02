/*
 * Binds UpdateNameFragment's name field and save button from the given view. A debounced click on
 * save calls the no-argument onViewClicked. unbind clears the field and the listener, and throws
 * if it is called a second time.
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

public class UpdateNameFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a second unbind is detected.
   */
  private UpdateNameFragment target;

  private View saveView;

  @UiThread
  public UpdateNameFragment_ViewBinding(final UpdateNameFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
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
    UpdateNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;

    // Removing the listener stops the save button from keeping a reference to the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

/*
 * Binds TribeIntroduceEditFragment's editor, save button and toolbar by required lookups, sends
 * save-button clicks to onViewClicked(), and undoes this in unbind.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;

public class TribeIntroduceEditFragment_ViewBinding implements Unbinder {
  private TribeIntroduceEditFragment target;

  private View saveBtnView;

  @UiThread
  public TribeIntroduceEditFragment_ViewBinding(final TribeIntroduceEditFragment target,
      View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // The debounced listener ignores the clicked view because onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * A second call throws; otherwise the fields are nulled and the save listener is detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    TribeIntroduceEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.saveBtn = null;
    target.toolbar = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}

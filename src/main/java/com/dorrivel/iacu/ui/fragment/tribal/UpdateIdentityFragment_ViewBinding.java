/*
 * Connects UpdateIdentityFragment to its inflated view. The constructor looks up five views by id
 * and assigns them to the fragment's fields. It also attaches a debounced click listener to each
 * of the save, delete and back buttons, and all three forward the clicked view to onViewClicked.
 * unbind reverses this and works once; a second call throws because target has already been
 * cleared.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class UpdateIdentityFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private UpdateIdentityFragment target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View saveView;

  private View deleteView;

  private View backView;

  @UiThread
  public UpdateIdentityFragment_ViewBinding(final UpdateIdentityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or has another type, and the quoted
    // field name appears in the error message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.organization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'organization'", UnPasteFormatEditText.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after a previous one, so a fast
    // double tap on save does not send two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because this.target is cleared before the fragment's fields are reset.
    UpdateIdentityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tab = null;
    target.title = null;
    target.organization = null;
    target.post = null;

    // Removing the listeners stops the button views from keeping a reference to the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Looks up the standard dialog's views in the inflated layout, assigns them to the fragment's
 * fields and routes clicks on both buttons to the fragment's onClick. The constructor holds the
 * views that carry listeners so that unbind can detach them later, and unbind may run only once.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class RequirementStandardFragment_ViewBinding implements Unbinder {
  private RequirementStandardFragment target;

  private View popCancelView;

  private View submitView;

  @UiThread
  public RequirementStandardFragment_ViewBinding(final RequirementStandardFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the view or it has another type, so layout and fields must stay
    // in step.
    target.strand = Utils.findRequiredViewAsType(source, R.id.strand, "field 'strand'", UnPasteFormatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener drops a second tap that arrives in quick succession, so submit is
    // not delivered twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_cancel, "field 'popCancel' and method 'onClick'");
    target.popCancel = Utils.castView(view, R.id.pop_cancel, "field 'popCancel'", ImageView.class);
    popCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementStandardFragment target = this.target;
    // A second call throws, and the target is cleared first so that later calls are caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.strand = null;
    target.submit = null;
    target.popCancel = null;

    submitView.setOnClickListener(null);
    submitView = null;
    popCancelView.setOnClickListener(null);
    popCancelView = null;
  }
}

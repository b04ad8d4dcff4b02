/*
 * ButterKnife binding for CancelAccountInstructionsActivity: finds the cancel button, agreement
 * link and agreement checkbox, and sends clicks on the first two to the activity's single onClick.
 * unbind clears all three fields and both listeners.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CancelAccountInstructionsActivity_ViewBinding implements Unbinder {
  private CancelAccountInstructionsActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners; the checkbox needs none
   * because only its state is read.
   */
  private View cancelView;

  private View agreementView;

  @UiThread
  public CancelAccountInstructionsActivity_ViewBinding(CancelAccountInstructionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountInstructionsActivity_ViewBinding(final CancelAccountInstructionsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if its id is missing, so all three views must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    cancelView = view;
    // Both listeners call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener; the activity only reads isChecked when cancel is tapped.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountInstructionsActivity target = this.target;
    // Calling unbind twice throws, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.agreement = null;
    target.cbAgreement = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}

/*
 * Links TribalManagementItem's four view fields to the views with matching ids under a source
 * view, and releases them again on unbind. Each lookup goes through findRequiredViewAsType, which
 * throws if the id is absent; the quoted field name is used in that error. The binding keeps the
 * target so unbind can clear it exactly once.
 */
package com.dorrivel.tribes_module.item.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribalManagementItem_ViewBinding implements Unbinder {
  private TribalManagementItem target;

  @UiThread
  public TribalManagementItem_ViewBinding(TribalManagementItem target, View source) {
    this.target = target;

    target.tribalLogo = Utils.findRequiredViewAsType(source, R.id.tribal_logo, "field 'tribalLogo'", ImageView.class);
    target.tribalName = Utils.findRequiredViewAsType(source, R.id.tribal_name, "field 'tribalName'", TextView.class);
    target.tribalStatus = Utils.findRequiredViewAsType(source, R.id.tribal_status, "field 'tribalStatus'", TextView.class);
    target.tribalUnauditCount = Utils.findRequiredViewAsType(source, R.id.tribal_unaudit_count, "field 'tribalUnauditCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribalManagementItem target = this.target;
    // A second unbind finds target already null and throws, so the fields cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then nulls the item's fields so neither side
    // still points at the views.
    this.target = null;

    target.tribalLogo = null;
    target.tribalName = null;
    target.tribalStatus = null;
    target.tribalUnauditCount = null;
  }
}

/*
 * Links SmallMemberItem's check box and vertical line to the views with matching ids under a
 * source view. The line is found with findRequiredView and needs no type cast, since its field is
 * a plain View. unbind throws if called twice and otherwise nulls both fields.
 */
package com.dorrivel.tribes_module.item.release;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class SmallMemberItem_ViewBinding implements Unbinder {
  private SmallMemberItem target;

  @UiThread
  public SmallMemberItem_ViewBinding(SmallMemberItem target, View source) {
    this.target = target;

    target.organizationMemberCheckBox = Utils.findRequiredViewAsType(source, R.id.organization_member_check_box, "field 'organizationMemberCheckBox'", CheckBox.class);
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMemberItem target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organizationMemberCheckBox = null;
    target.verticalLine = null;
  }
}

/*
 * Connects AddTribalRoleItem's five view fields to an inflated row by id and type, including the
 * CheckBox that row taps toggle. unbind clears them and works only once.
 */
package com.dorrivel.tribes_module.item.management;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class AddTribalRoleItem_ViewBinding implements Unbinder {
  private AddTribalRoleItem target;

  /**
   * A missing id or a view of the wrong class makes the lookup throw, and the message names the
   * field.
   */
  @UiThread
  public AddTribalRoleItem_ViewBinding(AddTribalRoleItem target, View source) {
    this.target = target;

    target.administratorImg = Utils.findRequiredViewAsType(source, R.id.administrator_img, "field 'administratorImg'", ImageView.class);
    target.administratorName = Utils.findRequiredViewAsType(source, R.id.administrator_name, "field 'administratorName'", TextView.class);
    target.administratorRole = Utils.findRequiredViewAsType(source, R.id.administrator_role, "field 'administratorRole'", ImageView.class);
    target.administratorIntroduce = Utils.findRequiredViewAsType(source, R.id.administrator_introduce, "field 'administratorIntroduce'", TextView.class);
    target.selectAdministrator = Utils.findRequiredViewAsType(source, R.id.select_administrator, "field 'selectAdministrator'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw "Bindings already cleared." instead of
    // running again.
    AddTribalRoleItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.administratorImg = null;
    target.administratorName = null;
    target.administratorRole = null;
    target.administratorIntroduce = null;
    target.selectAdministrator = null;
  }
}

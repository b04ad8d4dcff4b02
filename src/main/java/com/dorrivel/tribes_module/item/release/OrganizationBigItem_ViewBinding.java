/*
 * Links OrganizationBigItem's check box, nested RecyclerView and check layout to the views with
 * matching ids under a source view, and clears them on unbind. findRequiredViewAsType throws if an
 * id is missing, naming the field in its message. unbind works once only: it drops the target
 * reference before nulling the three fields.
 */
package com.dorrivel.tribes_module.item.release;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class OrganizationBigItem_ViewBinding implements Unbinder {
  private OrganizationBigItem target;

  @UiThread
  public OrganizationBigItem_ViewBinding(OrganizationBigItem target, View source) {
    this.target = target;

    target.organizationBigCheckBox = Utils.findRequiredViewAsType(source, R.id.organization_big_check_box, "field 'organizationBigCheckBox'", CheckBox.class);
    target.organizationRecyclerView = Utils.findRequiredViewAsType(source, R.id.organization_recycler_view, "field 'organizationRecyclerView'", RecyclerView.class);
    target.organizationCheckLayout = Utils.findRequiredViewAsType(source, R.id.organization_check_layout, "field 'organizationCheckLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationBigItem target = this.target;
    // Calling unbind again after the target was cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organizationBigCheckBox = null;
    target.organizationRecyclerView = null;
    target.organizationCheckLayout = null;
  }
}

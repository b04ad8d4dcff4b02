/*
 * Connects TribalAdministratorItem's six view fields, including the checkbox, to a row's views by
 * id and type, and clears them on unbind. A missing or wrongly typed view makes the constructor
 * throw with the field's name. unbind can run once per binding.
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

public class TribalAdministratorItem_ViewBinding implements Unbinder {
    private TribalAdministratorItem target;

    @UiThread
    public TribalAdministratorItem_ViewBinding(TribalAdministratorItem target, View source) {
        this.target = target;

        // Lookups run in field order, and the first missing view stops the rest.
        target.administratorImg = Utils.findRequiredViewAsType(source, R.id.administrator_img, "field 'administratorImg'", ImageView.class);
        target.administratorName = Utils.findRequiredViewAsType(source, R.id.administrator_name, "field 'administratorName'", TextView.class);
        target.administratorRole = Utils.findRequiredViewAsType(source, R.id.administrator_role, "field 'administratorRole'", ImageView.class);
        target.administratorIntroduce = Utils.findRequiredViewAsType(source, R.id.administrator_introduce, "field 'administratorIntroduce'", TextView.class);
        target.deleteAdministrator = Utils.findRequiredViewAsType(source, R.id.delete_administrator, "field 'deleteAdministrator'", ImageView.class);
        target.selectAdministrator = Utils.findRequiredViewAsType(source, R.id.select_administrator, "field 'selectAdministrator'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TribalAdministratorItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target first means a repeat unbind throws IllegalStateException instead of
        // clearing twice.
        this.target = null;

        // After this the item's view fields are null, so convert must not run on it until a new
        // binding exists.
        target.administratorImg = null;
        target.administratorName = null;
        target.administratorRole = null;
        target.administratorIntroduce = null;
        target.deleteAdministrator = null;
        target.selectAdministrator = null;
    }
}

/*
 * Looks up the header image and the name text view by id for a BussinessItem, and clears both on
 * unbind; a second unbind throws.
 */
package com.dorrivel.iacu.adapter.item.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class BussinessItem_ViewBinding implements Unbinder {
    private BussinessItem target;

    @UiThread
    public BussinessItem_ViewBinding(BussinessItem target, View source) {
        this.target = target;

        // Both lookups throw if source has no view with the id or holds a view of another class.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BussinessItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a later unbind fail at the check.
        this.target = null;

        target.header = null;
        target.name = null;
    }
}

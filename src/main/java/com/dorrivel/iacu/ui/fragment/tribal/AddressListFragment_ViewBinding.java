/*
 * Binds AddressListFragment's search field and contact list to the inflated layout, and unbind
 * nulls them again.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class AddressListFragment_ViewBinding implements Unbinder {
    private AddressListFragment target;

    @UiThread
    public AddressListFragment_ViewBinding(AddressListFragment target, View source) {
        // Both lookups fail at bind time if the id is missing or the view has the wrong type.
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", UnPasteFormatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListFragment target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.search = null;
    }
}

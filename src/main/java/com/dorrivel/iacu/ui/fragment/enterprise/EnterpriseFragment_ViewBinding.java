/*
 * Connects EnterpriseFragment's four view fields to the views in its inflated layout and clears
 * them again on unbind.
 */
package com.dorrivel.iacu.ui.fragment.enterprise;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.view.ComboBoxView;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class EnterpriseFragment_ViewBinding implements Unbinder {
    private EnterpriseFragment target;

    @UiThread
    public EnterpriseFragment_ViewBinding(EnterpriseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up each id in source and fails when the view is missing or
        // of another type, so the layout must contain all four ids.
        target.cityBox = Utils.findRequiredViewAsType(source, R.id.city_box, "field 'cityBox'", ComboBoxView.class);
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchEdit'", UnPasteFormatEditText.class);
        target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works only once. The target reference is dropped first, so a second call throws
        // IllegalStateException; the fragment's view fields are reset to null.
        EnterpriseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cityBox = null;
        target.recyclerList = null;
        target.searchEdit = null;
        target.searchClear = null;
    }
}

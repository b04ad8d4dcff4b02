/*
 * Connects RequirementManagFragment to its inflated layout. The constructor finds the RecyclerView
 * and loads the resource array, and unbind clears the view field and drops the target so a second
 * unbind is rejected.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RequirementManagFragment_ViewBinding implements Unbinder {
    private RequirementManagFragment target;

    @UiThread
    public RequirementManagFragment_ViewBinding(RequirementManagFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The array comes from the context's resources rather than from the view tree, and unbind
        // leaves this field as it is.
        target.manageTitles = source.getContext().getResources().obtainTypedArray(R.array.requirement_manage);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequirementManagFragment target = this.target;
        // A second call finds target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}

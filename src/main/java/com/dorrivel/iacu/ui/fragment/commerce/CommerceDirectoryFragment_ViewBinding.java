/*
 * Connects CommerceDirectoryFragment's labelRecycler to the R.id.label_recycler view in the
 * inflated layout and clears it again on unbind. findRequiredViewAsType throws if that view is
 * missing or of another type. unbind works once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.dorrivel.iacu.ui.fragment.commerce;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CommerceDirectoryFragment_ViewBinding implements Unbinder {
    private CommerceDirectoryFragment target;

    @UiThread
    public CommerceDirectoryFragment_ViewBinding(CommerceDirectoryFragment target, View source) {
        this.target = target;

        target.labelRecycler = Utils.findRequiredViewAsType(source, R.id.label_recycler, "field 'labelRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommerceDirectoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelRecycler = null;
    }
}

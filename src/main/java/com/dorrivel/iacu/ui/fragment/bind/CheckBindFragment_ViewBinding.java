/*
 * Attaches CheckBindFragment's list view and its title array. unbind clears the view field and
 * refuses a second call.
 */
package com.dorrivel.iacu.ui.fragment.bind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CheckBindFragment_ViewBinding implements Unbinder {
    private CheckBindFragment target;

    @UiThread
    public CheckBindFragment_ViewBinding(CheckBindFragment target, View source) {
        this.target = target;

        target.bindList = Utils.findRequiredViewAsType(source, R.id.bind_list, "field 'bindList'", RecyclerView.class);
        // Loaded from the layout context's resources. unbind clears only bindList, so bindTitles
        // stays set.
        target.bindTitles = source.getContext().getResources().obtainTypedArray(R.array.third_bind);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckBindFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindList = null;
    }
}

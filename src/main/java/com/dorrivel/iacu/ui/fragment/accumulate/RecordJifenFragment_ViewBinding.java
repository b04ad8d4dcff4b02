/*
 * Connects RecordJifenFragment to its inflated layout. The constructor finds record_list in source
 * and stores it in recordList, and fails if the view is missing or is not a RecyclerView. unbind
 * clears that field.
 */
package com.dorrivel.iacu.ui.fragment.accumulate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RecordJifenFragment_ViewBinding implements Unbinder {
    private RecordJifenFragment target;

    @UiThread
    public RecordJifenFragment_ViewBinding(RecordJifenFragment target, View source) {
        this.target = target;

        target.recordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordJifenFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordList = null;

    }
}

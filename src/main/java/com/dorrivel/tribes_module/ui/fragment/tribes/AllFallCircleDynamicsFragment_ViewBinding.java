/*
 * Finds the recycler view and refresh layout in the given root view by id and assigns them to the
 * fragment's fields. findRequiredViewAsType fails if either view is missing or has the wrong type.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllFallCircleDynamicsFragment_ViewBinding implements Unbinder {
    private AllFallCircleDynamicsFragment target;

    @UiThread
    public AllFallCircleDynamicsFragment_ViewBinding(AllFallCircleDynamicsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllFallCircleDynamicsFragment target = this.target;
        // unbind nulls both fields and then forgets its target, so calling it a second time throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
    }
}

/*
 * Attaches SelectTribalFragment's list and refresh layout to the views with matching ids and
 * requires both to exist. unbind clears them again.
 */
package com.dorrivel.iacu.ui.fragment.credit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectTribalFragment_ViewBinding implements Unbinder {

    private SelectTribalFragment target;

    @UiThread
    public SelectTribalFragment_ViewBinding(SelectTribalFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source,
                R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTribalFragment target = this.target;
        // unbind may run only once. The target is set to null first, so a repeated call throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two view fields are reset; after this they read null.
        target.recyclerView = null;
        target.refresh = null;
    }
}

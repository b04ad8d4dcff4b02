/*
 * Looks up the refresh layout and the list in the fragment's root view and stores them in
 * SupplyDemandInfoFragment's fields, then clears them on unbind. unbind can run once; a second
 * call throws because the fragment reference is already null.
 */
package com.dorrivel.iacu.ui.activity.supply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplyDemandInfoFragment_ViewBinding implements Unbinder {
    private SupplyDemandInfoFragment fragment;

    @UiThread
    public SupplyDemandInfoFragment_ViewBinding(SupplyDemandInfoFragment fragment, View source) {
        this.fragment = fragment;

        // Each required lookup throws if its id is missing or the view has another type, so a
        // layout without either view fails here rather than later in init.
        fragment.smartRefreshLayout = Utils
                .findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'",
                                        SmartRefreshLayout.class);
        fragment.recyclerView = Utils
                .findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                                        RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplyDemandInfoFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared before the view fields, so any later unbind hits the check
        // above.
        this.fragment = null;

        fragment.smartRefreshLayout = null;
        fragment.recyclerView = null;
    }
}

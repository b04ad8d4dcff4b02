/*
 * Connects NewMineFragment's list and refresh layout to the inflated view, failing at once if
 * either is missing. It nulls both fields when unbound.
 */
package com.dorrivel.iacu.ui.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMineFragment_ViewBinding implements Unbinder {
    private NewMineFragment target;

    @UiThread
    public NewMineFragment_ViewBinding(NewMineFragment target, View source) {
        this.target = target;

        target.mineList = Utils.findRequiredViewAsType(source, R.id.mine_list, "field 'mineList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMineFragment target = this.target;
        // The target is cleared before the fields, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineList = null;
        target.refresh = null;

    }
}

/*
 * Ties MyCommerceFragment's recyclerView and refresh fields to the views in its layout, and sets
 * them back to null on unbind.
 */
package com.dorrivel.iacu.ui.fragment.commerce;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommerceFragment_ViewBinding implements Unbinder {
    private MyCommerceFragment target;

    @UiThread
    public MyCommerceFragment_ViewBinding(MyCommerceFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    /**
     * Nulls both fields and the target. A second call finds target null and throws. The null
     * checks on refresh in the fragment's callbacks rely on this.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyCommerceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
    }
}

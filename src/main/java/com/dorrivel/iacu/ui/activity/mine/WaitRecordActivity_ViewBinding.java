/*
 * Binds WaitRecordActivity's title, total, list and refresh views by id under a root view, and
 * clears them on unbind. There are no click bindings.
 */
package com.dorrivel.iacu.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitRecordActivity_ViewBinding implements Unbinder {
    private WaitRecordActivity target;

    @UiThread
    public WaitRecordActivity_ViewBinding(WaitRecordActivity target) {
        // The decor view is the root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitRecordActivity_ViewBinding(WaitRecordActivity target, View source) {
        this.target = target;

        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Each lookup throws if the id is missing or the view is not of the given class.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitRecordActivity target = this.target;
        if (target == null) {
            // A second unbind fails here, because the first one sets target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar_title = null;
        target.tvTotal = null;
        target.recyclerView = null;
        target.refresh = null;
    }
}

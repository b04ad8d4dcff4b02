/*
 * Connects MessageCenterFragment's recycler view, refresh layout and title array to the inflated
 * view. It fails early if either view is missing, and clears the two view fields on unbind.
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

public class MessageCenterFragment_ViewBinding implements Unbinder {
    private MessageCenterFragment target;

    @UiThread
    public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // The titles come from resources rather than from the view tree, and unbind leaves this
        // field set.
        target.titles = source.getContext().getResources().obtainTypedArray(R.array.message_center_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;

    }
}

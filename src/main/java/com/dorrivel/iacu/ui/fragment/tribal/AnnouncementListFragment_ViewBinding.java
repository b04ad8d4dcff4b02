/*
 * Butter Knife binding for AnnouncementListFragment: the constructor looks up the RecyclerView and
 * SmartRefreshLayout in the inflated view and assigns them to the fragment's fields, and unbind
 * clears them again.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementListFragment_ViewBinding implements Unbinder {
    private AnnouncementListFragment target;

    @UiThread
    public AnnouncementListFragment_ViewBinding(AnnouncementListFragment target, View source) {
        this.target = target;

        // The required lookup throws if the layout lacks this id or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouncementListFragment target = this.target;
        // A second unbind fails loudly instead of doing nothing, because the target reference is
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
    }
}

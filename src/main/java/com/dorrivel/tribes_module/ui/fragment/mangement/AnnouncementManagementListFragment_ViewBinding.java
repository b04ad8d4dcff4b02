/*
 * Connects AnnouncementManagementListFragment to its layout. The constructor looks up the list,
 * the refresh layout and the add button by id into the fragment's fields and sends the button's
 * clicks to onViewClicked; unbind undoes this. The add button uses the add_activities id and the
 * addActivities field name.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementManagementListFragment_ViewBinding implements Unbinder {
    private AnnouncementManagementListFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View addActivitiesView;

    @UiThread
    public AnnouncementManagementListFragment_ViewBinding(final AnnouncementManagementListFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.add_activities, "field 'addActivities' and method 'onViewClicked'");
        target.addActivities = Utils.castView(view, R.id.add_activities, "field 'addActivities'", ImageView.class);
        addActivitiesView = view;
        // The debouncing listener drops repeated clicks that come in quick succession, so one tap
        // opens one release screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                        target.onViewClicked();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouncementManagementListFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
        target.addActivities = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the fragment.
        addActivitiesView.setOnClickListener(null);
        addActivitiesView = null;
    }
}

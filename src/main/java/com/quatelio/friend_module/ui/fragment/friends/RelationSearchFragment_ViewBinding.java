/*
 * Binds RelationSearchFragment's search field and result list from the inflated view and routes
 * taps on the close view to onViewClicked through a debouncing listener. unbind reverses this by
 * clearing the fields and the close listener.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.quatelio.friend_module.R;

public class RelationSearchFragment_ViewBinding implements Unbinder {
    private RelationSearchFragment target;

    private View closeView;

    @UiThread
    public RelationSearchFragment_ViewBinding(final RelationSearchFragment target, View
            source) {
        this.target = target;

        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit,
                "field 'searchEdit'", UnPasteFormatEditText.class);
        target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list,
                "field 'searchList'", RecyclerView.class);
        // The close view is kept in a field only so that unbind can detach its listener later.
        View view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RelationSearchFragment target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of clearing
        // the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEdit = null;
        target.searchList = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}

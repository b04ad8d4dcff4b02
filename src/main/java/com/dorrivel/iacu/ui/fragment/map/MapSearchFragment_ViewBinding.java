/*
 * Binds MapSearchFragment's search field and result list from a root view and routes debounced
 * back-button clicks to the fragment's no-argument onClick. unbind clears the fields and the
 * listener once and throws if called again.
 */
package com.dorrivel.iacu.ui.fragment.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

/**
 * @ClassName MapSearchFragment_ViewBinding
 */
public class MapSearchFragment_ViewBinding implements Unbinder {
    private MapSearchFragment target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View backView;

    @UiThread
    public MapSearchFragment_ViewBinding(final MapSearchFragment target, View source) {
        this.target = target;

        target.mapSearch = Utils.findRequiredViewAsType(source, R.id.map_search, "field 'mapSearch'", UnPasteFormatEditText.class);
        target.recyclerMap = Utils.findRequiredViewAsType(source, R.id.recycler_map, "field 'recyclerMap'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapSearch = null;
        target.recyclerMap = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

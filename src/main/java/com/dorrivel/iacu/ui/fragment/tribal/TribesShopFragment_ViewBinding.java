/*
 * Connects TribesShopFragment's annotated fields to views found under a root view and routes
 * clicks on the search and back views to its onViewClicked. The constructor looks up each view by
 * id, so a missing view or one of the wrong type fails at bind time. It keeps the two clickable
 * views so unbind can detach their listeners. unbind clears the fragment's fields and those
 * listeners; a second call throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribesShopFragment_ViewBinding implements Unbinder {
    private TribesShopFragment target;

    private View searchView;
    private View backView;

    @UiThread
    public TribesShopFragment_ViewBinding(final TribesShopFragment target, View source) {
        this.target = target;

        target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbarSearch'", TextView.class);
        // The description string is used in the error raised when the id is not found under
        // source.
        View searchView = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(searchView, R.id.search, "field 'search'", TextView.class);
        this.searchView = searchView;
        // Debounced listeners drop rapid repeated clicks, so a double tap reaches onViewClicked
        // once.
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View backView = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(backView, R.id.back, "field 'back'", ImageView.class);
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopRefresh = Utils.findRequiredViewAsType(source, R.id.shop_refresh, "field 'shopRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so any later unbind hits the null check and throws.
        TribesShopFragment _t = this.target;
        if (_t == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        _t.toolbarSearch = null;
        _t.search = null;
        _t.toolbar = null;
        _t.recyclerView = null;
        _t.back = null;
        _t.shopRefresh = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listeners.
        searchView.setOnClickListener(null);
        this.searchView = null;
        backView.setOnClickListener(null);
        this.backView = null;
    }
}

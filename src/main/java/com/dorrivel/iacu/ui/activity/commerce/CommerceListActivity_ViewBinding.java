/*
 * Connects a CommerceListActivity to its views. The constructor finds each required view under a
 * source view, casts it to the field's type and assigns it to the activity. It also gives the
 * search field and the toolbar search icon debounced click listeners, and both forward to the same
 * onViewClicked. unbind undoes this exactly once: it clears the activity's fields and detaches
 * both listeners, and a second call throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.commerce;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommerceListActivity_ViewBinding implements Unbinder {

	private CommerceListActivity target;

	private View searchClickView;

	private View toolbarSearchClickView;

	@UiThread
	public CommerceListActivity_ViewBinding(CommerceListActivity target) {
		// The window's decor view is the lookup root, so the activity's layout must be inflated
		// before this runs; otherwise the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CommerceListActivity_ViewBinding(final CommerceListActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view is of another type, and
		// the quoted text names the field in that error.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
		target.tabLayoutSelect = Utils.findRequiredViewAsType(source, R.id.tab_layout_select, "field 'tabLayoutSelect'", TabLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
		target.search = Utils.castView(view, R.id.search, "field 'search'", UnPasteFormatEditText.class);
		// The clicked view is kept so unbind can remove the listener from it later.
		searchClickView = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked fires once per
		// burst.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);

		view = Utils.findRequiredView(source, R.id.toolbar_search, "field 'toolbarSearch' and method 'onViewClicked'");
		target.toolbarSearch = Utils.castView(view, R.id.toolbar_search, "field 'toolbarSearch'", ImageView.class);
		toolbarSearchClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CommerceListActivity target = this.target;
		// Cleared bindings are marked by a null target, which turns a repeated unbind into an
		// exception.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.refresh = null;
		target.tabLayoutSelect = null;
		target.search = null;
		target.searchLayout = null;
		target.toolbarSearch = null;

		searchClickView.setOnClickListener(null);
		searchClickView = null;
		toolbarSearchClickView.setOnClickListener(null);
		toolbarSearchClickView = null;
	}
}

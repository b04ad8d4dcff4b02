/*
 * Connects TribalAdministratorListFragment's list, refresh layout and add button fields to views
 * found by id in the given root, and routes clicks on the button to onViewClicked(). unbind() may
 * run only once: it clears the fields, removes the click listener and drops its own references.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TribalAdministratorListFragment_ViewBinding implements Unbinder {
	private TribalAdministratorListFragment target;

	/**
	 * Kept apart from the fragment's field so unbind() can still remove the click listener after
	 * the fragment fields are nulled.
	 */
	private View addAdministratorsView;

	@UiThread
	public TribalAdministratorListFragment_ViewBinding(final TribalAdministratorListFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
		View view;
		// One lookup serves both the button field and the click binding, so the id must be present
		// in the layout.
		view = Utils.findRequiredView(source, R.id.add_administrators, "field 'addAdministrators' and method 'onViewClicked'");
		target.addAdministrators = Utils.castView(view, R.id.add_administrators, "field 'addAdministrators'", Button.class);
		addAdministratorsView = view;
		// DebouncingOnClickListener ignores a click that follows right after another, before the
		// fragment's own ClickThrottle check runs.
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
		TribalAdministratorListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.refresh = null;
		target.addAdministrators = null;

		addAdministratorsView.setOnClickListener(null);
		addAdministratorsView = null;
	}
}

/*
 * Connects a NewCommerceDirectoryActivity to its search icon, tab layout and pager. The search
 * icon gets a debounced listener that forwards to onClick. unbind clears the fields and removes
 * the listener once, and throws IllegalStateException if called again.
 */
package com.dorrivel.iacu.ui.activity.commerce;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivel.iacu.R;

public class NewCommerceDirectoryActivity_ViewBinding implements Unbinder {

	private NewCommerceDirectoryActivity target;

	private View toolbarSearchClickView;

	@UiThread
	public NewCommerceDirectoryActivity_ViewBinding(NewCommerceDirectoryActivity target) {
		// Uses the window decor view as the root, so the layout must be inflated first.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NewCommerceDirectoryActivity_ViewBinding(final NewCommerceDirectoryActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the search view is missing, naming both the field and the onClick method in
		// the message.
		view = Utils.findRequiredView(source, R.id.toolbar_search, "field 'toolbarSearch' and method 'onClick'");
		target.toolbarSearch = Utils.castView(view, R.id.toolbar_search, "field 'toolbarSearch'", ImageView.class);
		// Kept so unbind can detach the listener.
		toolbarSearchClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_select, "field 'tabLayout'", SlidingTabLayout.class);
		target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewCommerceDirectoryActivity target = this.target;
		// A null target means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbarSearch = null;
		target.tabLayout = null;
		target.vp = null;

		toolbarSearchClickView.setOnClickListener(null);
		toolbarSearchClickView = null;
	}
}

/*
 * Connects a CommerceLoadHtmlActivity to its title, toolbar, container and share views. The share
 * icon gets a debounced listener that forwards to onViewClicked. unbind clears these fields and
 * the listener once; a second call throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.commerce;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CommerceLoadHtmlActivity_ViewBinding implements Unbinder {

	private CommerceLoadHtmlActivity target;

	private View toolbarShareClickView;

	@UiThread
	public CommerceLoadHtmlActivity_ViewBinding(CommerceLoadHtmlActivity target) {
		// The decor view is the lookup root, so the activity layout must already be set; each
		// required lookup throws on a missing or mistyped view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CommerceLoadHtmlActivity_ViewBinding(final CommerceLoadHtmlActivity target, View source) {
		this.target = target;

		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.toolbar_share, "field 'toolbarShare' and method 'onViewClicked'");
		target.toolbarShare = Utils.castView(view, R.id.toolbar_share, "field 'toolbarShare'", ImageView.class);
		// Kept only so unbind can detach the share listener.
		toolbarShareClickView = view;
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
		CommerceLoadHtmlActivity target = this.target;
		// A null target marks bindings already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbarTitle = null;
		target.toolbar = null;
		target.container = null;
		target.toolbarShare = null;

		toolbarShareClickView.setOnClickListener(null);
		toolbarShareClickView = null;
	}
}

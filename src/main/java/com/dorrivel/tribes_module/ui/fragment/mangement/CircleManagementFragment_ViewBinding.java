/*
 * Connects CircleManagementFragment's recyclerView and refresh fields to the views with matching
 * ids inside the given root view, and sets them back to null on unbind.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleManagementFragment_ViewBinding implements Unbinder {
	private CircleManagementFragment target;

	@UiThread
	public CircleManagementFragment_ViewBinding(CircleManagementFragment target, View source) {
		this.target = target;

		// Each lookup is required: a missing view makes binding fail instead of leaving the field
		// null.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CircleManagementFragment target = this.target;
		// A second unbind() throws IllegalStateException, because the first call clears the target
		// reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.refresh = null;
	}
}

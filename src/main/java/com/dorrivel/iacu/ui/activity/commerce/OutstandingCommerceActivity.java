/*
 * Shows an OutstandingCommerceFragment under a toolbar whose title comes from the "title" intent
 * extra.
 */
package com.dorrivel.iacu.ui.activity.commerce;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.commerce.OutstandingCommerceFragment;
import com.dorrivel.lib.util.StringUtils;

public class OutstandingCommerceActivity extends SimpleToolbarContainerActivity {
	@NonNull
	@Override
	protected String getTitleText() {
		String title = getIntent().getStringExtra("title");
		// Falls back to the outstanding_commerce string whenever StringUtils.isEmpty reports the
		// extra empty.
		return StringUtils.isEmpty(title)?getString(R.string.outstanding_commerce):title;
	}

	@NonNull
	@Override
	public Fragment createContentFragment() {
		return OutstandingCommerceFragment.newInstance();
	}
}

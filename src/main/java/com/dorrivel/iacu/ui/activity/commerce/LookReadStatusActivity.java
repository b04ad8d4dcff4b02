/*
 * Shows a LookReadStatusFragment under a toolbar titled with the look_read_page string, with the
 * base container activity doing the hosting.
 */
package com.dorrivel.iacu.ui.activity.commerce;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.commerce.LookReadStatusFragment;

public class LookReadStatusActivity extends SimpleToolbarContainerActivity {

	@NonNull
	@Override
	protected String getTitleText() {
		return getString(R.string.look_read_page);
	}

	@NonNull
	@Override
	public Fragment createContentFragment() {
		return LookReadStatusFragment.newInstance();
	}

}

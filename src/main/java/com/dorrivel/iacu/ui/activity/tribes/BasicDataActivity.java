/*
 * Toolbar container screen titled with the perfect_basic_data string and filled with a new
 * BasicDataFragment. It declares skin support through SkinCompatSupportable, and its applySkin
 * override has an empty body.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.tribal.BasicDataFragment;

import skin.support.widget.SkinCompatSupportable;

public class BasicDataActivity extends SimpleToolbarContainerActivity implements SkinCompatSupportable {

	@NonNull
	@Override
	protected String getTitleText() {
		return getString(R.string.perfect_basic_data);
	}

	@NonNull
	@Override
	public Fragment createContentFragment() {
		return BasicDataFragment.newInstance();
	}

	@Override
	public void applySkin() {

	}
}

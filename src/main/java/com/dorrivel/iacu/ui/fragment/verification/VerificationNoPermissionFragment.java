/*
 * Shows the fragment_verification_no_permission layout and nothing more; init and initEvent are
 * empty.
 */
package com.dorrivel.iacu.ui.fragment.verification;

import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;

public class VerificationNoPermissionFragment extends BaseFragment {

  /**
   * Passes an empty bundle; the fragment reads no arguments.
   */
  public static VerificationNoPermissionFragment newInstance() {
    Bundle args = new Bundle();
    VerificationNoPermissionFragment fragment = new VerificationNoPermissionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initEvent() {

  }

  @Override
  public void init(Bundle savedInstanceState) {

  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_verification_no_permission;
  }
}

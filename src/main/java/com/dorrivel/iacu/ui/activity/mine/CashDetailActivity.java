/*
 * Shows CashDetailFragment in the simple toolbar container under a fixed title; the base class
 * calls both methods to build the screen.
 */
package com.dorrivel.iacu.ui.activity.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.pay.CashDetailFragment;

public class CashDetailActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return CashDetailFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getTitleText() {
        return "\u73b0\u91d1\u660e\u7ec6";
    }
}

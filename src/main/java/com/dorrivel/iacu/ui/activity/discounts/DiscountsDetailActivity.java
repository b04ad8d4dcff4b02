/*
 * Shows the discount detail screen inside a toolbar container activity. It supplies a new
 * DiscountsDetailFragment as the content and hides the toolbar.
 */
package com.dorrivel.iacu.ui.activity.discounts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.discounts.DiscountsDetailFragment;

public class DiscountsDetailActivity extends SimpleToolbarContainerActivity {

    @Override
    @NonNull
    protected String getTitleText() {
        // The title getter also hides the toolbar, and the empty title it returns only meets the
        // non-null contract.
        toolbar.setVisibility(View.GONE);
        return "";
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return DiscountsDetailFragment.newInstance();
    }

}

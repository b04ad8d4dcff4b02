/*
 * Shows a CreateTribeResultFragment in the toolbar container under the same create-tribe title
 * that CreateTribeActivity uses.
 */
package com.dorrivel.tribes_module.ui.activity.create;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.create.CreateTribeResultFragment;

public class CreateTribeResultActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.create_tribe);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // A new instance is returned each time, and no argument is passed to it.
        return CreateTribeResultFragment.newInstance();
    }
}

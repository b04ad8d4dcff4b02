/*
 * Shows CreateEditTribeNameFragment under the create-tribe title, turns off back navigation, and
 * keeps a CreateEditTribeInfo taken from the intent or newly made, which other code can read or
 * replace through the public accessors.
 */
package com.dorrivel.tribes_module.ui.activity.create;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.tribe.CreateEditTribeInfo;
import com.dorrivel.tribes_module.ui.fragment.create.CreateEditTribeNameFragment;

public class CreateTribeActivity extends ToolbarContainerActivity {

    /**
     * Stays null until getContentFragment runs, so reading it earlier returns null.
     */
    private CreateEditTribeInfo tribeInfo;

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.create_tribe);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        setBackNavigationEnabled(false);
        // When the "create_tribe_info" parcelable extra is absent, a blank object is used instead,
        // so after this point getTribeInfo is non-null unless setTribeInfo is given null.
        tribeInfo = getIntent().getParcelableExtra("create_tribe_info") == null ?
                new CreateEditTribeInfo() :
                (CreateEditTribeInfo) getIntent().getParcelableExtra("create_tribe_info");
        return CreateEditTribeNameFragment.newInstance();
    }

    public CreateEditTribeInfo getTribeInfo() {
        return tribeInfo;
    }

    public void setTribeInfo(CreateEditTribeInfo tribeInfo) {
        this.tribeInfo = tribeInfo;
    }
}

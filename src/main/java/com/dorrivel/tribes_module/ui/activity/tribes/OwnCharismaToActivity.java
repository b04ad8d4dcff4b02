/*
 * Defines a toolbar-and-fragment screen: the base class is given the own_charisma_to title and a
 * new OwnCharismaToFragment as its content.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.OwnCharismaToFragment;

/**
 * The route path lets other modules open this screen through ARouter by path, without a
 * compile-time reference to the class.
 */
@Route(path = "/tribes_module/OwnCharismaToActivity")
public class OwnCharismaToActivity extends ToolbarContainerActivity {

    @Override
    @NonNull
    protected String getToolbarTitle() {
        return getString(R.string.own_charisma_to);
    }

    @Override
    @NonNull
    public Fragment getContentFragment() {
        // A new fragment is created on each call, so whatever instance the base class keeps is the
        // only one.
        return OwnCharismaToFragment.newInstance();
    }

}

/*
 * Registered with ARouter under "/iacu/SelectTribeActivity", it shows a SelectTribeFragment under
 * a toolbar with a fixed title. Callers reach it by that route path rather than by class.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.ui.fragment.tribal.SelectTribeFragment;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;

/**
 * Description: 选择要发布到的部落
 */
@Route(path = "/iacu/SelectTribeActivity")
public class SelectTribeActivity extends ToolbarContainerActivity {


    @Override
    @NonNull
    public Fragment getContentFragment() {
        return SelectTribeFragment.newInstance();
    }



    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "发布到的部落";
    }
}

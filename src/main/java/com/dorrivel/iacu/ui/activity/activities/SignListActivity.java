/*
 * Switches between signed and unsigned SignListFragment lists with a two-tab bar above the
 * list_content container. init creates both fragments once and keeps them in fields. The signed
 * list is shown first, matching tab 0, which TabLayout selects when it is added.
 */
package com.dorrivel.iacu.ui.activity.activities;

import android.os.Bundle;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.activities.SignListFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class SignListActivity extends BaseActivity {
    @BindView(R.id.sign_tab)
    TabLayout signTab;
    private SignListFragment unsignedFragment;
    private SignListFragment signedFragment;

    @Override
    public void initEvent() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Argument 1 builds the unsigned list and 0 the signed one.
        unsignedFragment = SignListFragment.newInstance(1);
        signedFragment = SignListFragment.newInstance(0);

        FragmentUtils.addAndShow(R.id.list_content, getSupportFragmentManager(), signedFragment);

        signTab.addTab(signTab.newTab().setText("已签到"));
        signTab.addTab(signTab.newTab().setText("未签到"));
        signTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions follow the addTab order: 0 shows the signed list and hides the
                // unsigned one, and 1 does the reverse. Each switch passes both stored instances,
                // so the fragments are reused rather than recreated.
                switch (tab.getPosition()) {
                    case 0:
                        FragmentUtils.addAndShow(R.id.list_content,
                                getSupportFragmentManager(), signedFragment);
                        FragmentUtils.addAndHide(R.id.list_content,
                                getSupportFragmentManager(), unsignedFragment);
                        break;
                    case 1:
                        FragmentUtils.addAndHide(R.id.list_content,
                                getSupportFragmentManager(), signedFragment);
                        FragmentUtils.addAndShow(R.id.list_content,
                                getSupportFragmentManager(), unsignedFragment);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_sign_list;
    }
}

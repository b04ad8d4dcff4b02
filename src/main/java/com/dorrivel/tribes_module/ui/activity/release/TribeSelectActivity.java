/*
 * Tribe picker screen that hosts a TribeListFragment under a toolbar titled by the "title" extra.
 * When select_btn is tapped, it either warns that nothing is checked or has the fragment save the
 * selection and then closes. The fragment reference is set only in getContentFragment, which must
 * run before a click can act.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.release.TribeListFragment;

/**
 * 功能描述：选择发布部落
 */
public class TribeSelectActivity extends ToolbarContainerActivity {

    private TribeListFragment tribeListFragment;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tribe_list;
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up select_btn in the inflated layout, so it must follow super.onCreate. It
        // attaches the click handler for that button.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.select_btn)
    public void onViewClicked() {
        // Until getContentFragment has run, the reference is null and a tap does nothing.
        if (tribeListFragment != null) {
            if (tribeListFragment.isNoneChecked()) {
                ToastUtil.showText("至少选择一个部落发布");
            } else {
                // Saving comes before finish. With zero checked tribes this branch is skipped, and
                // the screen stays open with a toast.
                tribeListFragment.saveSelection(this);
                finish();
            }
        }
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getIntent().getStringExtra("title");
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        tribeListFragment = TribeListFragment.newInstance();
        return tribeListFragment;
    }
}

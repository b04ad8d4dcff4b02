package com.dorrivel.iacu.ui.activity.tribes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.tribal.BasicBusinessFragment;
import com.dorrivel.iacu.ui.fragment.tribal.BasicHobbyFragment;
import com.dorrivel.iacu.ui.fragment.tribal.BasicLabelFragment;
import com.dorrivel.iacu.ui.fragment.tribal.BasicPrivacyFragment;
import com.dorrivel.iacu.ui.fragment.tribal.BasicSexFragment;
import com.dorrivel.lib.util.FragmentUtils;

/**
 * Basic-data editor opened from BasicDataFragment. The int extra "type" picks the editor:
 * 0 personality labels, 1 hobbies, 2 business, 3 sex (current value in the "tag" extra), 4 privacy.
 * Each editor has its own title bar (back, title, save) and closes this screen when saved.
 */
public class BasicDataEditActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_basic_data_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        FragmentUtils.replace(R.id.container, getSupportFragmentManager(),
                createEditor(getIntent().getIntExtra("type", 0)));
    }

    private Fragment createEditor(int type) {
        switch (type) {
            case 1:
                return BasicHobbyFragment.newInstance();
            case 2:
                return BasicBusinessFragment.newInstance();
            case 3:
                return BasicSexFragment.newInstance();
            case 4:
                return BasicPrivacyFragment.newInstance();
            default:
                return BasicLabelFragment.newInstance();
        }
    }

    @Override
    public void initEvent() {

    }
}

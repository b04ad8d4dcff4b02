/*
 * A single toolbar-and-container screen for the credit flow. It picks its fragment from the int
 * extra "type", which carries a string resource id. credit_apply shows ApplyCreditAmountFragment,
 * application_for_guarantee shows SelectTribalFragment, and select_guarantor shows
 * SelectGuarantorFragment. setToolbarTitle lets other code change the title after init.
 */
package com.dorrivel.iacu.ui.activity.credit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.fragment.credit.ApplyCreditAmountFragment;
import com.dorrivel.iacu.ui.fragment.credit.SelectGuarantorFragment;
import com.dorrivel.iacu.ui.fragment.credit.SelectTribalFragment;
import com.dorrivel.lib.util.FragmentUtils;

/**
 * 《授信申请详情》
 * CreditApplicationActivity
 */
public class CreditApplicationActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public void init(Bundle savedInstanceState) {
        // 初始化
        Intent intent = getIntent();
        // A missing extra yields 0, which matches no case, so fragment stays null and the
        // container is left empty.
        int type = intent.getIntExtra("type", 0);
        BaseFragment fragment = null;
        switch (type) {
            case R.string.credit_apply: // 意贝授信
                toolbarTitle.setText(R.string.yi_bei_credit);
                fragment = ApplyCreditAmountFragment.newInstance();
                break;
            // This case sets no title, so the toolbar keeps the layout's text until
            // setToolbarTitle is called.
            case R.string.application_for_guarantee:// 申请担保
                fragment = SelectTribalFragment.newInstance();
                break;
            case R.string.select_guarantor: // 选择担保商
                toolbarTitle.setText(R.string.select_guarantor);
                fragment = SelectGuarantorFragment.newInstance();
                break;
        }
        // After a state save, the fragment manager restores the earlier fragment. Skipping the
        // replace keeps that restored instance and drops the newly built one.
        if (fragment != null && savedInstanceState == null) {
            FragmentUtils.replace(R.id.container, getSupportFragmentManager(), fragment);
        }
    }


    /**
     * @param title 显示标题
     */
    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_toolbar_container_activity;
    }


}

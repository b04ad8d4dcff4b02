/*
 * Entry screen of account cancellation: tapping the cancel row opens the cancellation instructions
 * screen, and nothing else is set up.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;

/**
 * @description 注销登录页面
 */

public class CancelAccountActivity extends BaseActivity {
    @BindView(R.id.rl_cancel)
    RelativeLayout mRlCancel;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }


    @OnClick(R.id.rl_cancel)
    public void onViewClicked(View view) {
        // The id check keeps the handler specific, though the binding class wires only rl_cancel
        // to it.
        if (view.getId() == R.id.rl_cancel) {
            startActivity(new Intent(this, CancelAccountInstructionsActivity.class));
        }
    }
}

/*
 * Hosts the WeChat bind or unbind flow: init reads the phone number, WeChat nickname and bind flag
 * from the launching intent's extras, titles the screen by that flag, and shows the first step
 * fragment in the container. goToStep3 later swaps the third step into the same container with a
 * back-stack entry. On destroy the activity takes itself off the shared ActivityStack.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.response.wechat.WxUserInfo;
import com.dorrivel.iacu.ui.fragment.bind.BindStep1Fragment;
import com.dorrivel.iacu.ui.fragment.bind.BindStep3Fragment;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.FragmentUtils;

/**
 * 绑定、解绑微信
 */
public class BindActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    /**
     * When true the screen is titled for unbinding, otherwise for binding; a missing extra reads
     * as false.
     */
    private boolean isBind;

    private String mobile;

    private String wechatNickName;

    public WxUserInfo wxUserInfo;

    /**
     * Extras keys a caller puts on the launching intent; init reads all three.
     */
    public static final String KEY_MOBILE = "mobile";

    public static final String KEY_WECHAT_NICK_NAME = "wechat_nick_name";

    public static final String KEY_IS_BIND = "is_bind";


    @Override
    public int getLayoutRes() {
        return R.layout.activity_bind;

    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The launching intent must carry extras; missing string keys then read as null and a
        // missing bind flag as false.
        Bundle extras = intent.getExtras();
        mobile = extras.getString(KEY_MOBILE);
        wechatNickName = extras.getString(KEY_WECHAT_NICK_NAME);
        isBind = extras.getBoolean(KEY_IS_BIND);

        if (isBind) {
            title.setText("解绑微信号");
        } else {
            title.setText("绑定微信号");
        }
        // Only on a fresh start: after recreation the fragment manager restores the shown step,
        // and replacing again would reset the flow to step 1.
        if (savedInstanceState == null) {
            FragmentUtils.replace(R.id.container, getSupportFragmentManager(), BindStep1Fragment.newInstance());
        }
    }


    @Override
    public void initEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity from the app-wide ActivityStack when it is destroyed.
        ActivityStack.getInstance().popActivity(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }

    public void goToStep3() {
        // Added to the back stack with an empty name, so Back pops the third step and shows the
        // previous one again.
        FragmentUtils.replaceWithBackStack(R.id.container, getSupportFragmentManager(), BindStep3Fragment.newInstance(), "");
    }

}

/*
 * Shows the outcome of the bind or unbind. init reads the same intent extras as step 2 and sets a
 * link or disconnect icon with a message built from the number and nickname. The button returns to
 * MainActivity's home tab. In unbind mode with login method 1, it also finishes all activities and
 * opens the login screen.
 */
package com.dorrivel.iacu.ui.fragment.bind;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.users.BindActivity;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.LoginPrefs;

public class BindStep3Fragment extends BaseFragment {

    @BindView(R.id.bind_link)
    ImageView bindLink;
    @BindView(R.id.bind_state_txt)
    TextView bindStateTxt;
    @BindView(R.id.hang_round)
    Button hangRound;

    private boolean isBind;
    private String mobile;
    private String wechatNickName;
    /**
     * Read once in init from LoginPrefs; only the unbind branch checks it.
     */
    private int loginStatus;
    private BindActivity bindActivity;

    /**
     * The arguments stay empty; init reads the host intent instead.
     */
    public static BindStep3Fragment newInstance() {
        Bundle args = new Bundle();
        BindStep3Fragment fragment = new BindStep3Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        loginStatus = LoginPrefs.getLoginMethod(getContext());
        Bundle arguments = getActivity().getIntent().getExtras();
        isBind = arguments.getBoolean("is_bind");
        mobile = arguments.getString("mobile");
        // "wechat_nick_name" is used only in the bind message.
        wechatNickName = arguments.getString("wechat_nick_name");
        if (isBind) {
            if (loginStatus == 1) {
                // After starting navigation, init still fills in the icon and text below.
                ActivityStack.getInstance().finishAll();
                ARouter.getInstance().build("/iacu/LoginActivity")
                        .withBoolean("login_logout", true)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            }

            bindLink.setImageResource(R.mipmap.disconnect);
            bindStateTxt.setText("手机号" + mobile + "已解除绑定微信号");

        } else {
            bindLink.setImageResource(R.mipmap.link);
            bindStateTxt.setText("手机号" + mobile + "已绑定微信号" + wechatNickName);
        }

    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.hang_round)
    public void onClick() {
        // finishOthers keeps MainActivity, which is then looked up by class name. MainActivity
        // must be in the stack, or the lookup gives nothing to switch tabs on.
        ActivityStack.getInstance().finishOthers(MainActivity.class);
        MainActivity activity = (MainActivity) ActivityStack.getInstance().findActivityByName(MainActivity.class.getName());
        activity.switchTab(R.string.home);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bind_step3;
    }

}

/*
 * First step of linking or unlinking a WeChat account, with the mode chosen by flags in the host
 * activity's intent. init reads the bound state, mobile and nickname, registers the WeChat API,
 * and sets the status text and button label. The button either moves to BindStep2Fragment when
 * already bound or sends a WeChat login authorization request. When a "bind" flag in shared
 * preferences is found true on resume, the flag is reset and the activity closes.
 */
package com.dorrivel.iacu.ui.fragment.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.activity.users.BindActivity;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BindStep1Fragment extends BaseFragment {
	@BindView(R.id.bind_link)
	ImageView bindLink;
	@BindView(R.id.bind_state_txt)
	TextView bindStateTxt;
	@BindView(R.id.next_step)
	Button nextStep;

	private IWXAPI wxApi;
	private String mobile;
	private String wechatNickName;
	private boolean isBind;

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_bind_step1;
	}

	public static BindStep1Fragment newInstance() {
		Bundle args = new Bundle();
		BindStep1Fragment fragment = new BindStep1Fragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// The host's intent must carry extras, since getBoolean and getString are called on the
		// bundle directly.
		Bundle bundle = getActivity().getIntent().getExtras();
		isBind = bundle.getBoolean("is_bind");
		mobile = bundle.getString("mobile");
		wechatNickName = bundle.getString("wechat_nick_name");
		// The API is created and registered here, before any click, because onClick queries and
		// uses it.
		wxApi = WXAPIFactory.createWXAPI(getActivity(), WeChatHelper.appId, true);
		wxApi.registerApp(WeChatHelper.appId);
		if (isBind) {
			bindLink.setVisibility(View.VISIBLE);
			// The bound text shows the number and WeChat nickname taken from the intent; the
			// unbound text invites the user to bind.
			bindStateTxt.setText("当前账号" + mobile + "已绑定微信号" + wechatNickName + "\n解绑后须重新绑定才能使用微信快捷登录");
			nextStep.setText("解除绑定");
		} else {
			bindLink.setVisibility(View.INVISIBLE);
			bindStateTxt.setText("当前未绑定微信号\n可绑定微信号快捷登录");
			nextStep.setText("去绑定");
		}
	}

	@Override
	public void initEvent() {

	}

	@OnClick(R.id.next_step)
	public void onClick() {
		// When already bound the button reads as unbind and leads to step 2; otherwise WeChat
		// authorization starts.
		if (isBind) {
			goToBindStep2();
		} else {
			// The toast shows only when both checks fail, that is WeChat reports not installed and
			// its supported API level is below the given threshold; no request is sent then.
			if (!wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() < 570425345) {
				ToastUtil.showText("请先安装微信客户端再进行绑定!");
				return;
			}
			// ClickThrottle drops rapid repeat taps, so a quick burst sends only one auth request.
			if (!ClickThrottle.isFastClick()) {
				sendWechatAuthRequest();
			}
		}
	}

	//登陆微信需要获取权限
	private void sendWechatAuthRequest() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// The state value travels with the request and is returned by WeChat in its response.
		req.state = "wechat_sdk";
		wxApi.sendReq(req);
	}

	private void goToBindStep2() {
		// The fragment manager comes from the top activity on ActivityStack, cast to BindActivity,
		// rather than from getActivity().
		FragmentTransaction transaction = ((BindActivity) ActivityStack.getInstance().getTopActivity()).getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.container, BindStep2Fragment.newInstance(), "");
		// Adding to the back stack lets Back return to this step; commitAllowingStateLoss lets the
		// commit go through even after state has been saved.
		transaction.addToBackStack("");
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (SharedPrefs.getDefault(getContext()).getBoolean("bind", Boolean.FALSE)) {
			// The flag is cleared before finishing, so a later resume does not close the screen
			// again.
			SharedPrefs.getDefault(getContext()).putBoolean("bind", false);
			getActivity().finish();
		}
	}
}

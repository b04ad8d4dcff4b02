/*
 * Hosts the integral red packet web page and bridges it to native code. init reads intent extras
 * into RedPacketParams and the IM account id, registers a JavaScript bridge and loads the page.
 * After each page load it pushes the params to the page and pulls title-bar settings back from it.
 * showSendConfirm puts up a confirmation dialog, and confirming runs sendRedPacket, which either
 * shares the result to WeChat or posts it as a chat message and opens that chat. Activity results,
 * a WeChat-pay bus event and the record button are forwarded into the page as JavaScript calls.
 */
package com.dorrivel.iacu.ui.activity.pay;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.session.extension.IntegralRedPacketAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.RedPacketParams;
import com.dorrivel.iacu.data.model.TitleBarStatus;
import com.dorrivel.iacu.data.model.params.redpacket.IntegralRedPacketParams;
import com.dorrivel.iacu.jsbridge.IntegralPacketJsInterface;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.api.DiscountApiHolder;
import com.dorrivel.lib.bean.IntegralRedPacketBean;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.status.StatusBarConfigurator;
import com.dorrivel.lib.helper.status.StatusBars;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.ToastUtil;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

@Route(path = "/iacu/IntegralRedPacketActivity")
public class IntegralPacketActivity extends BaseActivity implements SkinCompatSupportable {

	/**
	 * These four views are filled by IntegralPacketActivity_ViewBinding and set back to null by
	 * its unbind.
	 */
	@BindView(R.id.web_view)
	SimpleWebView webView;
	@BindView(R.id.title)
	TextView      title;
	@BindView(R.id.red_record)
	TextView record;
	@BindView(R.id.bar)
	FrameLayout   bar;

	/**
	 * Built in init from intent extras, so it must be set before any page callback, bus event or
	 * send reads it; it is serialized for showAlert and its type chooses how a sent packet is
	 * delivered.
	 */
	private RedPacketParams redPacketParams;
	/**
	 * When consumeLoginRedirect returns true for a finished URL, the web history is cleared, so
	 * back presses cannot return through that redirect.
	 */
	private LoginRedirectGuard historyClearer;
	/**
	 * IM account or team id from the intent; it addresses the custom message and the chat session
	 * opened after sending.
	 */
	private String accountId;
	/**
	 * Last back action reported by the page; it stays null until commonMethod answers, and while
	 * it is null back presses never go through web history.
	 */
	private String backAction;

	/**
	 * Called from a JavaScript result callback, so the view changes are wrapped in runOnUiThread.
	 */
	private void applyTitleBarStatus(final TitleBarStatus barStatus) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				backAction = barStatus.backAction;
				StatusBarConfigurator statusBar = StatusBars.getStatusBar(IntegralPacketActivity.this);
				// An empty color falls back to the skin accent color; any other value goes to
				// Color.parseColor, e.g. "#FF6600".
				if (TextUtils.isEmpty(barStatus.navigationBarColor)) {
					ColorStateList color = SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
					bar.setBackgroundColor(color.getDefaultColor());
					statusBar.setColor(color.getDefaultColor());
				} else {
					bar.setBackgroundColor(Color.parseColor(barStatus.navigationBarColor));
					statusBar.setColor(Color.parseColor(barStatus.navigationBarColor));
				}
				// Status "1" hides the bar and makes the status bar transparent; a value other
				// than "0" or "1" leaves visibility unchanged, as in the two switches below.
				switch (barStatus.status) {
					case "0":
						bar.setVisibility(View.VISIBLE);
						break;
					case "1":
						bar.setVisibility(View.GONE);
						statusBar.setTransparent();
						break;
				}
				switch (barStatus.showTitle) {
					case "0":
						title.setVisibility(View.GONE);
						break;
					case "1":
						title.setVisibility(View.VISIBLE);
						break;
				}
				switch (barStatus.showRecord) {
					case "0":
						record.setVisibility(View.GONE);
						break;
					case "1":
						record.setVisibility(View.VISIBLE);
						break;
				}
			}
		});
	}

	// A back action of "0" lets the page navigate back inside the web view first.
	private void navigateBack(boolean finishActivity) {
		if ("0".equals(backAction) && webView.canGoBack()) {
			webView.goBack();
		} else if (finishActivity) {
			finish();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * The server call is bound to a loading indicator on this activity; a failure only shows the
	 * server's error message as a toast.
	 */
	final void sendRedPacket(String packageId) {
		RequestBuilderImpl.create(this)
				.bindWithLoading(
						DiscountApiHolder.getDiscountApi().sendIntegralPacket(JsonUtil.toJson(new IntegralRedPacketParams(packageId))),
						this)
				.execute(new BaseResultCallback<IntegralRedPacketBean>() {
					@Override
					public void onSuccess(IntegralRedPacketBean result) {
						// A null result ends here with no toast, share or navigation.
						if (result != null) {
							// Type 3 shares to WeChat, otherwise the packet is sent as a chat message.
							if (redPacketParams.getType().equals(String.valueOf(3))) {
								ShareHelper.shareToPlatform(
										Wechat.NAME,
										result.headline,
										result.desc,
										result.url,
										result.couponImage);
							} else {
								IntegralRedPacketAttachment attachment = new IntegralRedPacketAttachment(result);
								SessionTypeEnum ste;
								// Type "1" opens a one-to-one chat; every other type apart from
								// "3" is treated as a team, so accountId then names the team.
								if (redPacketParams.getType().equals(String.valueOf(1))) {
									ste = SessionTypeEnum.P2P;
								} else {
									ste = SessionTypeEnum.Team;
								}
								IMMessage message = MessageBuilder.createCustomMessage(accountId, ste, "发来了一个积分红包", attachment, new CustomMessageConfig());
								NIMClient.getService(MsgService.class).sendMessage(message, false);
								// Clears the activity stack down to its bottom entry; if that
								// entry is MainActivity it switches to the chat tab before the
								// session opens over it.
								ActivityStack.getInstance().finishAllButBottom();

								if (ActivityStack.getInstance().getTopActivity() instanceof MainActivity) {
									((MainActivity) ActivityStack.getInstance().getTopActivity()).switchTab(R.string.chat);
								}
								if (ste == SessionTypeEnum.P2P) {
									NimUIKit.startP2PSession(IntegralPacketActivity.this, accountId);
								} else {
									NimUIKit.startTeamSession(IntegralPacketActivity.this, accountId);
								}
							}
						}
					}

					@Override
					public void onError(RequestResultException e) {
						ToastUtil.showText(e.getErrorMessage());
					}
				});
	}

	/**
	 * Safe to call from any thread: runOnUiThread runs the task at once when already on the UI
	 * thread, and otherwise queues it.
	 */
	public void showSendConfirm(String packageId) {
		runOnUiThread(new ConfirmSendTask(this, packageId));
	}

	@Override
	public void applySkin() {

	}

	@Override
	public void init(Bundle savedInstanceState) {
		// The bar stays hidden until the page reports status "0" through commonMethod.
		bar.setVisibility(View.GONE);
		String url = getIntent().getStringExtra("html_link");

		redPacketParams = new RedPacketParams();
		String type = getIntent().getStringExtra("type");
		String teamNum = getIntent().getStringExtra("tag");
		String index = getIntent().getStringExtra("index");
		accountId = getIntent().getStringExtra("YUNXIN_ACCOUNT_ID");

		// The "index" extra becomes the package id that the page receives through showAlert.
		redPacketParams.setPackageId(index);
		redPacketParams.setType(type);
		redPacketParams.setTeamNum(teamNum);

		// Page scripts reach the bridge as window.android; it is added before loadUrl so the first
		// page already has it.
		webView.addJavascriptInterface(new IntegralPacketJsInterface(this), "android");
		historyClearer = new LoginRedirectGuard();
		webView.loadUrl(url);
		// onPageFinished runs for every finished load, so showAlert and commonMethod run again
		// after each navigation inside the page.
		WebPageClient webPageClient = new WebPageClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (historyClearer.consumeLoginRedirect(url)) {
					view.clearHistory();
				}
				if (!TextUtils.isEmpty(view.getTitle())) {
					title.setText(view.getTitle());
				}
				// Passes the params as a JSON object literal, e.g. showAlert({...}); the reply is
				// ignored.
				view.evaluateJavascript("javascript:showAlert(" + JsonUtil.toJson(redPacketParams) + ")", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) {

					}
				});
				// The page answers with its title bar settings as JSON.
				view.evaluateJavascript("javascript:commonMethod()", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) {
						// An empty reply, or one that JsonUtil cannot map to a TitleBarStatus,
						// leaves the bar as it is.
						if (TextUtils.isEmpty(value)) {
							return;
						}
                        TitleBarStatus barStatus = JsonUtil.fromJson(value, TitleBarStatus.class);
						if (barStatus == null) {
							return;
						}
						applyTitleBarStatus(barStatus);
					}
				});
			}
		};
		// Turns off the client's loading display for this page.
		webPageClient.setLoadingEnabled(false);
		webView.setWebViewClient(webPageClient);
	}

	@Override
	public boolean isRegisterEventBus() {
		// Registering for the event bus lets onMessage receive the WeChat pay event.
		return true;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_integral_packet;
	}

	@Override
	public void initEvent() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results reach the page: request 0 passes the "tag" extra to the page's
		// picture function, and request 1 calls Deleterefresh.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 0:
					if (data != null) {
						final String tag = data.getStringExtra("tag");
						if (!TextUtils.isEmpty(tag)) {
							// Backslashes are escaped before single quotes so the tag stays one
							// string literal inside picture('...'): it's becomes it\'s. Escaping
							// quotes first would then double the backslash just added.
							final String escapedTag = tag.replace("\\", "\\\\").replace("'", "\\'");
							// post queues the script on the web view's UI thread message queue
							// instead of running it inside onActivityResult.
							webView.post(new Runnable() {
								@Override
								public void run() {
									webView.evaluateJavascript("javascript:picture('" + escapedTag + "')", new ValueCallback<String>() {
										@Override
										public void onReceiveValue(String value) {

										}
									});
								}
							});
						}
					}
					break;
				case 1:
					webView.post(new Runnable() {
						@Override
						public void run() {
							webView.evaluateJavascript("javascript:Deleterefresh()", new ValueCallback<String>() {
								@Override
								public void onReceiveValue(String value) {

								}
							});
						}
					});
					break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Passes false, so a back press with no web history to use falls through to the default
		// back handling.
		navigateBack(false);
	}

	@Override
	public void onMessage(EvenBusBean message) {
		if (message != null) {
			// Only a "wechat_pay" event whose busInt is 5 counts; it sends the same showAlert call
			// the page gets after each load, and every other event is ignored.
			if (message.getBusType().equals("wechat_pay") && message.getBusInt() == 5) {
				webView.post(new Runnable() {
					@Override
					public void run() {
						webView.evaluateJavascript("javascript:showAlert(" + JsonUtil.toJson(redPacketParams) + ")", new ValueCallback<String>() {
							@Override
							public void onReceiveValue(String value) {

							}
						});

					}
				});
			}
		}
	}

	/**
	 * Wired by the generated binding. Back goes through navigateBack(true), and the record label
	 * calls the page's gotoRedRecord and ignores its reply.
	 */
	@OnClick({R.id.back, R.id.red_record})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
				navigateBack(true);
				break;
			case R.id.red_record:
				webView.evaluateJavascript("javascript:gotoRedRecord()", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) {

					}
				});
				break;
		}
	}

}

/*
 * Shows a web page whose address arrives as the "html_link" intent extra. The SimpleWebView is
 * created in code and placed in the container. After each page loads, the title is copied to the
 * toolbar and history is cleared after a login redirect. The page's activity_wx_share_method
 * script is then asked for share data, which decides whether the share button shows. Tapping share
 * asks again, shares the result and reports a share task. Back and up step through web history
 * first, and the lifecycle callbacks pause, resume and destroy the web view.
 */
package com.dorrivel.iacu.ui.activity.commerce;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.accumulate.CompleteTaskParams;
import com.dorrivel.iacu.data.model.params.accumulate.TaskItemParams;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.api.IntegralTaskApiHolder;
import com.dorrivel.lib.bean.CompleteTaskBean;
import com.dorrivel.lib.data.ShareInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class CommerceLoadHtmlActivity extends BaseActivity {

	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.container)
	FrameLayout container;
	@BindView(R.id.toolbar_share)
	ImageView toolbarShare;

	private String htmlLink;
	SimpleWebView webView;
	
	@Override
	public int getLayoutRes() {
		return R.layout.activity_coceral_load_html;
	}

	/**
	 * Created in setupWebView before the page client is set, so onPageFinished can always use it.
	 */
	private LoginRedirectGuard historyChecker;

	/**
	 * 完成分享H5 任务
	 */
	private void completeShareTask(String sign) {
		// Builds a one-item task report: the current user id, identity "share_activity", and the
		// page-supplied share id as sign.
		TaskItemParams itemBean = new TaskItemParams();
		itemBean.complete_customer_id = LoginPrefs.getUserId(this);
		itemBean.identity = "share_activity";
		itemBean.sign = sign;
		List<TaskItemParams> selectShareBeans = new ArrayList<>();
		selectShareBeans.add(itemBean);
		String check = JsonUtil.toJson(new CompleteTaskParams(selectShareBeans, 6));
		// Sent without a loading indicator; both success and error results are ignored, so a
		// failed report never reaches the user.
		RequestBuilderImpl.create(this).bindNoLoading(IntegralTaskApiHolder.getIntegralTaskApi().completeTask(check), this).execute(new BaseResultCallback<List<CompleteTaskBean>>() {
			@Override
			public void onSuccess(List<CompleteTaskBean> data) {
			}

			@Override
			public void onError(RequestResultException e) {
				//do nothing
			}
		});
	}

	@OnClick({R.id.toolbar_share})
	public void onViewClicked(View v) {
		int id = v.getId();
		if (id == R.id.toolbar_share) {
			// The page script should return share data as JSON; the answer arrives asynchronously
			// in the callback.
			webView.evaluateJavascript("javascript:activity_wx_share_method()", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {
					// An empty answer means the page offered nothing to share, so the tap does
					// nothing.
					if (!TextUtils.isEmpty(value)) {

						ShareInfo shareInfo = JsonUtil.fromJson(value, new TypeToken<ShareInfo>() {});
						if ((shareInfo != null) && !TextUtils.isEmpty(shareInfo.link)) {
							try {
								String defaultImgUrl = ImageUrlUtils.getImageUrl("");
								String img = (TextUtils.isEmpty(shareInfo.img) ? defaultImgUrl : (shareInfo.img.contains("://") ? shareInfo.img : ImageUrlUtils.getImageUrl(shareInfo.img)));
								ShareHelper.shareOneKey(CommerceLoadHtmlActivity.this, shareInfo.title, shareInfo.desc, shareInfo.link, img);
								// The task is reported only when the page supplied an id, which
								// becomes the task sign.
								if (!TextUtils.isEmpty(shareInfo.id)) {
									completeShareTask(shareInfo.id);
								}
							} catch (Exception e) {
								// Any failure while sharing or reporting is only printed, leaving
								// the page open.
								e.printStackTrace();
							}
						}
					}
				}
			});
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		webView.loadWhitelistUrl(htmlLink);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		// Must exist before setWebViewClient, because onPageFinished calls it for every loaded
		// page.
		historyChecker = new LoginRedirectGuard();
		webView.setWebViewClient(new WebPageClient() {
			@Override
			public void loadUrl(WebView webView, String s) {
				super.loadUrl(webView, s);
			}

			@Override
			public void onPageFinished(final WebView view, final String url) {
				super.onPageFinished(view, url);
				toolbarTitle.setText(view.getTitle());
				// When the guard marks this URL as a login redirect, clearing history stops back
				// navigation from returning to pages before it.
				if (historyChecker.consumeLoginRedirect(url)) {
					view.clearHistory();
				}
				// The same script probe as the share tap: the button shows only when the answer
				// parses into ShareInfo with a non-empty link, and is hidden otherwise, so it
				// follows the current page.
				view.evaluateJavascript("javascript:activity_wx_share_method()", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) {
						if (!TextUtils.isEmpty(value)) {
							ShareInfo shareInfo = JsonUtil.fromJson(value, new TypeToken<ShareInfo>() {});
							if ((shareInfo != null) && !TextUtils.isEmpty(shareInfo.link)) {
								toolbarShare.setVisibility(View.VISIBLE);
							} else {
								toolbarShare.setVisibility(View.GONE);
							}
						} else {
							toolbarShare.setVisibility(View.GONE);
						}
					}
				});
			}
		});
	}

	@Override
	public void init(Bundle savedInstanceState) {
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		htmlLink = getIntent().getStringExtra("html_link");
		// The view is added to the container before setup, so the page loads into a view that is
		// already attached.
		webView = new SimpleWebView(this);
		container.addView(webView);
		setupWebView();
	}

	@Override
	public void initEvent() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The web view may already be null, and the later lifecycle callbacks check for null after
		// it is cleared here.
		if (webView != null) {
			webView.clearCache(true);
			webView.destroy();
		}
		if (container != null) {
			container.removeAllViews();
		}
		webView = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the web history can go back; otherwise the default handling
		// closes the screen.
		if (event.KEYCODE_BACK == keyCode) {
			if ((null != webView) && webView.canGoBack()) {
				webView.goBack();
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (webView != null) webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (webView != null) webView.onResume();
	}

	@Override
	public boolean onSupportNavigateUp() {
		// The toolbar up arrow follows the same rule as the back key.
		if ((webView != null) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onSupportNavigateUp();
	}

}

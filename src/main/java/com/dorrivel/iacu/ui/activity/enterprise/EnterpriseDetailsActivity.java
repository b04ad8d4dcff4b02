/*
 * Shows an enterprise or elite introduction page in a web view and lets the user share it to
 * WeChat. init sets a title from the intent type and loads the intent url with an is_app flag. It
 * then installs a client that turns name card links into friend-page navigation. After each page
 * finishes loading, the client clears history after a login redirect, copies the page title into
 * the toolbar and asks a page script for share data. The share button shows only when that data
 * parses with a non-empty link. shareInfo is written by the script callback and read by onClick.
 */
package com.dorrivel.iacu.ui.activity.enterprise;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.data.ShareInfo;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

public class EnterpriseDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle ;

    @BindView(R.id.web_view)
    SimpleWebView webView;

    @BindView(R.id.toolbar_share)
    ImageView toolbarShare;

    private ShareInfo shareInfo ;

    private LoginRedirectGuard urlFilter;

    private int type ;

    @Override
    public void init(Bundle savedInstanceState) {
        // Types other than the two below keep
        // the layout's title until a page finishes loading.
        type = getIntent().getIntExtra("type" ,  0);
        switch (type) {
            //名企
            case EnterpriseActivity.TYPE_FAMOUS:
                toolbarTitle.setText("企业介绍");
                break;
            //精英
            case EnterpriseActivity.TYPE_ELITE:
                toolbarTitle.setText("精英介绍");
                break;
            default:
                break;
        }
        urlFilter = new LoginRedirectGuard();
        webView.loadWhitelistUrl(buildPageUrl());
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void loadUrl(WebView webView, String url) {
                // Name card links open the friend page for elite and VIP lists
                if (url.contains("#/namecard/") && (type == EnterpriseActivity.TYPE_ELITE
                        || type == EnterpriseActivity.TYPE_VIP)) {
                    // Takes the text after the marker, so ".../#/namecard/123" yields "123"; with
                    // limit -1 a url ending in the marker yields "", which openNameCard handles as
                    // a blocked card.
                    String cardId = url.split("#/namecard/", -1)[1] ;

                    openNameCard(cardId);
                    // Returning here skips super.loadUrl, so the web view does not navigate to the
                    // card link.
                    return;
                }
                super.loadUrl(webView ,url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView ,url);
                // When the guard reports this url as a login redirect, history is cleared so back
                // navigation cannot return to the earlier entries.
                if (urlFilter.consumeLoginRedirect(url)) {
                    webView.clearHistory();
                }
                toolbarTitle.setText(webView.getTitle());
                // Asks the page for share data as JSON; an empty result or one without a link
                // hides the share button.
                webView.evaluateJavascript("javascript:activity_wx_share_method()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!TextUtils.isEmpty(value)) {
                            shareInfo = JsonUtil.fromJson(value, new TypeToken<ShareInfo>(){});
                            if (shareInfo != null && !TextUtils.isEmpty(shareInfo.link)) {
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

    private void openNameCard(String accid) {
        // An empty id or "0" cannot be opened, so a notice dialog is shown instead of navigating.
        if (!TextUtils.isEmpty(accid) && !accid.equals("0")) {
            ARouter.getInstance().build("/friend/FriendParticularsActivity")
                    .withString("yun_xin_id", accid)
                    .navigation();
        } else {
            new MessageDialog.Builder(this).setSingleButton(true)
                    .setTitle("提示")
                    .setMessage("该用户已设置了防骚扰")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
    }


    private String buildPageUrl() {
        // Appends "&is_app=1" to the extra as given, so the url is expected to already have a
        // query string; a missing extra yields "null&is_app=1".
        return getIntent().getStringExtra("url") + "&is_app=1";
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_enterprise_details;
    }

    @OnClick({R.id.toolbar_share})
    public void onClick(View view) {
        // shareInfo comes from the page script callback, and the button is visible only after it
        // has been parsed with a link.
        ShareHelper.shareToPlatform(Wechat.NAME, shareInfo.title, shareInfo.desc, shareInfo.link, ImageUrlUtils.getImageUrl(shareInfo.img));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the field having been cleared when the bindings were released.
        if (this.webView != null) {
            this.webView.destroy();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (this.webView != null) {
            this.webView.onResume();
        }
    }
}

/*
 * Shows a web page in a SimpleWebView and connects it to native chat and sharing features for
 * sending a red packet. init reads the packet parameters from intent extras and loads the page.
 * After each page load it calls the page's showAlert with those parameters as JSON, then calls
 * commonMethod and applies the returned JSON to the native title bar and status bar. That style
 * data also sets backAction, which decides whether back presses go through web history first.
 * sendRedPacket takes a JSON message and either shares it to WeChat or sends it as a custom NIM
 * message and opens the chat session.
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
import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.session.extension.RedEnvelopesAttachment;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.RedPacketParams;
import com.dorrivel.iacu.data.model.TitleBarStatus;
import com.dorrivel.iacu.jsbridge.RedPacketJsInterface;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.helper.status.StatusBarConfigurator;
import com.dorrivel.lib.helper.status.StatusBars;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * M币小包
 *
 */
@Route(path = "/iacu/MCurrencyPackageActivity")
public class MCurrencyPackageActivity extends BaseActivity implements SkinCompatSupportable {
    /**
     * Set only by applyTitleBarStatus from the page's style data, so it stays null until the page
     * reports. Only "0" makes back presses go through web history first.
     */
    private String backAction;
    @BindView(R.id.web_view)
    SimpleWebView webView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.red_record)
    TextView record;
    @BindView(R.id.bar)
    FrameLayout bar;

    /**
     * Built once in init from the "index", "type" and "tag" extras. It is serialized to JSON for
     * each showAlert call, and its type picks between sharing and sending in sendRedPacket.
     */
    private RedPacketParams redPacketParams;
    /**
     * When consumeLoginRedirect returns true for a finished URL, the web history is cleared, so
     * handleBack cannot go back past that page.
     */
    private LoginRedirectGuard pageLoadChecker;
    private String accountId;//云信ID（用于发送红包）

    /**
     * When backAction is "0" and the web view has history, steps back one page. Otherwise the back
     * button (chechAction true) finishes the activity, and the system back key (false) uses the
     * default back behaviour.
     */
    private void handleBack(boolean chechAction) {
        if (("0").equals(backAction) && webView.canGoBack()) {
            webView.goBack();
        } else {
            if (chechAction)
                finish();
            else
                super.onBackPressed();
        }
    }

    /**
     * Posted to the UI thread so callers on any thread can use it. An empty navigationBarColor
     * falls back to the skin's colorAccent. A non-empty value must be a string Color.parseColor
     * accepts, such as "#FF0000", and is applied to both the bar and the status bar.
     */
    private void applyTitleBarStatus(TitleBarStatus titleBarStatus) {
        runOnUiThread(() -> {
            backAction = titleBarStatus.backAction;
            StatusBarConfigurator currentStatusBar = StatusBars.getStatusBar(MCurrencyPackageActivity.this);
            if (TextUtils.isEmpty(titleBarStatus.navigationBarColor)) {
                ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
                bar.setBackgroundColor(colorStateList.getDefaultColor());
                currentStatusBar.setColor(colorStateList.getDefaultColor());
            } else {
                bar.setBackgroundColor(Color.parseColor(titleBarStatus.navigationBarColor));
                currentStatusBar.setColor(Color.parseColor(titleBarStatus.navigationBarColor));
            }
            // "0" shows the bar. "1" hides it and makes the status bar transparent. Any other
            // value leaves the bar's current visibility unchanged, and the same holds for the
            // title and record switches below.
            switch (titleBarStatus.status) {
                case "0":
                    bar.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    bar.setVisibility(View.GONE);
                    currentStatusBar.setTransparent();
                    break;
            }

            switch (titleBarStatus.showTitle) {
                case "0":
                    title.setVisibility(View.GONE);
                    break;
                case "1":
                    title.setVisibility(View.VISIBLE);
                    break;
            }
            switch (titleBarStatus.showRecord) {
                case "0":
                    record.setVisibility(View.GONE);
                    break;
                case "1":
                    record.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mcurrency_package;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Hidden until the page's commonMethod result says otherwise.
        bar.setVisibility(View.GONE);
        String linkUrl = getIntent().getStringExtra("html_link");
        redPacketParams = new RedPacketParams();
        String type = getIntent().getStringExtra("type");
        String tag = getIntent().getStringExtra("tag");
        String index = getIntent().getStringExtra("index");
        accountId = getIntent().getStringExtra("YUNXIN_ACCOUNT_ID");
        redPacketParams.setPackageId(index);
        redPacketParams.setType(type);
        redPacketParams.setTeamNum(tag);
        pageLoadChecker = new LoginRedirectGuard();
        // Registered before loadUrl so page scripts can reach the "android" object from the first
        // load.
        webView.addJavascriptInterface(new RedPacketJsInterface(this), "android");
        webView.loadUrl(linkUrl);
        WebPageClient webPageClient = new WebPageClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, so showAlert and commonMethod are called again on
                // each in-page navigation, not just the first one.
                super.onPageFinished(view, url);
                if (pageLoadChecker.consumeLoginRedirect(url)) {
                    view.clearHistory();
                }
                // Keeps the previous title when the page has none.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    title.setText(view.getTitle());
                }
                //红包弹框
                view.evaluateJavascript("javascript:showAlert(" +
                                JsonUtil.toJson(redPacketParams) + ")",
                        new ValueCallback<String>() {
                            // The showAlert result is ignored.
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                //获取顶部样式数据
                view.evaluateJavascript("javascript:commonMethod()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // Empty results or JSON that does not map to TitleBarStatus leave the bar
                        // as it is.
                        if (TextUtils.isEmpty(value)) return;
                        TitleBarStatus barStatus = JsonUtil.fromJson(value, TitleBarStatus.class);
                        if (barStatus == null) return;
                        applyTitleBarStatus(barStatus);
                    }
                });
            }
        };
        webPageClient.setLoadingEnabled(false);
        webView.setWebViewClient(webPageClient);

    }

    /**
     * Only RESULT_OK is handled. Request code 0 passes the returned "tag" to the page's picture()
     * as a quoted string; for example, abc"d becomes "abc\"d". Code 1 asks the page to run
     * Deleterefresh(). Both calls are posted to the web view so they run on its thread.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (data == null) return;
                final String tag = data.getStringExtra("tag");
                if (TextUtils.isEmpty(tag)) return;
                // quoted as a JS string literal so the value cannot break out of it
                webView.post(() -> webView.evaluateJavascript("javascript:picture(" + JSONObject.quote(tag) +
                        ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                }));
            } else if (requestCode == 1) {
                webView.post(() -> webView.evaluateJavascript("javascript:Deleterefresh()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                }));
            }
        }
    }

    @Override
    public void applySkin() {

    }

    /**
     * Returning true registers for EventBus, which is what makes onMessage receive events.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onBackPressed() {
        handleBack(false);
    }

    /**
     * A "wechat_pay" event whose int value is 5 reopens the page's showAlert with the same packet
     * parameters. All other events are ignored.
     */
    @Override
    public void onMessage(EvenBusBean message) {
        if (message == null) {
            return;
        }
        if (message.getBusType().equals("wechat_pay") && message.getBusInt() == 5) {
            webView.post(() -> {
                webView.evaluateJavascript("javascript:showAlert(" +
                                JsonUtil.toJson(redPacketParams) + ")",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
            });
        }
    }

    /**
     * The back button finishes the activity unless web history applies. The record button hands
     * navigation to the page's gotoRedRecord().
     */
    @OnClick({R.id.back, R.id.red_record})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            handleBack(true);
        } else if (id == R.id.red_record) {
            webView.evaluateJavascript("javascript:gotoRedRecord()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    /**
     * Called with a JSON message string, and posted to the UI thread. Type "3" only shares the
     * attachment's title, description, link and image to WeChat; the message is not sent and the
     * activity stack is left as it is. Type "1" sends a P2P message to accountId, and any other
     * type sends a Team message.
     */
    public void sendRedPacket(String messageBean) {
        runOnUiThread(() -> {
            RedEnvelopesAttachment attachment = new RedEnvelopesAttachment();
            attachment.setData(JSON.parseObject(messageBean));
            // String.valueOf(3) is "3".
            if (redPacketParams.getType().equals(String.valueOf(3))) {
                ShareHelper.shareToPlatform(Wechat.NAME, attachment.getTitle(), attachment.getDesc(),
                        attachment.getUrl(), ImageUrlUtils.getImageUrl(attachment.getImg()));
            } else {
                SessionTypeEnum sessionTypeEnum;
                if (redPacketParams.getType().equals("1")) {
                    sessionTypeEnum = SessionTypeEnum.P2P;
                } else {
                    sessionTypeEnum = SessionTypeEnum.Team;
                }
                IMMessage message = MessageBuilder.createCustomMessage(accountId, sessionTypeEnum,
                        "发来了一个提货权红包",
                        attachment,
                        new CustomMessageConfig());
                NIMSDK.getMsgService().sendMessage(message, true);
                // Every activity above the bottom one is finished, including this one, before the
                // chat session is opened on top of what remains.
                ActivityStack.getInstance().finishAllButBottom();
                if (sessionTypeEnum == SessionTypeEnum.P2P) {
                    NimUIKit.startP2PSession(MCurrencyPackageActivity.this, accountId);
                } else {
                    NimUIKit.startTeamSession(this, accountId);
                }
                // When MainActivity is at the top of ActivityStack, it is switched to its chat
                // tab.
                if (ActivityStack.getInstance().getTopActivity() instanceof MainActivity) {
                    ((MainActivity) ActivityStack.getInstance().getTopActivity()).switchTab(R.string.chat);
                }
            }

        });

    }
}

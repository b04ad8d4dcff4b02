/*
 * Logs in as user 1002 and checks real-name verification. For an unverified user, the wallet's 提现
 * offers 去实名, which starts UserInfoActivity on the verification page. That activity answers the
 * page through its JavaScript bridge and its chrome client. The page's messages are JSON strings
 * with an action and a message. The tests feed them through the bridge object registered as
 * android, through onJsAlert, or by calling showAlert on the activity directly. The last test sets
 * the cached link whitelist and clears it again, because that list is static state.
 */
package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.mine.MyPropertyActivity;
import com.dorrivel.iacu.ui.activity.users.UserInfoActivity;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;
import com.tencent.smtt.export.external.interfaces.JsResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real-name verification: the wallet sends an unverified user to the verification page, whose result closes it. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
        AccountScreens.loggedIn("1002", "13800000002");
    }

    private static SimpleWebView web(UserInfoActivity screen) {
        // Every test here reaches the web view as the first child of the container layout.
        return (SimpleWebView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
    }

    @Test
    public void theWalletOpensVerificationAndThePagesVerdictClosesIt() throws Exception {
        MyPropertyActivity wallet = MallScreens.open(MyPropertyActivity.class, new Intent());
        // 88.00 is the wallet balance in the test data; waiting for it makes sure the wallet has
        // loaded before 提现 is tapped.
        await(() -> texts(wallet.getWindow().getDecorView()).contains("88.00"));
        AccountScreens.click(wallet.getWindow().getDecorView(), "提现");
        AccountScreens.click(AccountScreens.latestDialog(), "去实名");
        Intent started = awaitStarted();
        assertEquals(UserInfoActivity.class.getName(), started.getComponent().getClassName());

        UserInfoActivity screen = MallScreens.open(UserInfoActivity.class, started);
        SimpleWebView web = web(screen);
        assertTrue(web.getUrl(), web.getUrl().contains("Member/info/AuthenticationView"));
        // The object registered under android is the activity itself, so calling showAlert on it
        // does what the page's script would do.
        UserInfoActivity page = (UserInfoActivity) shadowOf((android.webkit.WebView) web.getView())
                .getJavascriptInterface("android");
        // Action 4 with a message is answered by toasting that message, setting RESULT_OK and
        // finishing, as the three checks below show.
        page.showAlert("{\"action\":\"4\",\"message\":\"认证成功\"}");
        awaitToast("认证成功");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void thePagesAlertIsAnsweredOnConfirm() throws Exception {
        UserInfoActivity screen = MallScreens.open(UserInfoActivity.class, new Intent());
        SimpleWebView web = web(screen);
        boolean[] confirmed = {false};
        // The alert goes through the chrome client with a JsResult whose confirm records the
        // answer. It is the dialog's 确定 that must call confirm.
        web.getWebChromeClient().onJsAlert(web, web.getUrl(), "{\"action\":\"2\",\"message\":\"资料已保存\"}", new JsResult() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                confirmed[0] = true;
            }
        });
        AccountScreens.click(AccountScreens.latestDialog(), "确定");
        assertTrue(confirmed[0]);
    }

    @Test
    public void anEmptyBridgeAlertIsIgnored() throws Exception {
        UserInfoActivity screen = MallScreens.open(UserInfoActivity.class, new Intent());
        // An empty string is not acted on, so the screen stays open.
        screen.showAlert("");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aLinkOffTheWhitelistIsRefused() throws Exception {
        // the whitelist the home screen loads from the server
        LoginManager.setCachedStringList(UserApiHolder.getUserApi().getWhiteList().blockingFirst().data);
        // With the whitelist set, a link outside it is refused with a toast and nothing is loaded,
        // so the web view's URL stays null.
        UserInfoActivity screen = MallScreens.open(UserInfoActivity.class,
                new Intent().putExtra("link", "http://elsewhere.example/fake-auth"));
        awaitToast("非白名单链接");
        assertEquals(null, web(screen).getUrl());
        // Clearing the cached list puts the static state back to empty for the other tests.
        LoginManager.setCachedStringList(null);
    }
}

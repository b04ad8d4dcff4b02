/*
 * Covers the login screen's two shortcuts on an emulated phone that has no SIM and no WeChat.
 * Before each test, openLogin resets the stub server, builds LoginActivity and ticks the agreement
 * box. Each test taps one shortcut, waits for its toast, and checks that no activity started and
 * no login was stored.
 */
package com.dorrivel.iacu.account;

import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.login.LoginActivity;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.testsupport.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login screen's one-key (carrier number) login and WeChat login on a phone that has neither. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyAndWechatLoginTest {
    private Application app;
    /**
     * Built fresh for each test in openLogin, with the agreement already ticked.
     */
    private Activity login;

    @Before
    public void openLogin() throws Exception {
        app = AccountScreens.freshServer();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
    }

    @Test
    public void oneKeyLoginWithoutSimShowsTheCarrierErrorAndKeepsTheCodeForm() throws Exception {
        // SIM_STATE_ABSENT on the shadow TelephonyManager is the state the one-key path reports as
        // no SIM card.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // Finds the button by its visible text anywhere in the window.
        click(login.getWindow().getDecorView(), "本机号码一键登录");
        awaitToast("未检测到sim卡,请检查SIM卡后重试");

        assertNull(shadowOf(app).peekNextStartedActivity());
        // The screen stays open with its mobile field shown, so code login is still available
        // after the carrier error.
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.mobile).isShown());
        assertFalse(LoginPrefs.isLogin(app));
    }

    @Test
    public void wechatLoginWithoutWechatAsksToInstallIt() throws Exception {
        // The WeChat group starts hidden here, yet its button is clicked directly to reach the
        // check behind it.
        assertEquals(View.GONE, login.findViewById(R.id.wechat_login_group).getVisibility());
        login.findViewById(R.id.wechat_login).performClick();
        awaitToast("请安装最新版本的微信客户端");
        // A failed WeChat attempt saves no login_type.
        assertNull(SharedPrefs.getDefault(app).getString("login_type", null));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}

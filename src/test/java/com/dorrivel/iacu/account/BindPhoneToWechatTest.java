/*
 * Robolectric tests of WeChat login against a fresh test server from AccountScreens, with the
 * shadow clock moved a day ahead before each test. One test drives the phone-binding form twice,
 * first with a WeChat that is already bound elsewhere and then with an unbound one. The other test
 * replays WeChat's authorization answer for a WeChat that already has an account. Both tests check
 * the next started activity and the user saved in LoginPrefs.
 */
package com.dorrivel.iacu.account;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.wechat.WxUserInfo;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.users.BindInfoActivity;
import com.dorrivel.iacu.wxapi.WXEntryActivity;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.testsupport.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** BindInfoActivity: a WeChat login with no phone yet binds a registered phone by SMS code and logs in. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneToWechatTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AccountScreens.freshServer();
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
    }

    /**
     * Opens the binding screen for the WeChat profile parsed from the given JSON, fills in the
     * phone and SMS code, ticks the agreement and submits. It returns without waiting, so callers
     * wait for a toast or a started activity.
     */
    private Activity submitBinding(String wechat, String mobile, String code) {
        WxUserInfo wx = JsonUtil.fromJson(wechat, WxUserInfo.class);
        Activity bind = Robolectric.buildActivity(BindInfoActivity.class,
                new Intent(app, BindInfoActivity.class).putExtra("login_wechat_info", wx)).setup().get();
        ((EditText) bind.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) bind.findViewById(R.id.auth_code)).setText(code);
        ((CheckBox) bind.findViewById(R.id.cb_agreement)).setChecked(true);
        bind.findViewById(R.id.submit).performClick();
        return bind;
    }

    @Test
    public void registeredPhoneIsBoundAndLogsInByWechat() throws Exception {
        // A WeChat already bound to another account can't be bound to this phone as well.
        submitBinding("{\"unionid\":\"union-1004\",\"nickname\":\"王芳微信\"}", "13800000002", "222222");
        // union-1004 already belongs to another account, so the submit is refused with this toast
        // and nothing is started.
        awaitToast("该微信已绑定其他账号");
        Thread.sleep(2100); // the form takes one submit per two seconds

        // The same phone and code with an unbound WeChat succeed. The phone's account 1002 is
        // logged in and MainActivity starts.
        submitBinding("{\"unionid\":\"union-9002\",\"nickname\":\"李四微信\"}", "13800000002", "222222");
        Intent next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", LoginPrefs.getUserId(app));
        assertEquals(1, LoginPrefs.getLoginMethod(app));
    }

    @Test
    public void aBoundWechatLogsInDirectly() throws Exception {
        // The login screen's WeChat button marks the request so before WeChat answers.
        SharedPrefs.getDefault(app).putString("login_type", "wechat_bind_mobile");
        // WXEntryActivity receives the authorization answer for wxcode-1004. With login_type set
        // above, an account that already has this WeChat goes straight to MainActivity without the
        // binding form.
        Robolectric.buildActivity(WXEntryActivity.class, AccountScreens.wechatAuthAnswer("wxcode-1004")).setup();
        Intent next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1004", LoginPrefs.getUserId(app));
    }
}

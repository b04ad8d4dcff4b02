/*
 * Drives the name-confirmation screen under Robolectric against the stub server that
 * AccountScreens.freshServer prepares. Tests either build AffirmActivity directly from a hand-made
 * VerdictMobileBean through open, or reach it the long way: launch screen, WeChat login, then
 * phone binding. Robolectric records startActivity calls without launching them, so each step
 * takes the next intent with awaitStarted and builds that activity itself. smsCode reads the code
 * the server stored for a phone, and wechatLogin serves both the first login and the re-login
 * after logout.
 */
package com.dorrivel.iacu.account;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.guide.OpenActivity;
import com.dorrivel.iacu.ui.activity.login.LoginActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.mine.AffirmActivity;
import com.dorrivel.iacu.ui.activity.users.BindInfoActivity;
import com.dorrivel.iacu.ui.activity.users.SafeOptionActivity;
import com.dorrivel.iacu.wxapi.WXEntryActivity;
import com.dorrivel.lib.bean.VerdictMobileBean;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.testsupport.AccountScreens;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** AffirmActivity: a phone without a real name confirms the name, is registered (or bound to WeChat) and enters the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmNameTest {
    /**
     * The Application from freshServer, used as the Context for intents, preferences and
     * Robolectric shadows.
     */
    private Application app;

    /**
     * Runs before each test, so every test starts from its own freshServer call.
     */
    @Before
    public void setUp() throws Exception {
        app = AccountScreens.freshServer();
    }

    /**
     * Builds AffirmActivity from a verdict for phone 13800000003 with code 333333, confirm tag "0"
     * and type "type_login". The tests pass "1" for a phone already bound to WeChat and "0" for
     * one that is not. setup() takes the activity through create, start and resume.
     */
    private Activity open(String isBindWechat) {
        VerdictMobileBean verdict = new VerdictMobileBean();
        verdict.mobile = "13800000003";
        verdict.code = "333333";
        verdict.vertifyConfirmTag = "0";
        verdict.isBindWechat = isBindWechat;
        Intent intent = new Intent(app, AffirmActivity.class).putExtra("verdict_info", verdict).putExtra("type", "type_login");
        return Robolectric.buildActivity(AffirmActivity.class, intent).setup().get();
    }

    @Test
    public void confirmedNameRegistersAndOpensMain() throws Exception {
        // With isBindWechat "1" the first submit goes straight to registration. Compare
        // wechatIsOfferedOnlyOnceForAPhone, which passes "0".
        Activity affirm = open("1");
        ((EditText) affirm.findViewById(R.id.username)).setText("王五");
        affirm.findViewById(R.id.submit).performClick();

        // awaitStarted returns the intent the app started next; only its target class is checked,
        // and no activity is built from it.
        Intent next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Registration stores user id 1003 for this new phone, and the in-memory user info carries
        // the name typed above.
        assertEquals("1003", LoginPrefs.getUserId(app));
        assertEquals("王五", LoginManager.getUserSimpleInfo().userName);
    }

    /**
     * From the launcher, on a phone with WeChat: a WeChat that no account has binds a new phone, the name confirmed here
     * is the one the 我的 header shows, and after logging out the same WeChat logs straight in.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the 我的 menu down to 设置 on one screen
    public void newPhoneBoundToWechatRegistersWithTheConfirmedName() throws Exception {
        // A package named com.tencent.mm in the shadow package manager makes WeChat count as
        // installed. Without it, a WeChat tap ends in an install toast, as the other tests show.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // commit() writes synchronously, so OpenActivity sees both flags when it is built on the
        // next line. The first screen it starts is then the login screen, which wechatLogin
        // asserts.
        SharedPrefs.getDefault(app).getPreferences().edit().putBoolean("isAgree", true).putBoolean("first_boot_app", false).commit();
        Robolectric.buildActivity(OpenActivity.class).setup();
        wechatLogin(awaitStarted());

        // A WeChat that no account has leads to BindInfoActivity, where a phone is attached.
        Intent bindIntent = awaitStarted();
        assertEquals(BindInfoActivity.class.getName(), bindIntent.getComponent().getClassName());
        Activity bind = Robolectric.buildActivity(BindInfoActivity.class, bindIntent).setup().get();
        ((EditText) bind.findViewById(R.id.mobile)).setText("13900000066");
        // The code is fetched with smsCode only after the send toast appears. Before then the
        // server may hold no code for this phone.
        click(bind.findViewById(R.id.get_auth_code));
        awaitToast("发送验证码成功");
        ((EditText) bind.findViewById(R.id.auth_code)).setText(smsCode("13900000066"));
        ((CheckBox) bind.findViewById(R.id.cb_agreement)).setChecked(true);
        // 2100 ms clears the two-second window opened by the get-code click, with 100 ms to spare.
        Thread.sleep(2100); // the form takes one tap per two seconds
        click(bind.findViewById(R.id.submit));

        // The newly bound phone has no confirmed name yet, so binding leads to AffirmActivity.
        Intent affirmIntent = awaitStarted();
        assertEquals(AffirmActivity.class.getName(), affirmIntent.getComponent().getClassName());
        Activity affirm = Robolectric.buildActivity(AffirmActivity.class, affirmIntent).setup().get();
        ((EditText) affirm.findViewById(R.id.username)).setText("赵六");
        affirm.findViewById(R.id.submit).performClick();

        // The user id is kept so it can be compared after the WeChat re-login.
        Intent next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String userId = LoginPrefs.getUserId(app);
        // The extra position 4 opens MainActivity on the tab that shows user_name. The whole decor
        // view is searched, so the test does not depend on which fragment holds the header.
        View mine = Robolectric.buildActivity(MainActivity.class, next.putExtra("position", 4)).setup().get().getWindow().getDecorView();
        // await polls because the header is filled in after the server answers, not during setup.
        AccountScreens.await(() -> "赵六".equals(AccountScreens.text(mine, R.id.user_name)));

        // The entry is looked up by its R.string.set text and may appear only after the menu
        // loads, so it is awaited before the click.
        AccountScreens.await(() -> AccountScreens.tappable(mine, app.getString(R.string.set)) != null);
        click(AccountScreens.tappable(mine, app.getString(R.string.set)));
        Activity settings = Robolectric.buildActivity(SafeOptionActivity.class, awaitStarted()).setup().get();
        settings.findViewById(R.id.logout).performClick();
        // Confirms the logout dialog through its 确定 button.
        click(latestDialog(), "确定");
        // Waits just over two seconds again before the WeChat button is tapped on the new login
        // screen.
        Thread.sleep(2100);
        // Logout opens the login screen, and the same wxcode-1001 answer now finds the account
        // bound above.
        wechatLogin(awaitStarted());
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // An unchanged user id shows the WeChat logged into the account registered above rather
        // than creating a new one.
        assertEquals(userId, LoginPrefs.getUserId(app));
    }

    /** The login screen's WeChat button, then WeChat's answer for a WeChat that no seed account has. */
    private void wechatLogin(Intent loginIntent) throws Exception {
        // Fails at once if the caller passed anything other than the login intent.
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login.findViewById(R.id.wechat_login));
        // Removes the intent sent toward WeChat from the started-activity queue, so the caller's
        // next awaitStarted sees the app's own next screen.
        shadowOf(app).getNextStartedActivity(); // the request to WeChat
        // Builds WXEntryActivity from the intent AccountScreens.wechatAuthAnswer makes for code
        // wxcode-1001, as WeChat's reply would reach the app.
        Robolectric.buildActivity(WXEntryActivity.class, AccountScreens.wechatAuthAnswer("wxcode-1001")).setup();
    }

    /** The code the server sent by SMS to this phone, as its owner reads it. */
    private static String smsCode(String mobile) throws Exception {
        // The base URL comes from the system property com.dorrivel.stubserver.running with "run"
        // appended, so the property is expected to end with a slash. If the property is unset, the
        // URL becomes "nullrun" and the constructor throws.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("com.dorrivel.stubserver.running") + "run").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Asks the server, with auth false, to $get the code field of the sms_codes record whose
        // mobile matches. The mobile is pasted in unescaped, so for 13900000066 the filter reads
        // {"mobile": "13900000066"}.
        c.getOutputStream().write(("{\"auth\": false, \"result\": {\"$get\": \"sms_codes\", \"filter\": {\"mobile\": \"" + mobile
                + "\"}, \"field\": \"code\"}}").getBytes(StandardCharsets.UTF_8));
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The answer must be a JSON object whose data field holds the code as a string. A missing
        // data field makes get return null, and the next call throws.
        return JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString();
    }

    @Test
    public void latinLettersInTheNameAreRefused() {
        // Same verdict as the success test; only the typed name differs.
        Activity affirm = open("1");
        ((EditText) affirm.findViewById(R.id.username)).setText("Li王");
        affirm.findViewById(R.id.submit).performClick();

        // The exact toast text is compared, written as Unicode escapes.
        assertEquals("\u59d3\u540d\u53ea\u80fd\u8f93\u5165\u6c49\u5b57", AccountScreens.lastToast());
        // peek leaves the queue as it is; null means the refused name started no screen.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** A phone with no WeChat bound is offered WeChat once (no WeChat here), then registers on the next tap. */
    @Test
    public void wechatIsOfferedOnlyOnceForAPhone() throws Exception {
        // "0" marks a phone not yet bound to WeChat, so the first submit offers WeChat instead of
        // registering.
        Activity affirm = open("0");
        ((EditText) affirm.findViewById(R.id.username)).setText("王五");
        affirm.findViewById(R.id.submit).performClick();
        // This test installs no WeChat package, so the offer ends in this toast rather than a
        // request to WeChat.
        awaitToast("\u8bf7\u5b89\u88c5\u6700\u65b0\u7248\u672c\u7684\u5fae\u4fe1\u5ba2\u6237\u7aef");
        assertNull(shadowOf(app).peekNextStartedActivity());

        // The second tap skips the offer and registers, ending on MainActivity.
        affirm.findViewById(R.id.submit).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}

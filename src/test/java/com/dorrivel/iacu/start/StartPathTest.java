/*
 * Checks the start path against StubServer: consent and the first-boot flags, code login through
 * to MainActivity, refusal of empty and wrong codes, and a saved login that goes straight to the
 * home tab. The server starts once for the class and is reset before each test. Each test binds
 * ARouter to its own Application through BaseApplication's private initRouter and unbinds it
 * afterwards. Started intents are read from Robolectric's queue instead of being launched; the
 * only exception is the MainActivity that the last test builds.
 */
package com.dorrivel.iacu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.dorrivel.iacu.BaseApplication;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.guide.OpenActivity;
import com.dorrivel.iacu.ui.activity.login.LoginActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.fragment.main.HomeFragment;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.stubserver.StubServer;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The start path on the stand-in server (every host the app names resolves to it through stubs/hosts):
 * first boot, code login and re-login with a saved login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    static {
        // This is the same hosts-file setup as StartApp and must also run before the first name
        // lookup.
        if (System.getProperty("jdk.net.hosts.file") == null) {
            System.setProperty("jdk.net.hosts.file", "stubs/hosts");
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // Started once for the class; resetServerAndRouter then resets it before each test.
        StubServer.start();
    }

    /**
     * ARouter keeps its init state and context in statics, which outlive each test's Application in the shared
     * sandbox: forget them, and route through this test's Application as BaseApplication does at start.
     */
    @Before
    public void resetServerAndRouter() throws Exception {
        StubServer.reset();
        forgetRouter();
        // initRouter is private, so it is called by reflection on this test's Application.
        Method initRouter = BaseApplication.class.getDeclaredMethod("initRouter");
        initRouter.setAccessible(true);
        initRouter.invoke(app);
    }

    /** Leaves no router bound to this test's Application for the tests that follow. */
    @After
    public void forgetRouter() throws Exception {
        // Each of the two classes holds its own static hasInit flag, so both are cleared by
        // reflection.
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        LogisticsCenter.suspend();
    }

    @Test
    public void firstBootShowsConsentThenLogin() throws Exception {
        OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        // Waits for a showing dialog that holds the agreement heading, not just for any latest
        // dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("服务协议和隐私政策"));
        Dialog consent = ShadowDialog.getLatestDialog();
        String texts = texts(consent.getWindow().getDecorView());
        // The dialog's texts are the failure message, so a mismatch prints what the dialog held.
        assertTrue(texts, texts.contains(app.getString(R.string.start_agreement)));

        click(consent.getWindow().getDecorView(), "同意");
        assertFalse(consent.isShowing());
        // Agreeing closes the dialog and stores isAgree in the default preferences.
        assertTrue(SharedPrefs.getDefault(app).getBoolean("isAgree", false));

        click(open.findViewById(R.id.jump));
        Intent next = shadowOf(open).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes a missing first_boot_app key fail, so the jump must have
        // written false.
        assertFalse(SharedPrefs.getDefault(app).getBoolean("first_boot_app", true));
    }

    @Test
    public void codeLoginWithTheSentCodeOpensMain() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText("13800000001");
        click(login.findViewById(R.id.get_auth_code));
        // Waits for the success toast, so the code request has been answered before the code is
        // typed.
        await(() -> "发送验证码成功".equals(lastToast()));

        ((EditText) login.findViewById(R.id.auth_code)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        // What the app logs from here on, while still printed as before.
        PrintStream err = System.err;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        // Each byte goes to the original stream and to logged in the same call, so both copies
        // match; the true argument turns on auto-flush.
        System.setErr(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                err.write(b);
                logged.write(b);
            }
        }, true));
        try {
            click(login.findViewById(R.id.submit));
            // This only peeks, so the intent stays queued for the check after the finally block.
            await(() -> nextStarted() != null);
            // the login report sent on the way in is answered and read without a parse error
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally, so a failed wait does not leave later tests writing through the
            // tee.
            System.setErr(err);
        }
        // The captured log is the failure message, so any exception it holds is printed.
        assertFalse(logged.toString(), logged.toString().contains("JsonSyntaxException"));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginPrefs.isLogin(app));
        assertEquals("1001", LoginPrefs.getUserId(app));
        // Login also signs in to NimUIKit, and the account is expected to be u1001 for user 1001.
        assertEquals("u1001", NimUIKit.getAccount());
    }

    @Test
    public void wrongOrEmptyCodeShowsTheMessageAndStays() throws Exception {
        Thread.sleep(2100); // the submit button takes one click per 2 s (ClickThrottle, wall clock)
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText("13800000001");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login.findViewById(R.id.submit));
        // With no code typed, the refusal toast appears right away, so no wait is needed.
        assertEquals("请输入验证码", lastToast());

        Thread.sleep(2100);
        ((EditText) login.findViewById(R.id.auth_code)).setText("000000");
        click(login.findViewById(R.id.submit));
        await(() -> "验证码错误".equals(lastToast()));
        // A null here means the wrong code started no screen.
        assertNull(nextStarted());
        assertFalse(LoginPrefs.isLogin(app));
    }

    @Test
    public void secondStartWithSavedLoginGoesToHomeTab() throws Exception {
        // Writes the flags that the first-boot test shows OpenActivity setting. commit writes them
        // synchronously, before OpenActivity reads them.
        SharedPrefs.getDefault(app).getPreferences().edit()
                .putBoolean("isAgree", true).putBoolean("first_boot_app", false).commit();
        LoginPrefs.saveCredentialsLogin(app, "1001", "13800000001", "tok-1001", "cred-1001", false);

        OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        await(() -> shadowOf(open).peekNextStartedActivity() != null);
        Intent next = shadowOf(open).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the started intent, so it gets the extras OpenActivity set;
        // the idle lets the first fragment transaction run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        LinearLayout tabs = main.findViewById(R.id.tabLayout);
        // Five tabs, with the first labelled 首页 and selected, matching the HomeFragment in the
        // container.
        assertEquals(5, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
    }

    /**
     * Peeks without removing, so the intent stays queued for a later getNextStartedActivity.
     */
    private Intent nextStarted() {
        return shadowOf(app).peekNextStartedActivity();
    }
}

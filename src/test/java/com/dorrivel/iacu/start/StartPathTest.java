package com.dorrivel.iacu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * The start path on the stand-in server (every host the app names resolves to it through stubs/hosts):
 * first boot, code login and re-login with a saved login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    static {
        if (System.getProperty("jdk.net.hosts.file") == null) {
            System.setProperty("jdk.net.hosts.file", "stubs/hosts");
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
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
        Method initRouter = BaseApplication.class.getDeclaredMethod("initRouter");
        initRouter.setAccessible(true);
        initRouter.invoke(app);
    }

    /** Leaves no router bound to this test's Application for the tests that follow. */
    @After
    public void forgetRouter() throws Exception {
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
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("服务协议和隐私政策"));
        Dialog consent = ShadowDialog.getLatestDialog();
        String texts = texts(consent.getWindow().getDecorView());
        assertTrue(texts, texts.contains(app.getString(R.string.start_agreement)));

        click(consent.getWindow().getDecorView(), "同意");
        assertFalse(consent.isShowing());
        assertTrue(SharedPrefs.getDefault(app).getBoolean("isAgree", false));

        tap(open.findViewById(R.id.jump));
        Intent next = shadowOf(open).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharedPrefs.getDefault(app).getBoolean("first_boot_app", true));
    }

    @Test
    public void codeLoginWithTheSentCodeOpensMain() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText("13800000001");
        tap(login.findViewById(R.id.get_auth_code));
        await(() -> "发送验证码成功".equals(latestToast()));

        ((EditText) login.findViewById(R.id.auth_code)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(login.findViewById(R.id.submit));
        await(() -> nextStarted() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginPrefs.isLogin(app));
        assertEquals("1001", LoginPrefs.getUserId(app));
        assertEquals("u1001", NimUIKit.getAccount());
    }

    @Test
    public void wrongOrEmptyCodeShowsTheMessageAndStays() throws Exception {
        Thread.sleep(2100); // the submit button takes one click per 2 s (ClickThrottle, wall clock)
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText("13800000001");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(login.findViewById(R.id.submit));
        assertEquals("请输入验证码", latestToast());

        Thread.sleep(2100);
        ((EditText) login.findViewById(R.id.auth_code)).setText("000000");
        tap(login.findViewById(R.id.submit));
        await(() -> "验证码错误".equals(latestToast()));
        assertNull(nextStarted());
        assertFalse(LoginPrefs.isLogin(app));
    }

    @Test
    public void secondStartWithSavedLoginGoesToHomeTab() throws Exception {
        SharedPrefs.getDefault(app).getPreferences().edit()
                .putBoolean("isAgree", true).putBoolean("first_boot_app", false).commit();
        LoginPrefs.saveCredentialsLogin(app, "1001", "13800000001", "tok-1001", "cred-1001", false);

        OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        await(() -> shadowOf(open).peekNextStartedActivity() != null);
        Intent next = shadowOf(open).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        LinearLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
    }

    /** The app's toasts carry their text in a TextView of their own. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() instanceof TextView
                ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private Intent nextStarted() {
        return shadowOf(app).peekNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), at most 15 s. */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 15_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; latest toast: " + latestToast());
    }

    /** A click, then the main looper runs (ButterKnife takes the next click only after that). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.dorrivel.testsupport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.stubserver.StubServer;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Shared steps of the account screen tests: the stand-in server, a saved login, waiting and clicking. */
public final class AccountScreens {
    static {
        if (System.getProperty("jdk.net.hosts.file") == null) {
            System.setProperty("jdk.net.hosts.file", "stubs/hosts");
        }
    }

    private AccountScreens() {
    }

    /** Starts the stand-in server once, puts its records back to the seed data and logs nobody in. */
    public static Application freshServer() throws Exception {
        StubServer.start();
        StubServer.reset();
        ToastUtil.cancel();
        LoginManager.setLoginInfo(null);
        // ARouter starts activities from the Application of its first init (a static); each test has its own.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // ButterKnife drops clicks until a runnable it posts has run; a test ending right after a click leaves it off.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        return RuntimeEnvironment.getApplication();
    }

    /** A login saved the way the app saves a code login; the session itself comes from the app's re-login. */
    public static void loggedIn(String userId, String mobile) {
        Application app = RuntimeEnvironment.getApplication();
        LoginPrefs.saveCredentialsLogin(app, userId, mobile, "tok-" + userId, "cred-" + userId, false);
        LoginManager.setLoginInfo(JsonUtil.fromJson("{\"sessions\":{\"user_id\":\"" + userId + "\",\"mobile\":\"" + mobile + "\"}}", LoginInfo.class));
    }

    /**
     * Runs the main looper until the condition holds (requests answer on other threads), at most 15 s. A condition that
     * throws (views not there yet) counts as not yet.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 15_000_000_000L;
        RuntimeException last = null;
        while (System.nanoTime() < end) {
            idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (RuntimeException notYet) {
                last = notYet;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; latest toast: " + lastToast(), last);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ToastUtil shows its text in a TextView of its own; other toasts carry plain text. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() instanceof TextView
                ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void awaitToast(String text) throws Exception {
        await(() -> text.equals(lastToast()));
    }

    /** The next activity the app started, waiting for it. */
    public static Intent awaitStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The intent WeChat answers an auth request with (SendAuth.Resp carrying the code), as WXEntryActivity gets it. */
    public static Intent wechatAuthAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", Build.SDK_INT);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        return new Intent().putExtras(extras);
    }

    public static View latestDialog() {
        assertNotNull("no dialog", ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    public static void click(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view with text " + text, found);
        click(found);
    }

    /** A click, then the main looper runs (ButterKnife takes the next click only after that). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first text view under view that reads text, shown or not. */
    public static View labelled(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = labelled(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What a tap on this text reaches: the first text view that reads it, or its nearest parent that takes taps. */
    public static View tappable(View root, String text) {
        View view = labelled(root, text);
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

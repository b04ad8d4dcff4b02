package com.dorrivel.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.stubserver.StubServer;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Starts the business server stand-in from its seed data (the app reaches it by its own addresses) and stores user
 * 1001's login, so the app's own auto-login signs in on the first request.
 */
public final class TribesTestEnv {
    private TribesTestEnv() {
    }

    public static void start(Context context) throws Exception {
        StubServer.start();
        StubServer.reset();
        ToastUtil.cancel();
        SharedPrefs.getDefault(context).getPreferences().edit().putBoolean("isLogin", true).putInt("login_method", 0)
                .putString("account", "13800000001").putString("password", "pass1001").putString("user_id", "1001")
                .commit();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), at most 15 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (RuntimeException notYet) {
                // views not there yet
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** ToastUtil shows its text in a TextView of its own. */
    public static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}

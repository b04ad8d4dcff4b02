package com.dorrivel.shop_module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrivel.testsupport.AccountScreens;

import java.util.concurrent.Callable;

/**
 * Shop screen tests: the stand-in server from its seed data with user 1001 logged in (the session
 * itself comes from the app's own re-login), plus waiting and clicking.
 */
public final class ShopTestEnv {
    private ShopTestEnv() {
    }

    public static Application start() throws Exception {
        Application app = AccountScreens.freshServer();
        AccountScreens.loggedIn("1001", "13800000001");
        return app;
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        AccountScreens.await(condition);
    }

    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Clicks and runs the main looper, where ButterKnife re-enables clicks for the next one. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String lastToast() {
        return AccountScreens.toast();
    }
}

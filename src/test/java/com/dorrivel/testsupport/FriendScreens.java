package com.dorrivel.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.BuildInfo;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.stubserver.StubServer;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Contacts and chat tests: the stand-in server with user 1001 (IM account u1001) logged in. */
public final class FriendScreens {
    static {
        if (System.getProperty("jdk.net.hosts.file") == null) {
            System.setProperty("jdk.net.hosts.file", "stubs/hosts");
        }
    }

    private FriendScreens() {
    }

    public static Application start() {
        ApiConfig.setEnvironment(BuildInfo.DEBUG, BuildInfo.BUILD_TYPE);
        StubServer.start();
        StubServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        LoginPrefs.saveCredentialsLogin(app, "1001", "13800000001", "tok-1001", "cred-1001", false);
        LoginManager.setLoginInfo(JsonUtil.fromJson("{\"sessions\":{\"user_id\":\"1001\",\"mobile\":\"13800000001\"}}", LoginInfo.class));
        ToastUtil.cancel();
        ToastUtil.init(app);
        skin.support.SkinCompatManager.init(app);
        NIMClient.init(app, null, null);
        NimUIKit.init(app);
        NimUIKit.setAccount("u1001");
        return app;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Only created: for screens that close themselves while starting. */
    public static <T extends Activity> T create(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).create().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** Shows the fragment in a plain activity, as the tab and container screens do. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), at most 15 s. */
    public static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 15_000_000_000L;
        while (System.nanoTime() < end) {
            idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; latest toast: " + lastToast());
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** ToastUtil shows its text in a TextView of its own. */
    public static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null
                : String.valueOf(((TextView) ShadowToast.getLatestToast().getView()).getText());
    }

    /** The texts of the views with this id in the list's laid-out rows, in order. */
    public static java.util.List<String> rowTexts(android.view.ViewGroup list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

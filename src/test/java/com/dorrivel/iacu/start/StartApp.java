/*
 * Boots the app under Robolectric and records each screen on the start path, asserting only that
 * each step arrives. The run method launches OpenActivity and accepts consent if it is asked for.
 * It fills in code login only when the login screen has a mobile field, then reaches the home
 * screen and optionally one more screen. To move forward, next waits for and removes the
 * application's next started intent, and launch builds that activity and idles the main looper.
 * Each screen then goes through report, which prints its visible texts and saves a numbered PNG.
 */
package com.dorrivel.iacu.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.guide.OpenActivity;
import com.dorrivel.stubserver.StubServer;
import com.dorrivel.testsupport.AccountScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * The start command (README): starts the stand-in server, launches the app from its launcher under Robolectric and
 * walks the start path (consent, code login, home tab), printing each screen's visible texts and saving a PNG of it
 * to app.shots (default target/screens). With -Dapp.open=/route/path or a class name (and -Dapp.extras=key=value,
 * key:int=1, key:long=2, key:bool=true) it then opens that screen from the home screen. Login: app.mobile / app.code
 * (default user 1001 of the stand-in's seed data).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static {
        // The JDK reads jdk.net.hosts.file when it first resolves a name, so the value is set when
        // the class loads; a value already given on the command line is kept.
        if (System.getProperty("jdk.net.hosts.file") == null) {
            System.setProperty("jdk.net.hosts.file", "stubs/hosts");
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final File shots = new File(System.getProperty("app.shots", "target/screens"));
    /**
     * Numbers the screenshots in the order taken; report increments it before formatting, so the
     * first file is 01-name.png.
     */
    private int count;

    @Test
    public void run() throws Exception {
        StubServer.start();
        shots.mkdirs();
        Activity open = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, OpenActivity.class));
        // Either a consent dialog or an already started activity ends the wait, because
        // OpenActivity may move on without asking for consent.
        await("consent or next screen", () -> consentDialog() != null || shadowOf(app).peekNextStartedActivity() != null);
        Dialog consent = consentDialog();
        if (consent != null) {
            report("consent", consent.getWindow().getDecorView());
            tap(AccountScreens.labelled(consent.getWindow().getDecorView(), "同意"));
            report(open);
            // After consent, the open screen moves on only when its jump view is tapped.
            tap(open.findViewById(R.id.jump));
        }
        Activity login = launch(next("login screen"));
        report(login);
        // A started screen with no mobile field is treated as already past login, and the form
        // steps are skipped.
        if (login.findViewById(R.id.mobile) != null) {
            ((EditText) login.findViewById(R.id.mobile)).setText(System.getProperty("app.mobile", "13800000001"));
            tap(login.findViewById(R.id.get_auth_code));
            ((EditText) login.findViewById(R.id.auth_code)).setText(System.getProperty("app.code", "123456"));
            ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
            tap(login.findViewById(R.id.submit));
        }
        Activity main = launch(next("home screen"));
        report(main);

        String target = System.getProperty("app.open", "");
        if (!target.isEmpty()) {
            if (target.startsWith("/")) {
                // ARouter takes extras as a Bundle, so they are first put on a throwaway Intent
                // and read back from it.
                ARouter.getInstance().build(target).with(extras(new Intent()).getExtras()).navigation(main);
            } else {
                // Any value that does not start with a slash is loaded as an activity class and
                // started with an explicit intent.
                main.startActivity(extras(new Intent(main, Class.forName(target))));
            }
            // Either way, the opened screen must start within next's 20 s wait, or the run fails
            // with an AssertionError.
            report(launch(next(target)));
        }
        System.out.println("== screenshots in " + shots.getAbsolutePath());
    }

    /**
     * Parses app.extras into typed extras; for example, "id:int=7,name=a" gives int id 7 and
     * string name "a". Because of split("=", 2), any further = stays in the value. A pair without
     * = throws ArrayIndexOutOfBoundsException, and a bad number throws NumberFormatException.
     */
    private Intent extras(Intent intent) {
        String all = System.getProperty("app.extras", "");
        // An empty property must give no pairs, but "".split(",") would return one empty pair.
        for (String pair : all.isEmpty() ? new String[0] : all.split(",")) {
            String[] kv = pair.split("=", 2);
            String[] key = kv[0].split(":");
            String type = key.length > 1 ? key[1] : "";
            switch (type) {
                case "int": intent.putExtra(key[0], Integer.parseInt(kv[1])); break;
                case "long": intent.putExtra(key[0], Long.parseLong(kv[1])); break;
                case "bool": intent.putExtra(key[0], Boolean.parseBoolean(kv[1])); break;
                default: intent.putExtra(key[0], kv[1]);
            }
        }
        return intent;
    }

    /**
     * Waits for the next started intent, then removes it from the queue so that the following call
     * sees the one after it.
     */
    private Intent next(String what) throws Exception {
        await(what, () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Builds the activity named by the intent's component, which the intent must carry, and runs
     * setup on it. It then idles for 1.5 s so the activity's first requests and dialogs can
     * settle.
     */
    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1500);
        return activity;
    }

    /**
     * Only a dialog that is still showing and holds the agreement title counts as the consent
     * dialog; any other dialog gives null.
     */
    private Dialog consentDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("服务协议和隐私政策") ? d : null;
    }

    /**
     * Idles briefly so the screen is drawn with its latest data; a dialog showing over the
     * activity is saved as a second shot with a -dialog suffix.
     */
    private void report(Activity activity) throws Exception {
        idle(500);
        report(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) report(activity.getClass().getSimpleName() + "-dialog", d.getWindow().getDecorView());
    }

    private void report(String name, View root) throws Exception {
        File png = new File(shots, String.format("%02d-%s.png", ++count, name));
        System.out.println("== screen " + name + " (" + png.getPath() + ")");
        System.out.print(texts(root));
        // A root that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions, so such a screen gets its texts printed but no PNG.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Collects text depth-first, one line per TextView that has text and a bracketed hint for an
     * empty EditText; an EditText with text takes the first branch. A view that is not VISIBLE
     * hides its whole subtree.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
            out.append("  [").append(((EditText) view).getHint()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        // Runs the main looper after the click, so anything the click posted has run before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper every 20 ms for a wall-clock span, so work on other threads has real
     * time to post its results back.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.nanoTime() + millis * 1_000_000;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Polls every 20 ms for up to 20 s, idling the looper before each check. On timeout, the error
     * names what was awaited and, if a dialog is showing, adds its texts, e.g. "no home screen;
     * dialog shows:" followed by the dialog's lines.
     */
    private static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 20_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(20);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        throw new AssertionError("no " + what + (d != null && d.isShowing() ? "; dialog shows:\n" + texts(d.getWindow().getDecorView()) : ""));
    }
}

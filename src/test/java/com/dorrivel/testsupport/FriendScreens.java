package com.dorrivel.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.ui.activity.guide.OpenActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.lib.util.SharedPrefs;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Contacts and chat tests: the stand-in server with user 1001 (IM account u1001) logged in. */
public final class FriendScreens {
    private FriendScreens() {
    }

    public static Application start() throws Exception {
        Application app = MallScreens.start();
        NimUIKit.setAccount("u1001");
        return app;
    }

    /** After start: the app starts from its launcher to the main screen, so the server's version answer names the hosts it calls. */
    public static void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefs.getDefault(app).getPreferences().edit().putBoolean("isAgree", true).putBoolean("first_boot_app", false).commit();
        Robolectric.buildActivity(OpenActivity.class).setup();
        Intent next = AccountScreens.awaitStarted();
        if (!MainActivity.class.getName().equals(next.getComponent().getClassName())) throw new AssertionError(next);
    }

    /** Only created: for screens that close themselves while starting. */
    public static <T extends Activity> T create(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).create().get();
    }

    /** Shows the fragment in a plain activity, as the tab and container screens do. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AccountScreens.idle();
        return activity;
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

    /** The latest message of the chat with this account (a one-element list), as the IM keeps it. */
    public static java.util.List<IMMessage> lastSentTo(String account) {
        java.util.List<IMMessage> sent = new java.util.ArrayList<>();
        NIMClient.getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, Long.MAX_VALUE),
                QueryDirectionEnum.QUERY_OLD, 1, false).setCallback(new RequestCallbackWrapper<java.util.List<IMMessage>>() {
                    @Override
                    public void onResult(int code, java.util.List<IMMessage> result, Throwable exception) {
                        sent.addAll(result);
                    }
                });
        AccountScreens.idle();
        return sent;
    }
}

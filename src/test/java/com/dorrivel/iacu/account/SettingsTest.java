/*
 * Exercises the settings screens for user 1001, logged in against the stub server. setUp builds
 * SafeOptionActivity and idles the main looper so its rows are bound. row finds a row by its title
 * string among the bound children. tap sends a real down/up pair to the title's centre, so the
 * touch reaches whichever view in the row takes it. Other tests build the notification,
 * collected-information and detail screens directly and read results from toasts, started intents,
 * UserPreferences or the server.
 */
package com.dorrivel.iacu.account;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.latestDialog;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.login.LoginActivity;
import com.dorrivel.iacu.ui.activity.users.InformationCollectionDetailActivity;
import com.dorrivel.iacu.ui.activity.users.ModifyPasswordActivity;
import com.dorrivel.iacu.ui.activity.users.MsgSettingActivity;
import com.dorrivel.iacu.ui.activity.users.PersonalInformationCollectionActivity;
import com.dorrivel.iacu.ui.activity.users.SafeOptionActivity;
import com.dorrivel.testsupport.AccountScreens;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.impl.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings: the SafeOptionFragment rows, who may add me, logging out, notifications and the collected data. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private AppCompatActivity settings;

    @Before
    public void setUp() throws Exception {
        app = AccountScreens.freshServer();
        AccountScreens.loggedIn("1001", "13800000001");
        settings = Robolectric.buildActivity(SafeOptionActivity.class).setup().get();
        // Runs pending main-thread work so the RecyclerView has bound its rows before row() reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only attached children, so a row outside the laid-out area is not found and the
     * AssertionError names the missing title. contentEquals is used because getText returns a
     * CharSequence.
     */
    private View row(int title) {
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (app.getString(title).contentEquals(((TextView) row.findViewById(R.id.title)).getText())) return row;
        }
        throw new AssertionError("no row " + app.getString(title));
    }

    @Test
    public void logoutAsksThenOpensLoginLoggedOut() throws Exception {
        // Every entry of safety_set_list must have a bound row; a lower count means some rows were
        // never laid out.
        assertEquals(app.getResources().obtainTypedArray(R.array.safety_set_list).length(),
                ((RecyclerView) settings.findViewById(R.id.recyclerView)).getChildCount());
        settings.findViewById(R.id.logout).performClick();
        // The confirmation question must be shown before 确定 is pressed.
        assertTrue(texts(latestDialog()).contains("是否退出登录?"));
        click(latestDialog(), "确定");

        Intent next = awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("login_logout", false));
    }

    /** A finger on the row's title, scrolled into sight: the touch goes down the window to whatever view takes it there. */
    private static void tap(View view) {
        // Asks the parents to scroll the whole title into view immediately; the idle lets the
        // scroll settle before its position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AccountScreens.idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a 200×60 title at (48, 300) is tapped at (148, 330).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching from the root view lets the hit test pick the view under the point, rather
        // than calling the title's own click listener.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idles so any work posted by the up event runs before the caller looks for a started
        // activity.
        AccountScreens.idle();
    }

    @Test
    public void rowTitleOpensItsScreen() throws Exception {
        tap(row(R.string.modify_login_password).findViewById(R.id.title));
        Intent next = awaitStarted();
        assertEquals(ModifyPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The row passes the login-password variant to ModifyPasswordActivity.
        assertEquals("modify_login_password", next.getStringExtra("modify_type"));
    }

    @Test
    public void friendVerificationSwitchIsSaved() throws Exception {
        SwitchButton verify = row(R.string.friend_verification).findViewById(R.id.verify_switch);
        // Waits for the loaded setting to show the switch on before toggling it.
        AccountScreens.await(() -> verify.isChecked());
        verify.performClick();
        awaitToast("设置成功");
        // Reads the setting back from the server through ChatApi; "0" after switching off shows
        // the change was stored.
        assertEquals("0", com.dorrivel.lib.util.RetrofitFactory.createService(com.quatelio.friend_module.api.ChatApi.class)
                .getFriendAuthority("").blockingFirst().data.webimFriendStatus);
    }

    @Test
    public void notificationSwitchIsSavedWhenPushAccepts() {
        AppCompatActivity msg = Robolectric.buildActivity(MsgSettingActivity.class).setup().get();
        SwitchButton notify = msg.findViewById(R.id.switch_button);
        // Whatever the stored toggle is, the switch must start matching it, and the click must
        // flip it.
        boolean before = UserPreferences.getNotificationToggle();
        assertEquals(before, notify.isChecked());
        notify.performClick();
        // Processes the switch handling and its toast before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.user_info_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(!before, UserPreferences.getNotificationToggle());
    }

    @Test
    public void collectedBasicInformationIsListed() throws Exception {
        AppCompatActivity menu = Robolectric.buildActivity(PersonalInformationCollectionActivity.class).setup().get();
        menu.findViewById(R.id.tv_basic_info).performClick();
        Intent detail = awaitStarted();
        AppCompatActivity list = Robolectric.buildActivity(InformationCollectionDetailActivity.class, detail).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The detail list fills asynchronously; a single row, the phone number, is expected for
        // this user.
        AccountScreens.await(() -> rows.getChildCount() == 1);
        assertEquals("手机号", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}

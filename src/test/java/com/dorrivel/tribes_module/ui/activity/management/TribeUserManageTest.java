/*
 * Signs in as a member and runs the leave-tribe flow twice through quit, which opens the user
 * settings screen, waits for the tribe name, presses leave and confirms the dialog. The first run
 * must show the success toast and finish the screen; the second must show the refusal toast, so
 * the departure has to last between the two screens.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A member leaves the tribe from its user settings; leaving again shows the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class TribeUserManageTest {

    private Activity quit(Application app) throws Exception {
        Intent intent = new Intent(app, TribeUserManageActivity.class).putExtra("tribe_id", "1");
        Activity activity = Robolectric.buildActivity(TribeUserManageActivity.class, intent).setup().get();
        // The leave button is pressed only after the tribe name has appeared.
        AccountScreens.await(() -> "深圳外贸商会".equals(AccountScreens.text(activity.getWindow().getDecorView(), R.id.tv_tribal_name)));
        AccountScreens.click(activity.findViewById(R.id.drop_out_tribal));
        // Leaving takes two presses: the leave row and then OK in the dialog it opens.
        AccountScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        return activity;
    }

    @Test
    public void memberLeavesTheTribe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        SharedPrefs.getDefault(app).getPreferences().edit().putString("account", "13800000002")
                .putString("password", "pass1002").putString("user_id", "1002").commit();
        Activity first = quit(app);
        AccountScreens.await(() -> "退出成功".equals(AccountScreens.lastToast()) && first.isFinishing());
        // A fixed pause of just over a second separates the two runs before the second screen is
        // built.
        Thread.sleep(1100);
        // The returned activity is not used here; the toast alone shows the outcome.
        quit(app);
        AccountScreens.await(() -> "未加入该商会".equals(AccountScreens.lastToast()));
    }
}

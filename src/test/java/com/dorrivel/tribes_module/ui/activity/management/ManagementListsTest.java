/*
 * Opens three management list screens for tribe 1, checks which entries appear in each, and
 * deletes a post. open builds any screen class with the tribe extra and returns its RecyclerView,
 * and shows searches the attached rows for a TextView with a given id and exact text. The app
 * field is set in the @Before step, so open can only run inside a test.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The manager's lists of a tribe's activities, announcements and posts; a post can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class ManagementListsTest {
    private Application app;

    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
    }

    private RecyclerView open(Class<? extends Activity> screen) {
        Intent intent = new Intent(app, screen).putExtra("tribe_id", "1");
        return Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.recyclerView);
    }

    /**
     * Rows without a view of that id are skipped; true as soon as one row's text matches exactly.
     */
    private static boolean shows(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void activitiesOfTheTribeAreListed() throws Exception {
        RecyclerView list = open(ActivitiesManagementListActivity.class);
        // Each list check also requires one entry to be absent, so a screen that listed every
        // entry would fail.
        AccountScreens.await(() -> shows(list, R.id.content, "年度交流会") && shows(list, R.id.content, "出口退税新规")
                && !shows(list, R.id.content, "技术沙龙"));
    }

    @Test
    public void announcementsOfTheTribeAreListed() throws Exception {
        RecyclerView list = open(AnnouncementsManagementListActivity.class);
        AccountScreens.await(() -> shows(list, R.id.title, "会费缴纳通知") && !shows(list, R.id.title, "理事会换届"));
    }

    @Test
    public void managerDeletesAPost() throws Exception {
        RecyclerView list = open(CircleManagementActivity.class);
        AccountScreens.await(() -> shows(list, R.id.circle_content, "新年快乐，欢迎交流合作！"));
        // The delete action on the first row is the view with id report; it is confirmed with the
        // OK button of the dialog that follows.
        AccountScreens.click(list.getChildAt(0).findViewById(R.id.report));
        AccountScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The condition needs the toast, an item count of at most one and the post's text gone
        // from the rows, so the toast alone does not pass.
        AccountScreens.await(() -> "删除成功".equals(AccountScreens.lastToast()) && list.getAdapter().getItemCount() <= 1
                && !shows(list, R.id.circle_content, "新年快乐，欢迎交流合作！"));
        RecyclerView again = open(CircleManagementActivity.class);
        // Before loading, the adapter is already null, so awaiting null at once would pass
        // immediately; the pause gives the rebuilt screen time to load first.
        Thread.sleep(1500);
        // After the deletion, the rebuilt screen is expected to leave its adapter unset.
        AccountScreens.await(() -> again.getAdapter() == null);
    }
}

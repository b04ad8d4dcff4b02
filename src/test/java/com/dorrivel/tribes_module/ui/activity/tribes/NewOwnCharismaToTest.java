/*
 * Opens NewOwnCharismaToActivity for user 1001 in tribe 1 and waits until the personal tab's list
 * shows the album remark 公司年会.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The two-tab showcase opened from a member's homepage lists that member's albums from the server. */
@RunWith(RobolectricTestRunner.class)
public class NewOwnCharismaToTest {

    @Test
    public void personalTabListsMembersAlbums() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Started before the Intent is built, so the albums come from the test environment.
        TribesTestEnv.start(app);
        // As PersonalHomepageFragment opens it from the personal album entry.
        Intent intent = new Intent(app, NewOwnCharismaToActivity.class).putExtra("tribe_id", "1")
                .putExtra("tag", R.string.normal_input).putExtra("user_id", "1001").putExtra("type", 1);
        NewOwnCharismaToActivity activity = Robolectric.buildActivity(NewOwnCharismaToActivity.class, intent).setup().get();
        // The fragment's view and list are looked up afresh on each poll rather than once, so a
        // list that appears after setup is still found.
        AccountScreens.await(() -> {
            View list = activity.personalFragment.getView().findViewById(R.id.recycler_view);
            return "公司年会".equals(AccountScreens.text(list, R.id.remarks));
        });
    }
}

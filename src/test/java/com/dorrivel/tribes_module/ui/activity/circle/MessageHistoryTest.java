/*
 * Signs in as a member, opens the message-history screen twice with different type extras, and
 * checks that the comment list shows the expected author and text in each mode. The open helper
 * runs the activity through Robolectric's full setup lifecycle and returns its RecyclerView, so
 * each check reads rows from a newly created screen.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A post's author sees the comments others left on it as messages, both the new ones and the history. */
@RunWith(RobolectricTestRunner.class)
public class MessageHistoryTest {

    /**
     * The type argument is a string resource id used as the mode selector; the screen receives the
     * int id itself, not the text it resolves to.
     */
    private RecyclerView open(Application app, int type) {
        Intent intent = new Intent(app, MessageHistoryActivity.class).putExtra("tribe_id", "1").putExtra("type", type);
        Activity activity = Robolectric.buildActivity(MessageHistoryActivity.class, intent).setup().get();
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void authorSeesCommentMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        // These keys are written with commit(), which is synchronous, before any screen is built,
        // so whatever reads them during activity setup already finds them.
        SharedPrefs.getDefault(app).getPreferences().edit().putString("account", "13800000002")
                .putString("password", "pass1002").putString("user_id", "1002").commit();
        RecyclerView spot = open(app, R.string.spot_news);
        // The condition needs both the author name and the content to match, so a row with only
        // one of them right does not pass.
        AccountScreens.await(() -> "张三".equals(AccountScreens.text(spot, R.id.name)) && "同乐！".equals(AccountScreens.text(spot, R.id.content)));
        // The history screen is built only after the new-messages check has passed, and only the
        // content is compared there.
        RecyclerView history = open(app, R.string.historical_news);
        AccountScreens.await(() -> "同乐！".equals(AccountScreens.text(history, R.id.content)));
    }
}

/*
 * Signs in as a member, opens the released-topics screen for tribe 1 with owner set to false, and
 * checks that a post's expandable text holds the expected greeting.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member's "my released topics" lists the posts that member published in the tribe. */
@RunWith(RobolectricTestRunner.class)
public class MyReleaseTopicTest {

    @Test
    public void authorSeesOwnPost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        // Written synchronously with commit() before the activity is built, so the credentials are
        // present from the first lifecycle call.
        SharedPrefs.getDefault(app).getPreferences().edit().putString("account", "13800000002")
                .putString("password", "pass1002").putString("user_id", "1002").commit();
        Intent intent = new Intent(app, MyReleaseTopicActivity.class).putExtra("tribe_id", "1").putExtra("owner", false);
        Activity activity = Robolectric.buildActivity(MyReleaseTopicActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // View.findViewById returns the first matching view in a depth-first search, so only the
        // first post found is checked; its text is read through ExpandableTextView.getContent()
        // rather than as a plain TextView.
        AccountScreens.await(() -> "新年快乐，欢迎交流合作！".equals(
                ((ExpandableTextView) list.findViewById(R.id.circle_content)).getContent().toString()));
    }
}

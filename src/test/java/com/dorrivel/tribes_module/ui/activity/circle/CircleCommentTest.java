/*
 * Before each test the server is reset to its seed data and user 1001's login is stored in
 * preferences. Then the comment screen opens for topic 1 of tribe 1. One test sends a comment,
 * waits for the screen to close, and then opens the tribe's feed and reads the comment count. The
 * other test sends only spaces and expects a refusal toast while the screen stays open.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.activity.tribes.AllFallCircleDynamicsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Commenting on a circle topic: the comment reaches the server and the feed counts it. */
@RunWith(RobolectricTestRunner.class)
public class CircleCommentTest {
    private Application app;
    private Activity activity;

    @Before
    public void open() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // This must run before the activity is built, so the stored login is in place when the
        // screen's first request goes out.
        TribesTestEnv.start(app);
        // The type extra is the int resource id of circle_topic, not a string.
        Intent intent = new Intent(app, CircleCommentActivity.class).putExtra("type", R.string.circle_topic)
                .putExtra("tribe_id", "1").putExtra("topic_id", "1");
        activity = Robolectric.buildActivity(CircleCommentActivity.class, intent).setup().get();
    }

    @Test
    public void sentCommentIsCountedInTheFeed() throws Exception {
        ((EditText) activity.findViewById(R.id.edt_content)).setText("欢迎合作");
        AccountScreens.click(activity.findViewById(R.id.send_btn));
        // Sending the comment ends with the screen finishing, so the wait covers the server's
        // answer.
        AccountScreens.await(activity::isFinishing);
        assertEquals("评论成功", AccountScreens.lastToast());
        Intent feed = new Intent(app, AllFallCircleDynamicsActivity.class).putExtra("type", 1).putExtra("tribe_id", "1");
        RecyclerView list = Robolectric.buildActivity(AllFallCircleDynamicsActivity.class, feed).setup().get()
                .findViewById(R.id.recyclerView);
        // findViewById on the RecyclerView returns the first matching view among its rows, so the
        // test waits until the first row is bound.
        AccountScreens.await(() -> list.findViewById(R.id.comment) != null);
        // The first row's count reads 2 once the comment just sent is counted.
        assertEquals("2", AccountScreens.text(list, R.id.comment));
    }

    @Test
    public void blankCommentIsRefused() {
        ((EditText) activity.findViewById(R.id.edt_content)).setText("   ");
        AccountScreens.click(activity.findViewById(R.id.send_btn));
        // There is no wait: the blank text is refused within the click, whose looper run has
        // already shown the toast.
        assertEquals("请输入评论内容", AccountScreens.lastToast());
        assertFalse(activity.isFinishing());
    }
}

/*
 * Tests the enterprise showcase of user 1001 in tribe 1 and the screens it starts: the post
 * editor, the comment screen and the message history. Each test opens the showcase through
 * openShow and waits until post() finds the seeded post 公司新品发布. It then takes the Intent the
 * showcase started from the application's shadow and builds that screen with Robolectric. Results
 * are checked back on a showcase list, a fresh one or the one already open, polling until the
 * expected texts appear.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.activity.circle.CircleCommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member's enterprise showcase lists their posts; a new post released from it shows up there. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseShowTest {

    /** Lays the list out taller than the window (its header takes the screen) and finds the post with that text. */
    private static View post(RecyclerView list, String text) {
        // An exact 1080x8000 measure and layout makes the RecyclerView bind rows past the tall
        // header, which a normal window height would not reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // Only laid-out children are checked; the first whose detail_content text equals the given
        // text is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            ExpandableTextView t = list.getChildAt(i).findViewById(R.id.detail_content);
            if (t != null && text.equals(String.valueOf(t.getContent()))) return list.getChildAt(i);
        }
        // null when no laid-out row has that text; shows() turns it into false, and callers that
        // chain findViewById on post() first wait on shows().
        return null;
    }

    /**
     * Set in start() before each test and used for Intents and for the shadow that records started
     * activities.
     */
    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Started before each test, so every showcase opened below loads its posts from the test
        // environment.
        TribesTestEnv.start(app);
    }

    /** The showcase of tribe 1 as user 1001 sees it. */
    private Activity openShow() {
        // The same tribe and user on every open, so a fresh showcase shows whatever an earlier
        // step released.
        Intent intent = new Intent(app, EnterpriseShowActivity.class).putExtra("tribe_id", "1").putExtra("user_id", "1001");
        return Robolectric.buildActivity(EnterpriseShowActivity.class, intent).setup().get();
    }

    private static boolean shows(RecyclerView list, String text) {
        return post(list, text) != null;
    }

    @Test
    public void memberReleasesAShowcasePost() throws Exception {
        Activity show = openShow();
        RecyclerView list = show.findViewById(R.id.recyclerView);
        AccountScreens.await(() -> shows(list, "公司新品发布"));
        AccountScreens.click(show.findViewById(R.id.release_button));
        // getNextStartedActivity takes the Intent the release button started, and the editor is
        // built from it.
        Intent release = shadowOf(app).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(ReleaseEnterpriseTopicActivity.class, release).setup().get();
        ((EditText) editor.findViewById(R.id.release_edit)).setText("新品样册已上线");
        AccountScreens.click(editor.findViewById(R.id.release_button));
        // Both the success toast and the editor finishing are required before the showcase is
        // reopened.
        AccountScreens.await(() -> "发布成功".equals(AccountScreens.lastToast()) && editor.isFinishing());
        // A new showcase is opened instead of the first one being refreshed, and it must list the
        // new post together with the seeded one.
        Activity again = openShow();
        RecyclerView againList = again.findViewById(R.id.recyclerView);
        AccountScreens.await(() -> shows(againList, "新品样册已上线") && shows(againList, "公司新品发布"));
    }

    /** A comment on the first post is sent from the comment screen and counted on that post. */
    @Test
    public void commentOnTheFirstPostIsCountedThere() throws Exception {
        Activity show = openShow();
        RecyclerView list = show.findViewById(R.id.recyclerView);
        AccountScreens.await(() -> shows(list, "公司新品发布"));
        // The comment view of the post found by text opens CircleCommentActivity through the next
        // started Intent.
        AccountScreens.click(post(list, "公司新品发布").findViewById(R.id.comment));
        Activity editor = Robolectric.buildActivity(CircleCommentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.edt_content)).setText("期待合作");
        AccountScreens.click(editor.findViewById(R.id.send_btn));
        // The list already open is re-read on each poll, post() laying it out again each time,
        // until the post's comment count reads 2.
        AccountScreens.await(() -> editor.isFinishing() && "2".equals(AccountScreens.text(post(list, "公司新品发布"), R.id.comment)));
    }

    /** A comment another member left on the showcase shows as a new message, opened from the showcase header. */
    @Test
    public void commentsShowAsMessages() throws Exception {
        Activity show = openShow();
        RecyclerView posts = show.findViewById(R.id.recyclerView);
        // The header's message_layout must be visible and its count must contain 1 before it is
        // tapped.
        AccountScreens.await(() -> shows(posts, "公司新品发布") && posts.findViewById(R.id.message_layout).getVisibility() == View.VISIBLE
                && AccountScreens.text(posts, R.id.message_num).contains("1"));
        AccountScreens.click(posts.findViewById(R.id.message_layout));
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity history = Robolectric.buildActivity(EnterpriseMessageHistoryActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The history lists the commenter 李四 and the comment 产品很棒.
        AccountScreens.await(() -> "李四".equals(AccountScreens.text(list, R.id.name)) && "产品很棒".equals(AccountScreens.text(list, R.id.content)));
    }
}

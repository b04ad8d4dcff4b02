/*
 * Drives ReleaseInfoActivity under Robolectric against the environment that TribesTestEnv.start
 * sets up, always for tribe "1". Each form is built from an Intent whose "type" extra is a string
 * resource id and whose "tribe_id" is "1". The @Before method opens an announcement form that most
 * tests use, while the draft tests build their own activity-type forms. Outcomes are read from the
 * last toast, or from a second screen (the announcement list or a reopened form) that the test
 * polls until the expected text appears. The cover picker gets its file through the
 * "picture.selector.file" system property, which is JVM-wide and so is cleared in a finally block.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.activity.management.AnnouncementsManagementListActivity;
import com.dorrivel.tribes_module.ui.view.editor.RichEditor;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Publishing an announcement checks title, then content, then cover, and names the first one missing; an activity keeps a draft. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseInfoTest {
    /**
     * The announcement form that open() builds before each test; the draft tests leave it
     * untouched and work on forms of their own.
     */
    private ReleaseInfoActivity activity;

    @Before
    public void open() throws Exception {
        // The environment is started before any activity is built, so the form built below loads
        // against it.
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        // "type" carries the resource id R.string.release_announcement, not text; the validation
        // toasts the tests expect are the announcement wording, such as 请输入公告标题.
        Intent intent = new Intent(app, ReleaseInfoActivity.class).putExtra("type", R.string.release_announcement)
                .putExtra("tribe_id", "1");
        // setup() takes the activity through create, start and resume, so its views can be looked
        // up right away.
        activity = Robolectric.buildActivity(ReleaseInfoActivity.class, intent).setup().get();
    }

    /**
     * Taps release and returns the last toast, so callers compare a single message; used inside
     * await, each poll taps again until the expected toast shows.
     */
    private String submit() {
        AccountScreens.click(activity.findViewById(R.id.release_button));
        return AccountScreens.lastToast();
    }

    @Test
    public void announcementIsPublishedAndListed() throws Exception {
        // A few bytes are written to a temp .png file, which the cover picker returns once its
        // path is in the system property.
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        System.setProperty("picture.selector.file", cover.getPath());
        try {
            ((EditText) activity.findViewById(R.id.title_name)).setText("年会通知");
            ((RichEditor) activity.findViewById(R.id.editor)).setHtml("<p>周五晚七点</p>");
            // With the property set, tapping the cover picks the temp file;
            // missingCoverIsNamedLast shows that leaving this out yields the 公告封面图 toast.
            AccountScreens.click(activity.findViewById(R.id.cover_img));
            // 接收人员: the picker lists the tribe's members; the one tapped comes back to the form
            AccountScreens.click(activity.findViewById(R.id.reception_staff));
            // The Intent the form started for the member picker; it builds the picker and is
            // passed back in receiveResult so the result answers that request.
            Intent pick = AccountScreens.awaitStarted();
            Activity picker = Robolectric.buildActivity(ReceiveAnnouncementSelectListActivity.class, pick).setup().get();
            RecyclerView rows = picker.findViewById(R.id.recyclerView);
            // Rows load asynchronously, so the test waits for 李四 before scanning; only children
            // that are laid out are scanned.
            AccountScreens.await(() -> AccountScreens.texts(rows).contains("李四"));
            // Every laid-out row whose texts contain 李四 is tapped, which selects that member.
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (AccountScreens.texts(rows.getChildAt(i)).contains("李四")) AccountScreens.click(rows.getChildAt(i));
            }
            AccountScreens.click(picker.findViewById(R.id.confirm));
            // Robolectric does not hand a finished activity's result to another built activity by
            // itself, so the picker's result Intent is delivered to the form by hand.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            // One member chosen, so the count reads 已选择1人.
            assertEquals("已选择1人", AccountScreens.text(activity.getWindow().getDecorView(), R.id.member_num));
            // submit() sits inside await, so release is tapped again on each poll until 发布成功 comes
            // back.
            AccountScreens.await(() -> "发布成功".equals(submit()));
        } finally {
            // Cleared even when a step fails, so later tests in the same JVM see no picker file.
            System.clearProperty("picture.selector.file");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnouncementsManagementListActivity.class).putExtra("tribe_id", "1");
        // A fresh list for the same tribe is opened; the new announcement must appear there with
        // its title, not only on the form.
        Activity list = Robolectric.buildActivity(AnnouncementsManagementListActivity.class, intent).setup().get();
        AccountScreens.await(() -> "年会通知".equals(AccountScreens.text(list.getWindow().getDecorView(), R.id.title)));
    }

    /** A new activity left with a title is saved as the tribe's draft on the server and fills the form when reopened. */
    @Test
    public void activityDraftComesBackOnReopening() throws Exception {
        Intent intent = saveActivityDraft();
        // The same Intent as the saved form, so this one opens as the same type and tribe and must
        // fill its title from the draft.
        ReleaseInfoActivity second = Robolectric.buildActivity(ReleaseInfoActivity.class, intent).setup().get();
        AccountScreens.await(() -> "秋季联谊会".equals(AccountScreens.text(second.getWindow().getDecorView(), R.id.title_name)));
    }

    /** Going back from an announcement leaves the tribe's activity draft alone. */
    @Test
    public void backOnAnAnnouncementKeepsTheActivityDraft() throws Exception {
        Intent intent = saveActivityDraft();
        Intent announcement = new Intent(RuntimeEnvironment.getApplication(), ReleaseInfoActivity.class)
                .putExtra("type", R.string.release_announcement).putExtra("tribe_id", "1");
        // An announcement form for the same tribe is opened and left through back; the activity
        // draft must survive this.
        ReleaseInfoActivity other = Robolectric.buildActivity(ReleaseInfoActivity.class, announcement).setup().get();
        other.onBackPressed();
        AccountScreens.await(other::isFinishing);
        // A fixed pause after finishing lets whatever back set off complete before the draft is
        // read again, so the check cannot pass too early.
        Thread.sleep(300);
        ReleaseInfoActivity second = Robolectric.buildActivity(ReleaseInfoActivity.class, intent).setup().get();
        AccountScreens.await(() -> "秋季联谊会".equals(AccountScreens.text(second.getWindow().getDecorView(), R.id.title_name)));
    }

    /** A new activity left with a title is saved as the tribe's draft on the server. */
    private Intent saveActivityDraft() throws Exception {
        // An activity-type form (R.string.release_activities) for tribe "1"; the Intent is
        // returned so callers reopen exactly this form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseInfoActivity.class)
                .putExtra("type", R.string.release_activities).putExtra("tribe_id", "1");
        ReleaseInfoActivity first = Robolectric.buildActivity(ReleaseInfoActivity.class, intent).setup().get();
        ((EditText) first.findViewById(R.id.title_name)).setText("秋季联谊会");
        // Back on a form with a title brings up a dialog; tapping 保存 saves the draft, and the
        // await holds until the form finishes.
        first.onBackPressed();
        AccountScreens.click(AccountScreens.latestDialog(), "保存");
        AccountScreens.await(first::isFinishing);
        return intent;
    }

    @Test
    public void missingTitleIsNamedFirst() {
        // Nothing is filled in, so the title, checked first, is the one named.
        assertEquals("请输入公告标题", submit());
    }

    @Test
    public void missingCoverIsNamedLast() {
        ((EditText) activity.findViewById(R.id.title_name)).setText("年会通知");
        ((RichEditor) activity.findViewById(R.id.editor)).setHtml("<p>周五晚七点</p>");
        // Title and content are set but no cover is picked, so the cover check, last in order, is
        // the one that fails.
        assertEquals("公告封面图", submit());
    }
}

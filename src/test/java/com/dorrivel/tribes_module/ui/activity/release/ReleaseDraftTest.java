/*
 * Drives the post editor for tribe 1 along three paths. Leaving with text and choosing save keeps
 * a draft that a reopened editor shows. A published post shows up in the tribe feed. Publishing
 * without a tribe is refused. open builds the editor with the image-text type and EXTRA_OPEN_DRAFT
 * set, and app is filled in by the @Before step.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

/** Publishing a post: the text left on back is kept as a draft in the Room database and comes back on reopening. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseDraftTest {
    private Application app;

    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
    }

    private ReleaseDynamicsActivity open() {
        Intent intent = new Intent(app, ReleaseDynamicsActivity.class).putExtra("tribe_id", "1")
                .putExtra("type", R.string.dynamics_image_text).putExtra("EXTRA_OPEN_DRAFT", true);
        return Robolectric.buildActivity(ReleaseDynamicsActivity.class, intent).setup().get();
    }

    @Test
    public void savedDraftIsRestored() throws Exception {
        ReleaseDynamicsActivity first = open();
        ((EditText) first.findViewById(R.id.release_edit)).setText("周末商会聚餐");
        // onBackPressed is called directly; the test expects a dialog rather than an immediate
        // close, and presses its button labelled save.
        first.onBackPressed();
        AccountScreens.click(AccountScreens.labelled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
        AccountScreens.await(first::isFinishing);
        // A short pause after the first editor finishes, before a new one is built to read the
        // draft back.
        Thread.sleep(300);
        ReleaseDynamicsActivity second = open();
        EditText edit = second.findViewById(R.id.release_edit);
        // Any text is awaited first and then compared exactly, so a wrong draft fails with its
        // text instead of a timeout.
        AccountScreens.await(() -> edit.getText().length() > 0);
        assertEquals("周末商会聚餐", edit.getText().toString());
    }

    @Test
    public void publishedPostReachesTheFeed() throws Exception {
        ReleaseDynamicsActivity activity = open();
        // Publishing waits until the tribe field shows the tribe name, so the post is sent with a
        // tribe chosen.
        AccountScreens.await(() -> "深圳外贸商会".equals(AccountScreens.text(activity.getWindow().getDecorView(), R.id.release_tribe_list)));
        ((EditText) activity.findViewById(R.id.release_edit)).setText("周末商会聚餐");
        AccountScreens.click(activity.findViewById(R.id.release_button));
        AccountScreens.await(activity::isFinishing);
        // The post is looked for in the detail_content of a newly built feed screen for the same
        // tribe.
        Intent feed = new Intent(app, AllFallCircleDynamicsActivity.class).putExtra("type", 1).putExtra("tribe_id", "1");
        RecyclerView list = Robolectric.buildActivity(AllFallCircleDynamicsActivity.class, feed).setup().get().findViewById(R.id.recyclerView);
        AccountScreens.await(() -> "周末商会聚餐".equals(AccountScreens.text(list, R.id.detail_content)));
    }

    @Test
    public void postWithoutATribeIsRefused() {
        // No tribe_id extra is given, so the editor has no tribe when publishing.
        Intent intent = new Intent(app, ReleaseDynamicsActivity.class).putExtra("type", R.string.dynamics_image_text);
        ReleaseDynamicsActivity activity = Robolectric.buildActivity(ReleaseDynamicsActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.release_edit)).setText("周末商会聚餐");
        AccountScreens.click(activity.findViewById(R.id.release_button));
        // No await is used, so the refusal toast must already be set when click returns.
        assertEquals("请选择部落", AccountScreens.lastToast());
    }
}

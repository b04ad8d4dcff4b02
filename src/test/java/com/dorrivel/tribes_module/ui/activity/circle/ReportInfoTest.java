/*
 * Opens the report screen for a topic and checks both outcomes of its send button: with no reason
 * checked the screen stays open, and with the second reason checked it finishes and shows a
 * success toast. The @Before step fills the activity and reasons fields and waits until the list
 * has rows, so each test starts with reasons it can click.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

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

/** Reporting a topic: a reason must be picked; the report is sent and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ReportInfoTest {
    private Activity activity;
    private RecyclerView reasons;

    @Before
    public void open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        Intent intent = new Intent(app, ReportInfoActivity.class).putExtra("tribe_id", "1").putExtra("topic_id", "1");
        activity = Robolectric.buildActivity(ReportInfoActivity.class, intent).setup().get();
        reasons = activity.findViewById(R.id.recyclerView);
        // chosenReasonIsSent uses child index 1, and ViewGroup.getChildAt returns null for an
        // index past the last child, so that test needs at least two rows.
        AccountScreens.await(() -> reasons.getChildCount() > 0);
    }

    @Test
    public void nothingIsSentWithoutAReason() throws Exception {
        AccountScreens.click(activity.findViewById(R.id.report_btn));
        // A negative outcome cannot be waited for, so a fixed pause gives any send a chance to run
        // before checking that the screen is still open.
        Thread.sleep(300);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void chosenReasonIsSent() throws Exception {
        AccountScreens.click(reasons.getChildAt(1));
        // The row, not the CheckBox, is clicked, and the test waits for the row's CheckBox to
        // become checked before pressing send.
        AccountScreens.await(() -> ((CheckBox) reasons.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        AccountScreens.click(activity.findViewById(R.id.report_btn));
        AccountScreens.await(activity::isFinishing);
        assertEquals("举报成功", AccountScreens.lastToast());
    }
}

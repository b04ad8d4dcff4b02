/*
 * Opens the tribe selector with a stored two-tribe list and checks its confirm button. After
 * select-all, confirm sets RESULT_OK, finishes the screen and writes the list back with every
 * tribe chosen. With nothing chosen, it shows a toast and stays open. open seeds SharedPrefs and
 * starts the environment before building the activity.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import static org.robolectric.Shadows.shadowOf;

/** Forwarding: the tribe selector, opened as the release screen opens it, returns the tribes picked with select-all. */
@RunWith(RobolectricTestRunner.class)
public class ForwardTopicTest {
    /**
     * Taken once per test instance; each test still calls open, which starts the environment
     * again.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opened as ReleaseDynamicsActivity opens it: list in SharedPrefs "tribe_list", flag 2 = given tribe starts checked. */
    private TribeSelectActivity open(String tribeId) throws Exception {
        TribesTestEnv.start(app);
        // Both entries carry only id and name; after select-all the saved JSON is expected to
        // still include the second id.
        SharedPrefs.getDefault(app).putString("tribe_list", "[{\"id\":\"1\",\"name\":\"A\"},{\"id\":\"2\",\"name\":\"B\"}]");
        Intent intent = new Intent(app, TribeSelectActivity.class).putExtra("tribe_id", tribeId)
                .putExtra("title", "发布话题").putExtra(ReleaseDynamicsActivity.EXTRA_TRIBE_KEY, 2);
        return Robolectric.buildActivity(TribeSelectActivity.class, intent).setup().get();
    }

    @Test
    public void selectAllThenConfirmReturnsCheckedTribes() throws Exception {
        TribeSelectActivity activity = open("1");
        AccountScreens.click(activity.findViewById(R.id.all_select));
        AccountScreens.click(activity.findViewById(R.id.select_btn));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        String saved = SharedPrefs.getDefault(app).getString("tribe_list", "");
        // The second tribe's id must still be in the saved JSON and the literal false must not
        // appear anywhere in it; the saved string is the failure message, so a failure prints it.
        assertTrue(saved, saved.contains("\"id\":\"2\"") && !saved.contains("false"));
    }

    @Test
    public void confirmWithNoneCheckedStays() throws Exception {
        // With a null tribe id there is no given tribe to start checked, so nothing is checked
        // when confirm is pressed.
        TribeSelectActivity activity = open(null);
        AccountScreens.click(activity.findViewById(R.id.select_btn));
        assertEquals("至少选择一个部落发布", AccountScreens.lastToast());
        assertFalse(activity.isFinishing());
    }
}

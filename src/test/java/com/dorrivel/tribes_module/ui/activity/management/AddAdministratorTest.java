/*
 * Walks the whole add-administrator flow: the administrator list shows the current administrator,
 * the add button starts the picker, confirming with nobody chosen is refused, a member is tapped
 * and confirmed, and a rebuilt list shows both administrators. shows scans only the rows currently
 * attached to a RecyclerView, so every check depends on those rows being laid out.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** From the administrator list the manager picks an ordinary member and makes them an administrator. */
@RunWith(RobolectricTestRunner.class)
public class AddAdministratorTest {

    /**
     * Returns true when any attached row has an administrator_name TextView whose text equals name
     * exactly; rows without that view are skipped, and an empty list returns false.
     */
    private static boolean shows(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.administrator_name);
            if (t != null && name.equals(t.getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void memberBecomesAdministrator() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        Intent intent = new Intent(app, TribalAdministratorListActivity.class).putExtra("tribe_id", "1");
        Activity admins = Robolectric.buildActivity(TribalAdministratorListActivity.class, intent).setup().get();
        RecyclerView adminRows = admins.findViewById(R.id.recyclerView);
        AccountScreens.await(() -> shows(adminRows, "张三"));
        AccountScreens.click(admins.findViewById(R.id.add_administrators));
        // Robolectric records a started activity but does not launch it, so the captured intent is
        // used to build the picker by hand.
        Intent add = shadowOf(app).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(AddAdministratorActivity.class, add).setup().get();
        AccountScreens.click(picker.findViewById(R.id.confirm_add));
        // The confirm press opens a dialog and its OK button is pressed before the refusal toast
        // is expected.
        AccountScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("请选择成员", AccountScreens.lastToast());
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        // The picker has to list the ordinary member and leave out the existing administrator.
        AccountScreens.await(() -> shows(rows, "李四") && !shows(rows, "张三"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are matched by name rather than position, and every matching row is clicked.
            if ("李四".equals(AccountScreens.text(rows.getChildAt(i), R.id.administrator_name))) AccountScreens.click(rows.getChildAt(i));
        }
        // A fixed pause after the selection, with no condition to wait on, before the second
        // confirm.
        Thread.sleep(600);
        AccountScreens.click(picker.findViewById(R.id.confirm_add));
        AccountScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Success is read from the result code Robolectric records when the picker calls
        // setResult.
        AccountScreens.await(() -> shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        assertEquals("设置成功", AccountScreens.lastToast());
        // The same intent builds a new list screen, so both names must come from freshly loaded
        // data, not from the first screen's views.
        Activity again = Robolectric.buildActivity(TribalAdministratorListActivity.class, intent).setup().get();
        RecyclerView againRows = again.findViewById(R.id.recyclerView);
        AccountScreens.await(() -> shows(againRows, "李四") && shows(againRows, "张三"));
    }
}

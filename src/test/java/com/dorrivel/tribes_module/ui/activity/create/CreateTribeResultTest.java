/*
 * Opens the result screen for a rejected tribe, checks its status and reason text, then presses
 * restart and inspects the intent it started. That intent must target the creation activity and
 * carry the tribe as a Parcelable under create_tribe_info, and the result screen must be
 * finishing.
 */
package com.dorrivel.tribes_module.ui.activity.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.tribe.CreateEditTribeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A rejected tribe's result screen shows the refusal and reopens the creation form filled with the tribe. */
@RunWith(RobolectricTestRunner.class)
public class CreateTribeResultTest {

    @Test
    public void rejectedTribeIsEditedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        Intent intent = new Intent(app, CreateTribeResultActivity.class).putExtra("type", 1).putExtra("tribe_id", "1");
        Activity result = Robolectric.buildActivity(CreateTribeResultActivity.class, intent).setup().get();
        // The status is checked at once, while the reason line is awaited and only its fixed
        // prefix compared, so the reason text after it may vary.
        assertEquals("审核不通过", AccountScreens.text(result.getWindow().getDecorView(), R.id.result));
        AccountScreens.await(() -> AccountScreens.text(result.getWindow().getDecorView(), R.id.err_text).startsWith("不通过原因："));
        AccountScreens.click(result.findViewById(R.id.restart_btn));
        // Takes the next intent Robolectric recorded as started from the application, which is the
        // one fired by the restart click.
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateTribeActivity.class.getName(), edit.getComponent().getClassName());
        // The class loader must be set before getParcelableExtra so the extras can be unmarshalled
        // into CreateEditTribeInfo; without it the lookup can fail to find the class.
        edit.setExtrasClassLoader(CreateEditTribeInfo.class.getClassLoader());
        assertEquals("深圳外贸商会", ((CreateEditTribeInfo) edit.getParcelableExtra("create_tribe_info")).name);
        assertTrue(result.isFinishing());
    }
}

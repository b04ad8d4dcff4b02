/*
 * Drives the first step of tribe creation by typing a name and pressing next, then checks three
 * outcomes: a free name moves on to the logo step and is stored in the activity's tribe info, a
 * taken name raises a toast and leaves no logo view, and a blank name is refused. submit is the
 * shared entry point for all three tests.
 */
package com.dorrivel.tribes_module.ui.activity.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Creating a tribe starts with its name: the server checks it is free before the logo step opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateTribeNameTest {
    private CreateTribeActivity activity;

    @Before
    public void open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        activity = Robolectric.buildActivity(CreateTribeActivity.class, new Intent(app, CreateTribeActivity.class)).setup().get();
    }

    private void submit(String name) {
        ((EditText) activity.findViewById(R.id.edit_tribe_name)).setText(name);
        AccountScreens.click(activity.findViewById(R.id.one_next_btn));
    }

    @Test
    public void freeNameOpensTheLogoStep() throws Exception {
        submit("西安电子商会");
        // The appearance of the tribe_img view is the sign that the next step opened;
        // takenNameIsRefused asserts the same view is still null.
        AccountScreens.await(() -> activity.findViewById(R.id.tribe_img) != null);
        assertEquals("西安电子商会", activity.getTribeInfo().name);
    }

    @Test
    public void takenNameIsRefused() throws Exception {
        submit("深圳外贸商会");
        AccountScreens.await(() -> "部落名称已经存在".equals(AccountScreens.lastToast()));
        assertNull(activity.findViewById(R.id.tribe_img));
    }

    @Test
    public void emptyNameIsRefused() {
        // Whitespace only; no await follows the click, so the refusal toast must already be set
        // when click returns.
        submit("  ");
        assertEquals("请填写部落名称", AccountScreens.lastToast());
    }
}

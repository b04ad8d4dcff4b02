/*
 * Checks two JavaScript bridge calls on a bare host activity. BaseJsInterface.gotoUserInfo takes a
 * JSON argument and starts the personal homepage, passing customer_id as tribal_user_id.
 * PayJsInterface.setPackageId sets an OK result carrying the id and finishes the activity. A new
 * host is built before each test.
 */
package com.dorrivel.iacu.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.activity.tribes.PersonalHomepageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * What the web pages' JavaScript calls do in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class JsInterfaceTest {

    /**
     * The host is a minimal BaseActivity. It borrows the wx_entry layout and leaves init and
     * initEvent empty, so the bridge runs inside an activity with nothing else going on.
     */
    public static class HostActivity extends BaseActivity {
        @Override
        public int getLayoutRes() {
            return R.layout.wx_entry;
        }

        @Override
        public void init(Bundle savedInstanceState) {
        }

        @Override
        public void initEvent() {
        }
    }

    private HostActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @Test
    public void gotoUserInfoOpensThatPersonsHomepage() {
        // The bridge method is called directly as plain Java, with no WebView; the argument is the
        // JSON text a page would pass.
        new BaseJsInterface(activity).gotoUserInfo("{\"customer_id\":\"7\"}");

        // getNextStartedActivity returns the intent recorded by startActivity, or null if nothing
        // was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalHomepageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("tribal_user_id"));
    }

    @Test
    public void setPackageIdReturnsTheTagAndCloses() {
        new PayJsInterface(activity).setPackageId("pkg-9");

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The id comes back unchanged under the extra named tag.
        assertEquals("pkg-9", shadow.getResultIntent().getStringExtra("tag"));
        assertTrue(activity.isFinishing());
    }
}

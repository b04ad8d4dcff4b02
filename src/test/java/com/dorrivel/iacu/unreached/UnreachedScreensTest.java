/*
 * Drives four screens in Robolectric and checks only what each one visibly does: which views are
 * shown, whether the screen finishes, a preference flag, a started service and a started activity.
 * Every test first runs MallScreens.start() and then opens its screen through MallScreens.open
 * with an empty intent. The results are read back from the application's preferences and from
 * Robolectric's queues of started services and activities.
 */
package com.dorrivel.iacu.unreached;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.socket.SocketService;
import com.dorrivel.iacu.ui.activity.main.ExistDialogActivity;
import com.dorrivel.iacu.ui.activity.main.TranslucentActivity;
import com.dorrivel.iacu.ui.activity.guide.EventWebActivity;
import com.dorrivel.iacu.ui.activity.verification.RealNameAuthenticationActivity;
import com.dorrivel.iacu.ui.activity.verification.VerificationActivity;
import com.dorrivel.iacu.ui.fragment.main.ActivityFragment;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens nothing in the app opens yet: real-name form, forced-logout dialog, socket starter, activity pop-up. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void realNameFormSwitchesBetweenBankCardAndIdCard() {
        RealNameAuthenticationActivity form = MallScreens.open(RealNameAuthenticationActivity.class, new Intent());
        // The form is opened with no extras, and its toolbar is expected to be hidden.
        assertEquals(View.GONE, form.findViewById(R.id.toolbar).getVisibility());
        // Choosing the ID card must show the ID-card group and hide the bank-card group, so
        // exactly one of the two is visible.
        form.findViewById(R.id.id_card_btn).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.id_card_group).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.bank_card_group).getVisibility());
        // The screen's own back view finishes the activity; it does not just hide the form.
        form.findViewById(R.id.back).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void forcedLogoutDialogClearsTheFlagAndIgnoresBack() {
        SharedPrefs.getDefault(RuntimeEnvironment.getApplication()).putBoolean("logout_dialog", true);
        ExistDialogActivity dialog = MallScreens.open(ExistDialogActivity.class, new Intent());
        assertFalse(SharedPrefs.getDefault(RuntimeEnvironment.getApplication()).getBoolean("logout_dialog", true));
        // Back is called directly. The dialog must stay open, and its confirm button stays on
        // screen as the only way out.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        assertTrue(dialog.findViewById(R.id.confirm).isShown());
    }

    @Test
    public void translucentScreenStartsTheSocketServiceAndCloses() {
        // The screen finishes during its own start-up, since isFinishing is checked straight after
        // opening with nothing else run.
        TranslucentActivity screen = MallScreens.open(TranslucentActivity.class, new Intent());
        assertTrue(screen.isFinishing());
        // getNextStartedService pops the first service intent recorded on the application, and
        // that intent must name SocketService.
        assertEquals(SocketService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void activityPopupOpensTheEventPageAndCloses() {
        VerificationActivity host = MallScreens.open(VerificationActivity.class, new Intent());
        // The arguments are the event URL template, the event name and the image path. The name is
        // later expected back as the event_name extra.
        ActivityFragment popup = ActivityFragment.newInstance("${base}/h5/event", "年会", "img/ff5722/event.png");
        popup.show(host.getSupportFragmentManager(), "");
        // Idling the main looper runs the posted fragment transaction, so the popup's view exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The count-down label is read before any tick is asserted, so it holds its starting 5s
        // text.
        assertEquals("跳过\n5s", ((TextView) popup.getView().findViewById(R.id.count_down)).getText().toString());
        popup.getView().findViewById(R.id.go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent event = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EventWebActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("年会", event.getStringExtra("event_name"));
        // After launching the event page, the popup has removed itself from the host.
        assertFalse(popup.isAdded());
    }
}

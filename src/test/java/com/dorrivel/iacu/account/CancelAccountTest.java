/*
 * Robolectric tests of account deletion against a fresh AccountScreens server. instructions()
 * opens the instructions screen, sets the agreement box and presses the button, and what follows
 * depends on the account. Account 1003 gets a balance dialog, 1001 gets an unfinished-order
 * dialog, and unaccepted rules only give a toast. The full path goes on to the validation screen
 * and submits the SMS code. It then asks the user API whether the phone is unregistered and runs
 * the main looper three seconds ahead until the login screen opens with the logout flag.
 */
package com.dorrivel.iacu.account;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.latestDialog;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.login.LoginActivity;
import com.dorrivel.iacu.ui.activity.users.CancelAccountInstructionsActivity;
import com.dorrivel.iacu.ui.activity.users.CancelAccountValidationActivity;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.testsupport.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Deleting the account: the instructions' checks, the balance warning, the SMS code and the logout. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AccountScreens.freshServer();
    }

    /**
     * Returns right after the click. Callers wait for the dialog or toast that the click leads to.
     */
    private AppCompatActivity instructions(boolean agreed) {
        AppCompatActivity screen = Robolectric.buildActivity(CancelAccountInstructionsActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(agreed);
        screen.findViewById(R.id.btn_cancel).performClick();
        return screen;
    }

    @Test
    public void accountIsDeletedWithTheSmsCodeAndLoginOpens() throws Exception {
        AccountScreens.loggedIn("1003", "13800000003");
        instructions(true);
        // Waits until a dialog exists and lists account 1003's cash wallet as 0.00.
        await(() -> ShadowDialog.getLatestDialog() != null && texts(latestDialog()).contains("现金钱包：0.00"));
        // Continuing past the balance warning starts the validation screen.
        click(latestDialog(), "仍要注销");
        Intent next = awaitStarted();
        assertEquals(CancelAccountValidationActivity.class.getName(), next.getComponent().getClassName());

        AppCompatActivity validation = Robolectric.buildActivity(CancelAccountValidationActivity.class, next).setup().get();
        // The phone is masked, keeping its first three and last four digits: 13800000003 becomes
        // 138****0003.
        assertEquals("138****0003", ((TextView) validation.findViewById(R.id.tv_mobile)).getText().toString());
        validation.findViewById(R.id.get_auth_code).performClick();
        awaitToast("发送验证码成功");
        ((EditText) validation.findViewById(R.id.auth_code)).setText("333333");
        validation.findViewById(R.id.submit).performClick();
        // Polls the server until isUnregistered is "1" for this phone and code, so the deletion is
        // confirmed on the server rather than on the screen.
        await(() -> "1".equals(UserApiHolder.getUserApi().verdictMobile("{\"mobile\":\"13800000003\",\"mobile_vertify\":\"333333\"}")
                .blockingFirst().data.isUnregistered));
        // Moves the main looper three seconds ahead so that the work still waiting after the
        // deletion runs and starts the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent login = awaitStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // With false as the default, a missing logout extra fails the check.
        assertTrue(login.getBooleanExtra("login_logout", false));
    }

    @Test
    public void unfinishedOrderStopsTheDeletion() throws Exception {
        AccountScreens.loggedIn("1001", "13800000001");
        instructions(true);
        await(() -> ShadowDialog.getLatestDialog() != null && texts(latestDialog()).contains("您的账户有未完成订单"));
        // Nothing was started, so the order dialog ends the flow on the instructions screen.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void rulesMustBeAccepted() {
        AccountScreens.loggedIn("1003", "13800000003");
        instructions(false);
        // Unaccepted rules only raise this toast, and no dialog is shown.
        assertEquals("请勾选并同意以上规则", AccountScreens.lastToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}

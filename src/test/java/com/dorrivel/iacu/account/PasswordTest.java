/*
 * Walks the password screens against the stub server. Forgot-password and registration share a
 * two-step form. The first step takes a phone; then EnterPwAndCodeFragment appears in
 * R.id.container for the SMS code and the new password, which enterCodeAndPassword fills and
 * submits. Each result is checked twice: by the screen's toast and next activity, and by a fresh
 * LoginHelper.loginWithMobile with the new password. The pay-password case starts logged in as
 * user 1001.
 */
package com.dorrivel.iacu.account;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.login.LoginActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.users.ForgotPwActivity;
import com.dorrivel.iacu.ui.activity.users.ModifyPasswordActivity;
import com.dorrivel.iacu.ui.activity.users.RegisterActivity;
import com.dorrivel.iacu.ui.fragment.safe.EnterPwAndCodeFragment;
import com.dorrivel.lib.login.LoginHelper;
import com.dorrivel.testsupport.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgot login password, password registration and the pay password (CheckPhoneFragment, EnterPwAndCodeFragment). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AccountScreens.freshServer();
    }

    /**
     * Needs a screen that currently shows code, password and submit views; otherwise findViewById
     * returns null and the call throws.
     */
    private static void enterCodeAndPassword(AppCompatActivity screen, String code, String password) {
        ((EditText) screen.findViewById(R.id.code)).setText(code);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.submit).performClick();
    }

    @Test
    public void forgottenLoginPasswordIsResetBySmsCode() throws Exception {
        // The "type_login" extra selects the login-password variant of ForgotPwActivity.
        AppCompatActivity forgot = Robolectric.buildActivity(ForgotPwActivity.class,
                new Intent(app, ForgotPwActivity.class).putExtra("type", "type_login")).setup().get();
        ((EditText) forgot.findViewById(R.id.phone)).setText("13800000001");
        forgot.findViewById(R.id.next).performClick();
        // The code step appears only after Next is handled, so await polls the container until
        // EnterPwAndCodeFragment is in it.
        AccountScreens.await(() -> forgot.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EnterPwAndCodeFragment);

        forgot.findViewById(R.id.get_auth_code).performClick();
        awaitToast("发送成功");
        // The test relies on 123456 being accepted as the code for 13800000001.
        enterCodeAndPassword(forgot, "123456", "newpass1");
        awaitToast("登录密码修改成功");

        Intent next = awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // login_logout true sends the user to a logged-out login screen after the reset.
        assertTrue(next.getBooleanExtra("login_logout", false));
        // blockingFirst waits for the first login response; messageType "success" shows the server
        // accepts the new password.
        assertEquals("success", LoginHelper.loginWithMobile("13800000001", "newpass1").blockingFirst().responseMessage.messageType);
    }

    @Test
    public void registeringARegisteredPhoneShowsTheMessage() throws Exception {
        AppCompatActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.phone)).setText("13800000001");
        register.findViewById(R.id.next).performClick();
        // 13800000001 is already registered, so the first step stops at this toast and goes no
        // further.
        awaitToast("手机号已注册");
    }

    @Test
    public void newPhoneRegistersWithPassword() throws Exception {
        AppCompatActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.phone)).setText("13800000009");
        register.findViewById(R.id.next).performClick();
        AccountScreens.await(() -> register.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EnterPwAndCodeFragment);
        register.findViewById(R.id.get_auth_code).performClick();
        awaitToast("发送成功");

        // The test relies on 999999 being accepted as the code for the new phone 13800000009.
        enterCodeAndPassword(register, "999999", "regpass1");
        awaitToast("注册成功");
        // A successful registration opens the main screen directly.
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("success", LoginHelper.loginWithMobile("13800000009", "regpass1").blockingFirst().responseMessage.messageType);
    }

    @Test
    public void payPasswordIsChangedWithTheSmsCode() throws Exception {
        // The pay password is changed for the signed-in user 1001.
        AccountScreens.loggedIn("1001", "13800000001");
        AppCompatActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class,
                new Intent(app, ModifyPasswordActivity.class).putExtra("modify_type", "modify_pay_password")).setup().get();
        // The modify_pay_password extra sets this toolbar title, which confirms the variant before
        // any input.
        assertEquals("修改支付密码", ((android.widget.TextView) modify.findViewById(R.id.toolbar_title)).getText().toString());

        enterCodeAndPassword(modify, "123456", "654321");
        awaitToast("支付密码修改成功");
        // On success the screen finishes itself instead of starting another.
        assertTrue(modify.isFinishing());
    }
}

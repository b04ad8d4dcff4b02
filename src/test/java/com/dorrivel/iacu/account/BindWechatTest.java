/*
 * Robolectric tests of WeChat binding against a fresh AccountScreens server. SafeAccountActivity
 * loads the binding state and opens BindActivity with the is_bind and mobile extras, and
 * BindActivity's title and texts follow those extras. WeChat's authorization answer sent to
 * WXEntryActivity binds the logged-in account, or closes that screen when the code is refused. The
 * unbinding test walks through BindActivity's steps by waiting for each step's views, then checks
 * the server directly.
 */
package com.dorrivel.iacu.account;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.ui.activity.users.BindActivity;
import com.dorrivel.iacu.ui.activity.users.SafeAccountActivity;
import com.dorrivel.iacu.wxapi.WXEntryActivity;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.testsupport.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** SafeAccountActivity and BindActivity (BindStep1/2/3): the WeChat binding state, binding and unbinding. */
@RunWith(RobolectricTestRunner.class)
public class BindWechatTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AccountScreens.freshServer();
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
    }

    /**
     * Reads a view's current text. The tests poll this through await because the screens fill it
     * in after a server answer.
     */
    private static String text(AppCompatActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void unboundAccountOpensBindingWhichNeedsWechat() throws Exception {
        AccountScreens.loggedIn("1001", "13800000001");
        AppCompatActivity account = Robolectric.buildActivity(SafeAccountActivity.class).setup().get();
        // The binding row is clicked only after the loaded state shows as unbound, so the started
        // intent reflects that state.
        await(() -> "未绑定".equals(text(account, R.id.bind_state)));
        account.findViewById(R.id.rl_bind).performClick();
        Intent intent = awaitStarted();
        assertEquals(BindActivity.class.getName(), intent.getComponent().getClassName());
        // With true as the default, the check also fails when the extra is missing, not only when
        // it is true.
        assertFalse(intent.getBooleanExtra("is_bind", true));
        assertEquals("13800000001", intent.getStringExtra("mobile"));

        AppCompatActivity bind = Robolectric.buildActivity(BindActivity.class, intent).setup().get();
        assertEquals("绑定微信号", text(bind, R.id.title));
        bind.findViewById(R.id.next_step).performClick();
        // The first step stops at the install-WeChat toast, so no WeChat request goes out.
        awaitToast("请先安装微信客户端再进行绑定!");
    }

    @Test
    public void wechatsAnswerBindsTheWechatWithItsNickname() throws Exception {
        AccountScreens.loggedIn("1001", "13800000001");
        ActivityController<SafeAccountActivity> controller = Robolectric.buildActivity(SafeAccountActivity.class).setup();
        AppCompatActivity account = controller.get();
        await(() -> "未绑定".equals(text(account, R.id.bind_state)));
        // Replays WeChat's authorization answer while the account screen is open. With a user
        // logged in, the code binds that account's WeChat and shows 绑定成功.
        Robolectric.buildActivity(WXEntryActivity.class, AccountScreens.wechatAuthAnswer("wxcode-1001")).setup();
        awaitToast("绑定成功");

        // Pausing and resuming makes the screen load the binding state again. Until then it keeps
        // showing 未绑定.
        controller.pause().resume();
        await(() -> "已绑定".equals(text(account, R.id.bind_state)));
        account.findViewById(R.id.rl_bind).performClick();
        AppCompatActivity bind = Robolectric.buildActivity(BindActivity.class, awaitStarted()).setup().get();
        // The text combines the account's phone with the WeChat nickname that the server returned
        // for wxcode-1001.
        assertEquals("当前账号13800000001已绑定微信号张三微信\n解绑后须重新绑定才能使用微信快捷登录", text(bind, R.id.bind_state_txt));
    }

    @Test
    public void wechatsAnswerWithARefusedCodeClosesTheEntryScreen() throws Exception {
        // No login is set up here. The refused code shows the server's error text as a toast, and
        // the entry screen finishes itself.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, AccountScreens.wechatAuthAnswer("wxcode-refused")).setup().get();
        awaitToast("invalid code");
        assertTrue(entry.isFinishing());
    }

    @Test
    public void boundWechatIsUnboundWithTheSmsCode() throws Exception {
        AccountScreens.loggedIn("1004", "13800000004");
        // Starts BindActivity directly with the extras for a bound account: the phone, the WeChat
        // nickname and is_bind set to true.
        Intent intent = new Intent(app, BindActivity.class).putExtra("mobile", "13800000004")
                .putExtra("wechat_nick_name", "王芳微信").putExtra("is_bind", true);
        AppCompatActivity bind = Robolectric.buildActivity(BindActivity.class, intent).setup().get();
        assertEquals("解绑微信号", text(bind, R.id.title));
        bind.findViewById(R.id.next_step).performClick();
        // Each step swaps in a new layout, so the test waits for a view that only that step has:
        // bind_mobile for the SMS step and hang_round for the result.
        await(() -> bind.findViewById(R.id.bind_mobile) != null);

        bind.findViewById(R.id.get_auth_code).performClick();
        awaitToast("发送成功");
        ((EditText) bind.findViewById(R.id.code)).setText("444444");
        bind.findViewById(R.id.next_step).performClick();
        await(() -> bind.findViewById(R.id.hang_round) != null);

        assertEquals("手机号13800000004已解除绑定微信号", text(bind, R.id.bind_state_txt));
        // Asks the server directly, so the unbinding is confirmed beyond the screen's own text.
        assertEquals("未绑定", RetrofitFactory.createService(UserService.class).checkBinding().blockingFirst().data.wechatAccount);
    }
}

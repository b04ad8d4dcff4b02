package com.dorrivel.iacu.account;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.wechat.WxUserInfo;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.mine.AffirmActivity;
import com.dorrivel.lib.bean.VerdictMobileBean;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.testsupport.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AffirmActivity: a phone without a real name confirms the name, is registered (or bound to WeChat) and enters the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmNameTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AccountScreens.freshServer();
    }

    private Activity open(String isBindWechat) {
        VerdictMobileBean verdict = new VerdictMobileBean();
        verdict.mobile = "13800000003";
        verdict.code = "333333";
        verdict.vertifyConfirmTag = "0";
        verdict.isBindWechat = isBindWechat;
        Intent intent = new Intent(app, AffirmActivity.class).putExtra("verdict_info", verdict).putExtra("type", "type_login");
        return Robolectric.buildActivity(AffirmActivity.class, intent).setup().get();
    }

    @Test
    public void confirmedNameRegistersAndOpensMain() throws Exception {
        Activity affirm = open("1");
        ((EditText) affirm.findViewById(R.id.username)).setText("王五");
        affirm.findViewById(R.id.submit).performClick();

        Intent next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", LoginPrefs.getUserId(app));
        assertEquals("王五", LoginManager.getUserSimpleInfo().userName);
    }

    /** A WeChat login binding a phone that has no name yet: the name confirmed here is the one the 我的 header shows. */
    @Test
    public void nameConfirmedWhileBindingWechatShowsInTheMineHeader() throws Exception {
        VerdictMobileBean verdict = new VerdictMobileBean();
        verdict.mobile = "13800000003";
        verdict.code = "333333";
        verdict.vertifyConfirmTag = "1";
        verdict.isBindWechat = "0";
        WxUserInfo wx = JsonUtil.fromJson("{\"unionid\":\"union-9003\",\"nickname\":\"赵六微信\"}", WxUserInfo.class);
        Intent intent = new Intent(app, AffirmActivity.class).putExtra("verdict_info", verdict).putExtra("type", "type_bind")
                .putExtra("login_wechat_info", wx);
        Activity affirm = Robolectric.buildActivity(AffirmActivity.class, intent).setup().get();
        ((EditText) affirm.findViewById(R.id.username)).setText("赵六");
        affirm.findViewById(R.id.submit).performClick();

        Intent next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", LoginPrefs.getUserId(app));
        View mine = Robolectric.buildActivity(MainActivity.class, next.putExtra("position", 4)).setup().get().getWindow().getDecorView();
        AccountScreens.await(() -> "赵六".equals(AccountScreens.text(mine, R.id.user_name)));
    }

    @Test
    public void latinLettersInTheNameAreRefused() {
        Activity affirm = open("1");
        ((EditText) affirm.findViewById(R.id.username)).setText("Li王");
        affirm.findViewById(R.id.submit).performClick();

        assertEquals("\u59d3\u540d\u53ea\u80fd\u8f93\u5165\u6c49\u5b57", AccountScreens.lastToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** A phone with no WeChat bound is offered WeChat once (no WeChat here), then registers on the next tap. */
    @Test
    public void wechatIsOfferedOnlyOnceForAPhone() throws Exception {
        Activity affirm = open("0");
        ((EditText) affirm.findViewById(R.id.username)).setText("王五");
        affirm.findViewById(R.id.submit).performClick();
        awaitToast("\u8bf7\u5b89\u88c5\u6700\u65b0\u7248\u672c\u7684\u5fae\u4fe1\u5ba2\u6237\u7aef");
        assertNull(shadowOf(app).peekNextStartedActivity());

        affirm.findViewById(R.id.submit).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}

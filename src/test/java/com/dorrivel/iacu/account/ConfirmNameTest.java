package com.dorrivel.iacu.account;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.mine.AffirmActivity;
import com.dorrivel.lib.bean.VerdictMobileBean;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.testsupport.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AffirmActivity: a phone without a real name confirms the name, is registered and enters the main screen. */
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

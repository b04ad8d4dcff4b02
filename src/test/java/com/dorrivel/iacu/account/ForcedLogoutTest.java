/*
 * Follows a server-side kick through to the login screen. setUp resets the router's static init
 * flags and calls BaseApplication's private initRouter by reflection on this test's Application.
 * It then stores credentials for user 1001 in preferences and LoginManager and starts a local
 * PushSocketServer. The test starts SocketService from the intent TranslucentActivity records,
 * waits until the server lists 1001 online, kicks it, and checks the login screen, its dialog and
 * the cleared user. tearDown resets the flags again, because they are static and outlive each
 * test's Application.
 */
package com.dorrivel.iacu.account;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.latestDialog;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.dorrivel.iacu.BaseApplication;
import com.dorrivel.iacu.socket.SocketService;
import com.dorrivel.iacu.ui.activity.login.LoginActivity;
import com.dorrivel.iacu.ui.activity.main.TranslucentActivity;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.stubserver.socket.PushSocketServer;
import com.dorrivel.testsupport.AccountScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The push socket server kicks the signed-in user out, and the app goes back to its login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {
    /**
     * The local push server the service connects to; closed in tearDown.
     */
    private PushSocketServer push;
    /**
     * Assigned only once the test builds the service, so tearDown checks it for null.
     */
    private ServiceController<SocketService> service;

    @Before
    public void setUp() throws Exception {
        Application app = AccountScreens.freshServer();
        // Clears router init state left in the JVM by an earlier test, so initRouter runs again
        // against this test's new Application.
        forgetRouter();
        // initRouter is private, so it is reached by reflection and invoked on the Application
        // from freshServer.
        Method initRouter = BaseApplication.class.getDeclaredMethod("initRouter");
        initRouter.setAccessible(true);
        initRouter.invoke(app);
        // Both the saved preferences and the in-memory LoginInfo carry user 1001 and its
        // credentials. The socket service needs a signed-in user for the push server to list 1001
        // online.
        LoginPrefs.saveCredentialsLogin(app, "1001", "13800000001", "tok-1001", "cred-1001", false);
        LoginManager.setLoginInfo(JsonUtil.fromJson("{\"sessions\":{\"user_id\":\"1001\",\"mobile\":\"13800000001\","
                + "\"login_credentials_code\":\"cred-1001\"}}", LoginInfo.class));
        push = PushSocketServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // The null checks let tearDown run even when setUp or the test stopped part way.
        if (service != null) service.destroy();
        if (push != null) push.close();
        forgetRouter();
    }

    private static void forgetRouter() throws Exception {
        // Both router classes keep a static hasInit field, so setBoolean with a null target sets
        // each one to false.
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        // Also resets the router's LogisticsCenter along with the two flags.
        LogisticsCenter.suspend();
    }

    @Test
    public void kickOutFromThePushServerOpensLoginWithTheKickDialog() throws Exception {
        // TranslucentActivity records a start of SocketService and finishes itself; both are
        // checked before the service is built.
        TranslucentActivity start = Robolectric.buildActivity(TranslucentActivity.class).setup().get();
        Intent started = shadowOf(start.getApplication()).getNextStartedService();
        assertEquals(SocketService.class.getName(), started.getComponent().getClassName());
        assertTrue(start.isFinishing());
        // Robolectric does not run started services, so the service is built from the recorded
        // intent. startCommand gets flags 0 and start id 1.
        service = Robolectric.buildService(SocketService.class, started).create().startCommand(0, 1);

        // The kick is sent only after user 1001 appears among the server's online users; the
        // assert below also requires kickOut to return true.
        await(() -> push.onlineUsers().contains(1001));
        // No activity has been started before the kick, so the login intent awaited below must
        // come from the kick.
        assertNull(shadowOf(start.getApplication()).peekNextStartedActivity());
        assertTrue(push.kickOut(1001));

        Intent login = awaitStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        // The dialog's texts are also the assertion message, so a failure shows what the dialog
        // actually said.
        assertTrue(texts(latestDialog()), texts(latestDialog()).contains("账号已在其他设备登录"));
        // The kick also clears LoginManager's user id.
        assertTrue(LoginManager.getUserSimpleInfo().userId == null);
    }
}

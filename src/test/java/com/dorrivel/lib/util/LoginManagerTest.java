/*
 * Checks that login data written through LoginPrefs.saveAccountLogin and LoginManager.setLoginInfo
 * can be read back without LoginManager's in-memory copy, and that LoginHelper.logout removes it.
 * After each write, forgetCachedLogin sets the private static cachedLoginInfo to null by
 * reflection. Because of that, the getters that follow cannot return the object that was held in
 * memory.
 */
package com.dorrivel.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.bean.UserSimpleInfo;
import com.dorrivel.lib.login.LoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = SimpleApplication.class)
public class LoginManagerTest {

    /** Drops the in-memory copy, as a new process would start without it. */
    private static void forgetCachedLogin() throws Exception {
        // The field is looked up by name, so renaming cachedLoginInfo makes this throw
        // NoSuchFieldException.
        Field cache = LoginManager.class.getDeclaredField("cachedLoginInfo");
        cache.setAccessible(true);
        // The field is static, so the target object passed is null.
        cache.set(null, null);
    }

    @Test
    public void savedLoginReadsBackAndLogoutClearsIt() throws Exception {
        Context context = SimpleApplication.getAppContext();
        LoginInfo info = new LoginInfo();
        info.sessionid = "s-42";
        info.userSimpleInfo = new UserSimpleInfo();
        info.userSimpleInfo.accid = "acc-9";
        LoginPrefs.saveAccountLogin(context, "42", "13800000000", "pw", "token-1", "code", true);
        LoginManager.setLoginInfo(info);
        forgetCachedLogin();

        assertTrue(LoginPrefs.isLogin(context));
        assertEquals("42", LoginPrefs.getUserId(context));
        assertEquals("13800000000", LoginPrefs.getAccount(context));
        // An account-and-password login is stored as login method 0.
        assertEquals(0, LoginPrefs.getLoginMethod(context));
        assertEquals("s-42", LoginManager.getLoginInfo().sessionid);
        assertEquals("acc-9", LoginManager.getLoginInfo().getYunXinId());

        LoginHelper.logout(context);
        forgetCachedLogin();

        assertFalse(LoginPrefs.isLogin(context));
        assertEquals("", LoginPrefs.getUserId(context));
        // After logout, getLoginInfo and getUserSimpleInfo still return objects, and the test
        // dereferences them, but with sessionid and accid null.
        assertNull(LoginManager.getLoginInfo().sessionid);
        assertNull(LoginManager.getUserSimpleInfo().accid);
    }
}

package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import com.dorrivel.iacu.R;
import com.google.android.material.tabs.TabLayout;

import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.port.TribeUserPort;
import com.dorrivel.iacu.ui.activity.activities.SignListActivity;
import com.dorrivel.iacu.ui.activity.invite.TribalInvitationSubmitAuditActivity;
import com.dorrivel.iacu.ui.activity.scan.CodeScanActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesInviteCodeActivity;
import com.quatelio.friend_module.ui.activity.friends.JoinTeamActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.data.PersistentCookieStore;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scanning a QR code (the capture stand-in reads it from scan.result) once the camera is allowed. */
@RunWith(RobolectricTestRunner.class)
public class CodeScanTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("scan.result");
    }

    /**
     * Opens the scanner, which asks for the camera; the user allows it and the code in front of it is decoded.
     * The phone is on silent: the emulated media player cannot play the beep.
     */
    private static void scan(String text) {
        System.setProperty("scan.result", text);
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        CodeScanActivity screen = MallScreens.open(CodeScanActivity.class, new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void scanningAnActivitySignInCodeSignsInAndOpensTheSignList() throws Exception {
        scan(ApiConfig.getSiteUrl() + "Conference/signUp/1");
        awaitToast("签到成功");
        Intent next = awaitStarted();
        assertEquals(SignListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        // 已签到 lists me and the one signed in before; 未签到 the one only signed up
        SignListActivity list = MallScreens.open(SignListActivity.class, next);
        View page = list.getWindow().getDecorView();
        await(() -> texts(page).contains("张三") && texts(page).contains("李四"));
        assertFalse(texts(page).contains("王芳"));
        ((TabLayout) list.findViewById(R.id.sign_tab)).getTabAt(1).select();
        await(() -> texts(page).contains("王芳"));
    }

    /** Another login on this phone: the last one's session cookie goes with its logout. */
    private static void switchUser(String userId, String mobile) {
        PersistentCookieStore.getInstance(RuntimeEnvironment.getApplication()).removeAll();
        AccountScreens.loggedIn(userId, mobile);
    }

    /** The next screen started, past the permission request the scanner starts first. */
    private static Intent nextScreen() throws Exception {
        Intent next = awaitStarted();
        while (next.getComponent() == null) next = awaitStarted();
        return next;
    }

    @Test
    public void scanningAGroupCodeOpensTheJoinScreenOrTheTribe() throws Exception {
        // a group of no tribe that I am not in: the join screen
        scan(ApiConfig.getSiteUrl() + "#/chat/team-team2");
        Intent next = nextScreen();
        assertEquals(JoinTeamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("team2", next.getStringExtra("yunxin_team_id"));
        // the group of my tribe: the tribe's home
        scan(ApiConfig.getSiteUrl() + "#/chat/team-team1");
        next = nextScreen();
        assertEquals(DivisionTribeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("tribal_id"));
    }

    @Test
    public void scanningATribeInviteCodeOpensTheTribeOrTheApplication() throws Exception {
        // the tribe's manager shows its code (the QR's text is the link the server made for it)
        AccountScreens.loggedIn("1002", "13800000002");
        TribesInviteCodeActivity shown = MallScreens.open(TribesInviteCodeActivity.class,
                new Intent().putExtra("tribal_id", "2").putExtra("isHost", 1));
        await(() -> ((ImageView) shown.findViewById(R.id.qr_code)).getDrawable() != null);
        String code = TribeUserPort.createInviteCode(JsonUtil.toJson(new TribeId("2"))).blockingFirst().data.urlShort;
        // a member scanning it goes to the tribe
        switchUser("1001", "13800000001");
        scan(code);
        Intent next = nextScreen();
        assertEquals(DivisionTribeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("tribal_id"));
        // someone outside the tribe gets the application, with the time the manager's code has left
        switchUser("1004", "13800000004");
        scan(code);
        next = nextScreen();
        assertEquals(TribalInvitationSubmitAuditActivity.class.getName(), next.getComponent().getClassName());
        View form = MallScreens.open(TribalInvitationSubmitAuditActivity.class, next).getWindow().getDecorView();
        await(() -> texts(form).contains("北京科技协会") && texts(form).contains("分钟后过期"));
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        scan("hello");
        awaitToast("不支持该二维码识别,暂只支持好友、部落、群聊等本平台的二维码");
    }
}

package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import com.dorrivel.iacu.ui.activity.activities.SignListActivity;
import com.dorrivel.iacu.ui.activity.scan.CodeScanActivity;
import com.dorrivel.lib.ApiConfig;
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
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        scan("hello");
        awaitToast("不支持该二维码识别,暂只支持好友、部落、群聊等本平台的二维码");
    }
}

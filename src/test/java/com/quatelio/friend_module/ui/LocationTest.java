package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static com.dorrivel.testsupport.MallScreens.open;
import static com.dorrivel.testsupport.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorrivel.testsupport.FriendScreens;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.location.activity.LocationSendActivity;
import com.netease.nim.uikit.location.activity.LocationShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sending the current location from the map screen, and showing a received one. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @Before
    public void setUp() throws Exception {
        FriendScreens.start();
    }

    @Test
    public void sendReturnsWhereTheDeviceIs() throws Exception {
        final double[] got = new double[2];
        final String[] address = new String[1];
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity chat = open(androidx.appcompat.app.AppCompatActivity.class);
        LocationSendActivity.start(chat, (lng, lat, addr) -> {
            got[0] = lng;
            got[1] = lat;
            address[0] = addr;
        });
        Activity a = open(LocationSendActivity.class, FriendScreens.nextStarted(chat));
        click(a.findViewById(R.id.ivMyLocation));
        click(a.findViewById(R.id.tv_send));
        assertEquals(108.9470, got[0], 1e-6);
        assertEquals(34.2610, got[1], 1e-6);
        assertTrue(address[0], address[0].length() > 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aReceivedLocationShowsItsNameAndAddress() {
        Activity a = open(LocationShowActivity.class, new Intent()
                .putExtra(LocationShowActivity.EXTRA_LATITUDE, 34.26).putExtra(LocationShowActivity.EXTRA_LONGITUDE, 108.95)
                .putExtra(LocationShowActivity.EXTRA_ADDRESS, "西安市 钟楼 东大街1号"));
        assertEquals("钟楼", text(a.getWindow().getDecorView(), R.id.tv_tribe_name));
        assertEquals("西安市钟楼东大街1号", text(a.getWindow().getDecorView(), R.id.tv_address));
    }

    @Test
    public void aLocationWithoutCoordinatesIsRefused() {
        Activity a = FriendScreens.create(LocationShowActivity.class, new Intent());
        assertEquals("参数异常", lastToast());
        assertTrue(a.isFinishing());
    }
}

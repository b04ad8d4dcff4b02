/*
 * Drives the chat location flow under Robolectric. A helper grants location permissions, opens a
 * one-to-one chat for an account and taps its location action. Each send test then opens the map
 * screen from the intent the chat started, uses its my-location and send controls, and checks
 * either the chat's message list or the attachment sent to that account. Two more tests open the
 * display screen directly, one with coordinates and an address and one with an empty intent. setUp
 * calls FriendScreens.start() before every test.
 */
package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static com.dorrivel.testsupport.MallScreens.open;
import static com.dorrivel.testsupport.AccountScreens.tappable;
import static com.dorrivel.testsupport.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrivel.testsupport.FriendScreens;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.location.activity.LocationSendActivity;
import com.netease.nim.uikit.location.activity.LocationShowActivity;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sending the current location from a chat through the map screen, and showing a received one. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @Before
    public void setUp() throws Exception {
        FriendScreens.start();
    }

    /** In a chat with 李四 the location action sends where the device is; a tap on the message shows that place. */
    @Test
    public void aLocationSentInAChatShowsItsPlaceWhenTapped() throws Exception {
        // Each send test uses its own account, and the expected count of one after sending assumes
        // the chat with that account shows no earlier message.
        Activity chat = chatAskingForTheMap("u1002");
        // The map screen is opened from the intent the chat started, so it gets exactly the extras
        // the chat put there and none built by the test.
        Activity a = open(LocationSendActivity.class, FriendScreens.nextStarted(chat));
        // Moving to the device position first gives send a place to send; the longitude checked
        // below comes from that position.
        click(a.findViewById(R.id.ivMyLocation));
        click(a.findViewById(R.id.tv_send));
        // isFinishing is asserted right after the click, so the screen must call finish while
        // handling send, not later.
        assertTrue(a.isFinishing());
        // The list is found by position, as child 1 of the first child of the content frame;
        // reordering the chat layout breaks this cast.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // await is used because the sent message may reach the list only after the click returns.
        await(() -> list.getAdapter().getCount() == 1);
        // A click on a freshly built row view for position 0 makes the chat start the display
        // screen for that message.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent shown = FriendScreens.nextStarted(chat);
        // Only longitude is compared, within 1e-6 degrees; a missing extra gives the default 0 and
        // fails.
        assertEquals(108.9470, shown.getDoubleExtra(LocationShowActivity.EXTRA_LONGITUDE, 0), 1e-6);
        Activity place = open(LocationShowActivity.class, shown);
        // The address text is awaited, so it may be filled in after the activity is created.
        await(() -> "陕西省西安市碑林区南院门街道东大街与西大街交汇处钟楼".equals(text(place.getWindow().getDecorView(), R.id.tv_address)));
    }

    /** After a zoom, a picked search tip is the place sent, not the place the map showed before. */
    @Test
    public void aPickedTipIsSentAfterTheMapWasZoomed() throws Exception {
        Activity chat = chatAskingForTheMap("u1004");
        Activity a = open(LocationSendActivity.class, FriendScreens.nextStarted(chat));
        click(a.findViewById(R.id.ivMyLocation));
        // Zooming moves the map camera; the test checks that the later tip pick, not the earlier
        // map position, decides what is sent.
        click(a.findViewById(R.id.map_amplification));
        ((android.widget.EditText) a.findViewById(R.id.etSearch)).setText("火车站");
        // Setting the text alone must start the search; the test waits until a tappable view with
        // the tip text appears.
        await(() -> tappable(a.getWindow().getDecorView(), "西安火车站") != null);
        click(tappable(a.getWindow().getDecorView(), "西安火车站"));
        // After the tip is picked, the send button must be shown again before it can be clicked.
        await(() -> a.findViewById(R.id.tv_send).isShown());
        click(a.findViewById(R.id.tv_send));
        // The attachment is read from what was sent to u1004 rather than from the list, taking the
        // first entry.
        LocationAttachment sent = (LocationAttachment) FriendScreens.lastSentTo("u1004").get(0).getAttachment();
        // The expected longitude differs from the first test's, so sending the position shown
        // before the zoom fails here.
        assertEquals(108.9625, sent.getLongitude(), 1e-6);
    }

    /** Turning the map screen does not lose the chat it sends to: send still sends the location there. */
    @Test
    public void aLocationIsStillSentAfterTheMapScreenTurns() throws Exception {
        Activity chat = chatAskingForTheMap("u1003");
        Intent started = FriendScreens.nextStarted(chat);
        // setup() brings the activity up to visible, then recreate() destroys and rebuilds it as
        // on a configuration change; the rebuilt instance must still reach the chat for u1003.
        Activity a = Robolectric.buildActivity(LocationSendActivity.class, started).setup().recreate().get();
        click(a.findViewById(R.id.ivMyLocation));
        click(a.findViewById(R.id.tv_send));
        assertTrue(a.isFinishing());
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        await(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void aReceivedLocationShowsItsNameAndAddress() {
        // The intent is built by hand with latitude, longitude and an address whose words are
        // separated by spaces.
        Activity a = open(LocationShowActivity.class, new Intent()
                .putExtra(LocationShowActivity.EXTRA_LATITUDE, 34.26).putExtra(LocationShowActivity.EXTRA_LONGITUDE, 108.95)
                .putExtra(LocationShowActivity.EXTRA_ADDRESS, "西安市 钟楼 东大街1号"));
        // The name shown is the middle word of the address, 钟楼, and the address line below is the
        // same string with its spaces removed.
        assertEquals("钟楼", text(a.getWindow().getDecorView(), R.id.tv_tribe_name));
        assertEquals("西安市钟楼东大街1号", text(a.getWindow().getDecorView(), R.id.tv_address));
    }

    @Test
    public void aLocationWithoutCoordinatesIsRefused() {
        // FriendScreens.create is used instead of open; an intent without coordinates must make
        // the screen show the error toast and finish during creation.
        Activity a = FriendScreens.create(LocationShowActivity.class, new Intent());
        assertEquals("参数异常", lastToast());
        assertTrue(a.isFinishing());
    }

    /** Opens the chat with the account, location granted, and taps its location action. */
    private static Activity chatAskingForTheMap(String account) throws Exception {
        // Fine and coarse location are granted on the application shadow before the chat opens, so
        // no test depends on a permission prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity chat = open(P2PMessageActivity.class, new Intent().putExtra("account", account));
        // The location action is found by its visible label, so renaming that label breaks every
        // send test.
        click(chat.getWindow().getDecorView(), "位置");
        return chat;
    }
}

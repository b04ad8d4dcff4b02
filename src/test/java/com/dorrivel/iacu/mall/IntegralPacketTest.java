package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.accumulate.TaskCenterJifenActivity;
import com.dorrivel.iacu.ui.activity.pay.IntegralPacketActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.FriendScreens;
import com.dorrivel.testsupport.MallScreens;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sending a points red packet to a friend from the packet page: confirmed, sent by the server (the points taken from the sender), then the chat opens. */
@RunWith(RobolectricTestRunner.class)
public class IntegralPacketTest {
    @Test
    public void confirmedPacketIsSentAndTheFriendsChatOpens() throws Exception {
        FriendScreens.start(); // the IM is logged in too, as after the app's login
        FriendScreens.launch();
        // Points earned in the task center: the day's sign-in, received.
        TaskCenterJifenActivity center = MallScreens.open(TaskCenterJifenActivity.class, new Intent());
        TextView signIn = center.findViewById(R.id.sign_in);
        AccountScreens.await(() -> "签到 +5".contentEquals(signIn.getText()));
        signIn.performClick();
        AccountScreens.await(() -> "已签到".contentEquals(signIn.getText()));
        AccountScreens.click(center.getWindow().getDecorView(), "领取");
        AccountScreens.await(() -> "5".equals(AccountScreens.text(center.getWindow().getDecorView(), R.id.accumulate_points)));

        IntegralPacketActivity screen = MallScreens.open(IntegralPacketActivity.class, new Intent()
                .putExtra("html_link", ApiConfig.getSiteUrl() + "h5/integral_packet").putExtra("type", "1")
                .putExtra("tag", "").putExtra("index", "").putExtra("YUNXIN_ACCOUNT_ID", "u1002"));
        // The page's send button (JS bridge deliveryIntegralPackage) asks for confirmation.
        screen.showSendConfirm("{\"integral\":\"3\",\"num\":\"1\",\"desc\":\"新年快乐\"}");
        AccountScreens.await(() -> ShadowDialog.getLatestDialog() != null);
        AccountScreens.click(AccountScreens.latestDialog(), "确定");
        Intent chat = awaitStarted();
        assertTrue(chat.toString(), chat.getComponent().getClassName().contains("P2PMessageActivity"));
        assertEquals("u1002", chat.getStringExtra("account"));
        // the packet's card in the chat shows the greeting written on the page
        Activity session = Robolectric.buildActivity(P2PMessageActivity.class, chat).setup().get();
        AccountScreens.await(() -> AccountScreens.texts(session.getWindow().getDecorView()).contains("新年快乐"));
        // the packet's points are taken from the sender's
        TaskCenterJifenActivity after = MallScreens.open(TaskCenterJifenActivity.class, new Intent());
        AccountScreens.await(() -> "2".equals(AccountScreens.text(after.getWindow().getDecorView(), R.id.accumulate_points)));
    }
}

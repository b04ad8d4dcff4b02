/*
 * Checks the M-currency red packet flow against FriendScreens, which sets up chat data and records
 * the messages sent. One test opens MCurrencyPackageActivity with the extras the wallet passes and
 * plays the page's script by calling sendRedPacket on the bridge object. It then checks that a
 * chat with the friend starts and that the sent message carries the packet's id. The other test
 * walks the wallet's red packet button through its type popup into ContactSelectActivity and reads
 * the names offered for each type.
 */
package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.jsbridge.RedPacketJsInterface;
import com.dorrivel.iacu.ui.activity.mine.MyPropertyActivity;
import com.dorrivel.iacu.ui.activity.pay.MCurrencyPackageActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.FriendScreens;
import com.dorrivel.testsupport.MallScreens;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.session.extension.RedEnvelopesAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** M-currency red packet: the wallet offers my friends or my groups, the page's script hands the packet over and the app
 * sends it into the chat. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    @Before
    public void setUp() throws Exception {
        FriendScreens.start();
    }

    @Test
    public void thePacketThePageMadeIsSentToTheChosenFriend() throws Exception {
        // The page is a bundled asset under the android_asset path, so the URL the screen loads
        // must equal the link passed in.
        String link = "file:///android_asset/h5/drawnright_wallet.html";
        // opened the way the wallet opens it after a friend was picked
        MCurrencyPackageActivity screen = MallScreens.open(MCurrencyPackageActivity.class, new Intent()
                .putExtra("YUNXIN_ACCOUNT_ID", "u1002").putExtra("type", "1").putExtra("tag", "")
                .putExtra("html_link", link));
        SimpleWebView web = screen.findViewById(R.id.web_view);
        assertEquals(link, web.getUrl());
        screen.getAssets().open("h5/drawnright_wallet.html").close(); // the page is packed into the app

        // The script interface registered as android is a RedPacketJsInterface, and calling it
        // directly does what the page's script would do.
        RedPacketJsInterface page = (RedPacketJsInterface) shadowOf((android.webkit.WebView) web.getView())
                .getJavascriptInterface("android");
        // The JSON gives the packet's title, description, image, package id and URL. Only
        // package_id and the message text are checked below.
        page.sendRedPacket("{\"title\":\"恭喜发财\",\"desc\":\"提货权红包\",\"img\":\"\",\"package_id\":\"77\",\"url\":\"\"}");

        Intent chat = awaitStarted();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // lastSentTo returns what was sent to u1002, the account given in YUNXIN_ACCOUNT_ID. Its
        // first message has the chat text as content and a RedEnvelopesAttachment carrying
        // package_id 77 from the JSON.
        List<IMMessage> sent = FriendScreens.lastSentTo("u1002");
        assertEquals("发来了一个提货权红包", sent.get(0).getContent());
        assertEquals("77", ((RedEnvelopesAttachment) sent.get(0).getAttachment()).getPackage_id());
    }

    @Test
    public void theWalletsPacketIsOfferedToMyFriendsOrMyGroups() throws Exception {
        // 个人 offers only the friend 李四, and 群组 offers only the group 深圳外贸商会群. Each call opens a
        // fresh wallet.
        assertEquals("[李四]", offered("个人").toString());
        assertEquals("[深圳外贸商会群]", offered("群组").toString());
    }

    /** Taps the wallet's red packet, picks the session type and reads what the contact selector lists. */
    private static List<String> offered(String type) {
        MyPropertyActivity wallet = MallScreens.open(MyPropertyActivity.class, new Intent());
        // The button opens a popup window rather than an activity, so its option list is taken
        // from the latest popup the application shadow recorded.
        AccountScreens.click(wallet.findViewById(R.id.send_red_packet));
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.option_list);
        FriendScreens.rowTexts(types, R.id.option_item); // lays the rows out
        AccountScreens.click(types, type);
        // nextStarted reads the intent the wallet started for the chosen type. The selector is
        // opened from it so its extras decide which contacts are listed.
        ContactSelectActivity selector = MallScreens.open(ContactSelectActivity.class, FriendScreens.nextStarted(wallet));
        // The ListView is reached by position, as the second child of the first view under the
        // content frame.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        List<String> names = new ArrayList<>();
        // Each adapter item is turned into text with String.valueOf, so the list holds what the
        // items print, here the contact names.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(String.valueOf(list.getAdapter().getItem(i)));
        return names;
    }
}

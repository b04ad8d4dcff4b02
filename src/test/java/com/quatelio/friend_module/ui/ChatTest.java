/*
 * One-to-one chat tests against the IM environment that FriendScreens.start sets up, as u1001
 * talking to u1002 (李四). The file test swaps in a session customization with only FileAction,
 * feeds the file browser's result back to the chat and counts the peer's unread messages by
 * switching the IM's current account. The coupon test round-trips an attachment through
 * CustomAttachParser and renders it with MsgViewHolderCoupon. The packet test drives three pay
 * screens in turn, each through its web page's JavaScript interface, follows every screen it
 * starts with started(), and checks that each card opens its packet.
 */
package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.idle;
import static com.dorrivel.testsupport.AccountScreens.labelled;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static com.dorrivel.testsupport.MallScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrivel.iacu.jsbridge.PayJsInterface;
import com.dorrivel.iacu.jsbridge.RedPacketJsInterface;
import com.dorrivel.iacu.ui.activity.pay.IntegralPacketActivity;
import com.dorrivel.iacu.ui.activity.pay.MCurrencyPackageActivity;
import com.dorrivel.iacu.ui.activity.pay.SendMoneyActivity;
import com.dorrivel.iacu.wxapi.WXPayEntryActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.FriendScreens;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.file.browser.FileBrowserActivity;
import com.netease.nim.uikit.session.action.FileAction;
import com.netease.nim.uikit.session.extension.CouponAttachment;
import com.netease.nim.uikit.session.extension.CustomAttachParser;
import com.netease.nim.uikit.session.extension.IntegralRedPacketAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderCoupon;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

/**
 * One-to-one chat under the peer's name, with the app's actions (a file, packets) and custom messages (a coupon card;
 * packet cards that open their packets).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Before
    public void setUp() throws Exception {
        FriendScreens.start();
        // The parser is registered before each test so custom payloads in the IM turn back into
        // the app's attachment classes that the packet checks read.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }

    /**
     * Depth-first over the children, returning the first Button whose text equals the given text,
     * or null when there is none.
     */
    private static Button button(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof Button && text.equals(((Button) v).getText().toString())) return (Button) v;
            if (v instanceof ViewGroup) {
                Button b = button((ViewGroup) v, text);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void theFileActionSendsThePickedFile() throws Exception {
        SessionCustomization custom = new SessionCustomization();
        custom.actions = new ArrayList<BaseAction>();
        // FileAction is the only action, so the chat's action panel offers 文件.
        custom.actions.add(new FileAction());
        NimUIKit.setCommonP2PSessionCustomization(custom);
        int unread = unreadOfLiSi(); // the IM keeps what other tests of this class sent
        Activity chat = open(P2PMessageActivity.class, new Intent().putExtra("account", "u1002"));
        // The content root's first child is the title bar with the peer's name and its second is
        // the message list; the test reads both by position.
        ViewGroup screen = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("李四", ((TextView) screen.getChildAt(0)).getText().toString()); // the IM knows the server's users
        Thread.sleep(1100); // the action ignores a second tap within a second
        button((ViewGroup) chat.getWindow().getDecorView(), "文件").performClick();
        // The chat started the file browser for a result; its Intent is kept to answer that
        // request.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(FileBrowserActivity.class.getName(), pick.intent.getComponent().getClassName());

        // A small file named 报价单.txt is written to the cache dir, and its path is returned as the
        // browser's result.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "报价单.txt");
        try (FileWriter w = new FileWriter(file)) {
            w.write("price list");
        }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(FileBrowserActivity.EXTRA_DATA_PATH, file.getPath()));
        // Pending work runs so the sent file message reaches the list before it is read.
        idle();
        ListView list = (ListView) screen.getChildAt(1);
        // The adapter's last item is the newest message, whose string form starts with the sender
        // u1001 and names the file.
        String last = String.valueOf(list.getAdapter().getItem(list.getAdapter().getCount() - 1));
        assertTrue(last, last.startsWith("u1001: ") && last.contains("报价单.txt"));

        // Counted as the peer, the unread total rises by one for the file just sent.
        assertEquals(unread + 1, unreadOfLiSi());
    }

    /** How many of my messages 李四 (u1002) has not read. */
    private static int unreadOfLiSi() {
        // Reading as u1002 needs the IM's current account switched, and it is set back to u1001,
        // whom the rest of the tests act as; no recent contact counts as 0.
        NIMClient.setCurrentAccount("u1002");
        RecentContact got = NIMClient.getService(MsgService.class).queryRecentContact("u1001", SessionTypeEnum.P2P);
        NIMClient.setCurrentAccount("u1001");
        return got == null ? 0 : got.getUnreadCount();
    }

    @Test
    public void aCouponCardSurvivesTheWireAndShowsItsOwner() {
        JSONObject pkg = new JSONObject();
        pkg.put("tribe_member_name", "李四");
        pkg.put("package_name", "满100减10");
        pkg.put("package_type", "2");
        CouponAttachment sent = new CouponAttachment();
        sent.setData(pkg);
        // toJson(false) then parse is the round trip the wire makes; a field lost on the way fails
        // the package name check.
        CouponAttachment received = (CouponAttachment) new CustomAttachParser().parse(sent.toJson(false));
        assertEquals("满100减10", received.getPackageName());

        IMMessage msg = MessageBuilder.createCustomMessage("u1002", SessionTypeEnum.P2P, received);
        // convert gets a bare FrameLayout parent and a custom message to u1002; the title is
        // tribe_member_name followed by 的优惠券.
        View card = new MsgViewHolderCoupon(null).convert(new FrameLayout(RuntimeEnvironment.getApplication()), msg);
        assertEquals("李四的优惠券", ((TextView) card.findViewById(R.id.message_item_redpacket_title)).getText().toString());
        assertEquals("满100减10", ((TextView) card.findViewById(R.id.message_item_redpacket_content)).getText().toString());
    }

    /** The next screen of this class the app started, past the others (permission requests, the chat reopening). */
    private static Intent started(Class<?> type) throws Exception {
        // Started Intents with no component or of another class are taken and dropped until one of
        // the wanted class arrives.
        Intent next = awaitStarted();
        while (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())) {
            next = awaitStarted();
        }
        return next;
    }

    /** Taps the message card that shows this text, as the chat draws it. */
    private static void tapCard(Activity chat, String text) throws Exception {
        // The card is drawn asynchronously, so the test waits for its text before looking for a
        // tappable view showing it.
        await(() -> texts(chat.getWindow().getDecorView()).contains(text));
        AccountScreens.tappable(chat.getWindow().getDecorView(), text).performClick();
    }

    private static ShadowWebView page(Activity screen) {
        // The WebView inside the screen's SimpleWebView, reached through getView; its shadow gives
        // the registered JavaScript interfaces and the last script run.
        return shadowOf((android.webkit.WebView) ((SimpleWebView) screen.findViewById(com.dorrivel.iacu.R.id.web_view)).getView());
    }

    @Test
    public void packetsSentInTheChatShowAsCardsThatOpenThem() throws Exception {
        FriendScreens.launch();
        Activity chat = open(P2PMessageActivity.class, new Intent().putExtra("account", "u1002"));
        // a points packet: its page confirms and sends it, and the chat opens again with the packet's card
        button((ViewGroup) chat.getWindow().getDecorView(), "积分红包").performClick();
        // Permission screens and others started in between are skipped by started().
        IntegralPacketActivity integral = open(IntegralPacketActivity.class, started(IntegralPacketActivity.class));
        // showSendConfirm is called straight with the packet JSON, standing in for the page's own
        // call.
        integral.showSendConfirm("{\"integral\":\"5\",\"num\":\"1\",\"desc\":\"新年快乐\"}");
        await(() -> ShadowDialog.getLatestDialog() != null);
        AccountScreens.click(AccountScreens.latestDialog(), "确定");
        // Confirming reopens the chat; the new instance is built from that Intent and replaces the
        // old reference.
        chat = open(P2PMessageActivity.class, started(P2PMessageActivity.class));
        tapCard(chat, "新年快乐");
        Intent packet = started(IntegralPacketActivity.class);
        // The id the card opened with must equal the packet id in the first message lastSentTo
        // gives for u1002, and must be all digits.
        String id = String.valueOf(((IntegralRedPacketAttachment) FriendScreens.lastSentTo("u1002").get(0).getAttachment()).getRedPacket().id);
        assertEquals(id, packet.getStringExtra("index"));
        assertTrue(id, id.matches("\\d+"));

        // a transfer: paid through WeChat on its page, which hands the order back to the chat as the packet
        Thread.sleep(1100); // the action ignores a second tap within a second
        button((ViewGroup) chat.getWindow().getDecorView(), "转账").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // The transfer action started SendMoneyActivity for a result; pick keeps its Intent for
        // the reply.
        SendMoneyActivity wallet = open(SendMoneyActivity.class, pick.intent);
        ((PayJsInterface) page(wallet).getJavascriptInterface("android")).cashWeChatPay("20");
        // WXPayEntryActivity is driven only after the page has stored the pay type in the
        // wechat_pay preferences; the wait is for the value 5.
        await(() -> com.dorrivel.lib.util.SharedPrefs.getNamed(wallet, "wechat_pay").getInt("wechat_pay_type", -1) == 5);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // A PayResp with errCode 0 is handed to a created WXPayEntryActivity through onResp.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        // The outcome reaches the page as a javascript:showAlert(...) call, and the JSON between
        // the first '(' and the last ')' carries the order_id.
        await(() -> String.valueOf(page(wallet).getLastEvaluatedJavascript()).startsWith("javascript:showAlert("));
        String shown = page(wallet).getLastEvaluatedJavascript();
        String order = JSON.parseObject(shown.substring(shown.indexOf('(') + 1, shown.lastIndexOf(')'))).getString("order_id");
        ((PayJsInterface) page(wallet).getJavascriptInterface("android")).setPackageId(
                "{\"package_id\":\"" + order + "\",\"desc\":\"房租\"}");
        // The wallet's result code and Intent, set once setPackageId got the order id, are handed
        // to the chat by hand.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(wallet).getResultCode(), shadowOf(wallet).getResultIntent());
        tapCard(chat, "房租");
        // Tapping the 房租 card opens SendMoneyActivity with the order id as "index".
        assertEquals(order, started(SendMoneyActivity.class).getStringExtra("index"));

        // an M币 packet: its card shows the words written on its page
        Thread.sleep(1100);
        button((ViewGroup) chat.getWindow().getDecorView(), "红包").performClick();
        // The 红包 action starts MCurrencyPackageActivity; started() skips any screen started before
        // it.
        MCurrencyPackageActivity mcoin = open(MCurrencyPackageActivity.class, started(MCurrencyPackageActivity.class));
        ((RedPacketJsInterface) page(mcoin).getJavascriptInterface("android")).sendRedPacket(
                "{\"title\":\"10M币\",\"desc\":\"恭喜发财\",\"img\":\"\",\"package_id\":\"\",\"url\":\"\"}");
        // sendRedPacket reopens the chat, and that new instance must show the desc 恭喜发财 as a card
        // with that label.
        Activity last = open(P2PMessageActivity.class, started(P2PMessageActivity.class));
        await(() -> texts(last.getWindow().getDecorView()).contains("恭喜发财"));
        assertNotNull(labelled(last.getWindow().getDecorView(), "恭喜发财"));
    }
}

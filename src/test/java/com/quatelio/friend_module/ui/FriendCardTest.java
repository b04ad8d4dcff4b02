/*
 * Robolectric tests for the friend card and the verify screen used to send a friend request. The
 * card helper opens the card with a server user id and an IM account id and waits until the
 * details section is visible. From the card, tests swap cards and then check the IM SDK's friend,
 * sticky-session and system-message state directly, alongside toasts and started intents. Whether
 * the swap adds the friend at once or opens the verify screen depends on the user: 1002 is added
 * directly, 1004 needs a verify message.
 */
package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static com.dorrivel.testsupport.FriendScreens.nextStarted;
import static com.dorrivel.testsupport.MallScreens.open;
import static com.dorrivel.testsupport.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.testsupport.FriendScreens;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.activity.friends.AddFriendVerityActivity;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The friend card: shows the server's details, swaps cards (directly or with a verify message), chats and pins. */
@RunWith(RobolectricTestRunner.class)
public class FriendCardTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test; the users 1002 and 1004 and their details checked below depend on
        // the state FriendScreens.start sets up.
        FriendScreens.start();
    }

    /**
     * Passes both ids the card reads; a visible query_details section is the sign that the user's
     * details have loaded.
     */
    private FriendParticularsActivity card(String userId, String accid) throws Exception {
        FriendParticularsActivity card = open(FriendParticularsActivity.class,
                new Intent().putExtra("user_id", userId).putExtra("yun_xin_id", accid));
        await(() -> card.findViewById(R.id.query_details).getVisibility() == View.VISIBLE);
        return card;
    }

    @Test
    public void swappingCardsWithAnOpenUserMakesFriendsThenChatAndPinWork() throws Exception {
        FriendParticularsActivity card = card("1002", "u1002");
        View root = card.getWindow().getDecorView();
        assertEquals("李四", text(root, R.id.user_remark));
        assertEquals("地区：北京市", text(root, R.id.area));
        // 1002 lets anyone add him (friend_authority 0), so the swap is a direct add in the IM SDK
        click(card.findViewById(R.id.multiple_button));
        await(() -> "互换名片成功".equals(lastToast()));
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend("u1002"));
        // After the direct add, the swap button hides and the chat button appears, so the buttons
        // follow the friendship state.
        assertEquals(View.GONE, card.findViewById(R.id.multiple_button).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.chat_button).getVisibility());

        click(card.findViewById(R.id.chat_button));
        Intent chat = nextStarted(card);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets the IM account id u1002 under the account extra, not the server id
        // 1002.
        assertEquals("u1002", chat.getStringExtra("account"));

        click(card.findViewById(R.id.sticky_button));
        await(() -> "置顶成功".equals(lastToast()));
        // The pin is checked in the SDK's sticky-session store; the button label then changes to
        // the unpin text.
        assertTrue(NIMClient.getService(MsgService.class).isStickTopSession("u1002", SessionTypeEnum.P2P));
        assertEquals("取消置顶", text(card.getWindow().getDecorView(), R.id.sticky_button));
    }

    @Test
    public void aUserWhoVerifiesGetsTheVerifyMessage() throws Exception {
        FriendParticularsActivity card = card("1004", "u1004");
        click(card.findViewById(R.id.multiple_button));
        // For 1004 the click starts the verify screen instead of adding directly; shadowNext only
        // peeks, so nextStarted can still fetch the same Intent on the next line.
        await(() -> shadowNext(card) != null);
        Intent verify = nextStarted(card);
        assertEquals(AddFriendVerityActivity.class.getName(), verify.getComponent().getClassName());

        Activity write = open(AddFriendVerityActivity.class, verify);
        ((EditText) write.findViewById(R.id.verity_msg)).setText("我是张三");
        click(write.findViewById(R.id.send));
        await(() -> "请求通过".equals(lastToast()));
        assertTrue(write.isFinishing());
        // the request reaches 王芳's IM account as an add-friend system message
        NIMClient.setCurrentAccount("u1004");
        List<SystemMessage> got = NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(0, 10);
        NIMClient.setCurrentAccount("u1001");
        assertEquals("我是张三", got.get(got.size() - 1).getContent());
        assertEquals("u1001", got.get(got.size() - 1).getFromAccount());
    }

    @Test
    public void theCardOpensFromTheContactListWithOnlyTheUserId() throws Exception {
        // Only user_id is passed, with no IM account id, and the card must still load and show the
        // name.
        FriendParticularsActivity card = open(FriendParticularsActivity.class, new Intent().putExtra("user_id", "1002"));
        await(() -> card.findViewById(R.id.query_details).getVisibility() == View.VISIBLE);
        assertEquals("李四", text(card.getWindow().getDecorView(), R.id.user_remark));
    }

    @Test
    public void aStrangersCardShowsTheNumberMasked() throws Exception {
        FriendParticularsActivity card = card("1004", "u1004");
        // The expected text comes from PhoneUtils.maskPhone rather than a fixed string, so the
        // assertion follows that helper's masking format.
        assertEquals(PhoneUtils.maskPhone("13800000004"), text(card.getWindow().getDecorView(), R.id.user_phone));
    }

    @Test
    public void addingYourselfIsRefused() throws Exception {
        // The IM account id given is u1001, the sending account itself, so sending is refused with
        // a toast and the screen stays open.
        Activity write = open(AddFriendVerityActivity.class, new Intent().putExtra("yun_xin_id", "u1001"));
        click(write.findViewById(R.id.send));
        assertEquals("不能自己和自己互换名片", lastToast());
        assertTrue(!write.isFinishing());
    }

    /**
     * Peeks at the next started activity without removing it, so await can poll it repeatedly.
     */
    private static Intent shadowNext(Activity a) {
        return org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity();
    }
}

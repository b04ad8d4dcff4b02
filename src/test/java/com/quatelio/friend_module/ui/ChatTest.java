package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.idle;
import static com.dorrivel.testsupport.MallScreens.open;
import static org.junit.Assert.assertEquals;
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

import com.alibaba.fastjson.JSONObject;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

/** One-to-one chat under the peer's name, with the app's actions (a file) and custom messages (a coupon card). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Before
    public void setUp() throws Exception {
        FriendScreens.start();
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }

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
        custom.actions.add(new FileAction());
        NimUIKit.setCommonP2PSessionCustomization(custom);
        Activity chat = open(P2PMessageActivity.class, new Intent().putExtra("account", "u1002"));
        ViewGroup screen = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("李四", ((TextView) screen.getChildAt(0)).getText().toString()); // the IM knows the server's users
        Thread.sleep(1100); // the action ignores a second tap within a second
        button((ViewGroup) chat.getWindow().getDecorView(), "文件").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(FileBrowserActivity.class.getName(), pick.intent.getComponent().getClassName());

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "报价单.txt");
        try (FileWriter w = new FileWriter(file)) {
            w.write("price list");
        }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(FileBrowserActivity.EXTRA_DATA_PATH, file.getPath()));
        idle();
        ListView list = (ListView) screen.getChildAt(1);
        String last = String.valueOf(list.getAdapter().getItem(list.getAdapter().getCount() - 1));
        assertTrue(last, last.startsWith("u1001: ") && last.contains("报价单.txt"));

        NIMClient.setCurrentAccount("u1002");
        RecentContact got = NIMClient.getService(MsgService.class).queryRecentContact("u1001", SessionTypeEnum.P2P);
        NIMClient.setCurrentAccount("u1001");
        assertEquals(1, got.getUnreadCount());
    }

    @Test
    public void aCouponCardSurvivesTheWireAndShowsItsOwner() {
        JSONObject pkg = new JSONObject();
        pkg.put("tribe_member_name", "李四");
        pkg.put("package_name", "满100减10");
        pkg.put("package_type", "2");
        CouponAttachment sent = new CouponAttachment();
        sent.setData(pkg);
        CouponAttachment received = (CouponAttachment) new CustomAttachParser().parse(sent.toJson(false));
        assertEquals("满100减10", received.getPackageName());

        IMMessage msg = MessageBuilder.createCustomMessage("u1002", SessionTypeEnum.P2P, received);
        View card = new MsgViewHolderCoupon(null).convert(new FrameLayout(RuntimeEnvironment.getApplication()), msg);
        assertEquals("李四的优惠券", ((TextView) card.findViewById(R.id.message_item_redpacket_title)).getText().toString());
        assertEquals("满100减10", ((TextView) card.findViewById(R.id.message_item_redpacket_content)).getText().toString());
    }
}

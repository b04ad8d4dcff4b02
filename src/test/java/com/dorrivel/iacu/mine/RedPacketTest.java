package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.jsbridge.RedPacketJsInterface;
import com.dorrivel.iacu.ui.activity.pay.MCurrencyPackageActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.FriendScreens;
import com.dorrivel.testsupport.MallScreens;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.session.extension.RedEnvelopesAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** M-currency red packet: the wallet page's script hands the packet over and the app sends it into the chat. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    @Before
    public void setUp() throws Exception {
        FriendScreens.start();
    }

    @Test
    public void thePacketThePageMadeIsSentToTheChosenFriend() throws Exception {
        String link = "file:///android_asset/h5/drawnright_wallet.html";
        // opened the way the wallet opens it after a friend was picked
        MCurrencyPackageActivity screen = MallScreens.open(MCurrencyPackageActivity.class, new Intent()
                .putExtra("YUNXIN_ACCOUNT_ID", "u1002").putExtra("type", "1").putExtra("tag", "")
                .putExtra("html_link", link));
        SimpleWebView web = screen.findViewById(R.id.web_view);
        assertEquals(link, web.getUrl());
        screen.getAssets().open("h5/drawnright_wallet.html").close(); // the page is packed into the app

        RedPacketJsInterface page = (RedPacketJsInterface) shadowOf((android.webkit.WebView) web.getView())
                .getJavascriptInterface("android");
        page.sendRedPacket("{\"title\":\"恭喜发财\",\"desc\":\"提货权红包\",\"img\":\"\",\"package_id\":\"77\",\"url\":\"\"}");

        Intent chat = awaitStarted();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        List<IMMessage> sent = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage("u1002", SessionTypeEnum.P2P, Long.MAX_VALUE),
                QueryDirectionEnum.QUERY_OLD, 1, false).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        sent.addAll(result);
                    }
                });
        AccountScreens.idle();
        assertEquals("发来了一个提货权红包", sent.get(0).getContent());
        assertEquals("77", ((RedEnvelopesAttachment) sent.get(0).getAttachment()).getPackage_id());
    }
}

/*
 * Drives the barter mall web screen, QuateLioShopActivity, through its JavaScript bridge methods
 * and its WebView client, then checks which screen or toast follows. Each test opens the screen
 * through MallScreens with an html_link extra and takes the SimpleWebView as the first child of
 * the container FrameLayout. It then either calls a bridge method directly or feeds a link to
 * shouldOverrideUrlLoading. sendPackage serves the goods-card test twice: the card its first call
 * returns supplies the id its second call passes on.
 */
package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.discounts.DiscountsDetailActivity;
import com.dorrivel.iacu.ui.activity.shop.QuateLioShopActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.bean.AppSendPackageBean;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.FriendScreens;
import com.dorrivel.testsupport.MallScreens;

import com.netease.nim.uikit.session.extension.GoodsCardAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The barter mall page loads the link it is opened with; its JS bridge opens a VIP store's details. */
@RunWith(RobolectricTestRunner.class)
public class QuateLioShopTest {
    @Test
    public void mallPageLoadsAndTheStoreDetailsBridgeOpensTheStore() throws Exception {
        MallScreens.start();
        String link = ApiConfig.getSiteUrl() + "Goods/detail/1";
        QuateLioShopActivity screen = MallScreens.open(QuateLioShopActivity.class, new Intent().putExtra("html_link", link));
        // The page is found by position, so this cast and the URL assertion rely on the activity
        // adding its SimpleWebView as the container's first child.
        SimpleWebView page = (SimpleWebView) ((FrameLayout) screen.findViewById(R.id.container)).getChildAt(0);
        assertEquals(link, page.getUrl());
        // The bridge method is called straight from the test, as the page's script would call it,
        // and awaitStarted then picks up the intent it launches; the store id "1" must come
        // through unchanged as the id extra.
        screen.vipStoreDetails("1");
        Intent next = awaitStarted();
        assertEquals(DiscountsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void theOrderPagesEncodedUnionpayLinkStartsThePayment() throws Exception {
        MallScreens.start();
        QuateLioShopActivity screen = MallScreens.open(QuateLioShopActivity.class,
                new Intent().putExtra("html_link", ApiConfig.getSiteUrl() + "order/order_pay_v1"));
        SimpleWebView page = (SimpleWebView) ((FrameLayout) screen.findViewById(R.id.container)).getChildAt(0);
        // the WebView hands the link over percent-encoded
        page.getWebViewClient().shouldOverrideUrlLoading(page,
                ApiConfig.getSiteUrl() + "order/order_pay_v1#%3Cunionpay%3E#%7B%22unionpay_tn%22:%22201912%22%7D");
        // The toast is the only thing checked to show that the encoded <unionpay> marker and its
        // JSON were recognised after percent-decoding.
        AccountScreens.awaitToast("正在启动银联支付...请稍等！");
    }

    /** The page's send (or pass-on) bridge for a goods package, confirmed in the chat with u1002; the card that chat shows. */
    private static AppSendPackageBean.GoodsCard sendPackage(String packageId, boolean passOn) throws Exception {
        QuateLioShopActivity screen = MallScreens.open(QuateLioShopActivity.class, new Intent()
                .putExtra("html_link", ApiConfig.getSiteUrl() + "Goods/detail/1").putExtra("YUNXIN_ACCOUNT_ID", "u1002"));
        // passOn picks the bridge method; both paths are expected to end in the same confirmation
        // dialog and success toast.
        if (passOn) screen.transferPackage(packageId);
        else screen.deliveryPackage(packageId);
        AccountScreens.await(() -> AccountScreens.texts(AccountScreens.latestDialog()).contains("确定发送？"));
        AccountScreens.click(AccountScreens.latestDialog(), "确定");
        AccountScreens.awaitToast("发送成功");
        List<IMMessage> sent = FriendScreens.lastSentTo("u1002");
        // Only the first message returned for u1002 is read, and its attachment must be a
        // GoodsCardAttachment or the cast fails.
        return ((GoodsCardAttachment) sent.get(0).getAttachment()).getGoodsCard();
    }

    @Test
    public void aGoodsPackageSentToAChatShowsItsCardAndCanBePassedOn() throws Exception {
        FriendScreens.start();
        AppSendPackageBean.GoodsCard card = sendPackage("1", false);
        assertEquals("满100减10", card.headline);
        assertEquals("2026-12-31", card.coupon_end_at);
        // The second call passes the package on by the id of the card the first send produced, and
        // the new card must keep the same headline.
        AppSendPackageBean.GoodsCard passed = sendPackage(card.id, true);
        assertEquals("满100减10", passed.headline);
    }
}

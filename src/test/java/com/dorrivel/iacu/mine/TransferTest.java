/*
 * Drives the send-money screen from start to finish. It opens the screen on a local HTML page and
 * calls the page's JavaScript bridge to ask for a WeChat payment of 20. It then passes a paid
 * response through the app's WeChat pay entry screen. Last, it checks that script carrying the
 * resulting order is evaluated back in the same page.
 */
package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.jsbridge.PayJsInterface;
import com.dorrivel.iacu.ui.activity.pay.SendMoneyActivity;
import com.dorrivel.iacu.wxapi.WXPayEntryActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.testsupport.MallScreens;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Transfer money: the page asks for a WeChat payment; the server's order goes back to the page once WeChat says paid. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void aTransferIsOrderedAndThePaidOrderHandedToThePage() throws Exception {
        String link = "file:///android_asset/h5/envelopes.html";
        SendMoneyActivity screen = MallScreens.open(SendMoneyActivity.class,
                new Intent().putExtra("html_link", link).putExtra("type", "1"));
        SimpleWebView web = screen.findViewById(R.id.web_view);
        assertEquals(link, web.getUrl());
        // The screen is opened with type "1", and for that type the test expects the bar view to
        // be gone.
        assertEquals(View.GONE, screen.findViewById(R.id.bar).getVisibility());

        // The shadow returns the object registered under the name "android", the same one page
        // script would call, so calling cashWeChatPay on it acts as the page asking to pay 20.
        ShadowWebView page = shadowOf((android.webkit.WebView) web.getView());
        ((PayJsInterface) page.getJavascriptInterface("android")).cashWeChatPay("20");
        // The test only answers after the wechat_pay preferences hold pay type 5; answering
        // earlier would race the request the bridge started.
        await(() -> SharedPrefs.getNamed(screen, "wechat_pay").getInt("wechat_pay_type", -1) == 5);

        // WeChat answers paid through the app's pay entry screen
        PayResp paid = new PayResp();
        // In the WeChat SDK, error code 0 means success.
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        await(() -> String.valueOf(page.getLastEvaluatedJavascript()).startsWith("javascript:showAlert("));
        // The whole evaluated script is used as the failure message, so a wrong reply shows in
        // full; the order id is expected to begin with C.
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("\"order_id\":\"C"));
    }
}

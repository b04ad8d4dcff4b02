package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.accumulate.IntegralShopActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The points mall page, signed for the user, and paying a points order with WeChat where WeChat is not installed. */
@RunWith(RobolectricTestRunner.class)
public class IntegralShopTest {
    @Test
    public void pointsMallLoadsAndItsWeChatPayGetsTheServersPayOrder() throws Exception {
        MallScreens.start();
        IntegralShopActivity screen = MallScreens.open(IntegralShopActivity.class, new Intent());
        SimpleWebView page = screen.findViewById(R.id.web_view);
        String url = page.getUrl();
        assertTrue(url, url.contains("Pointshop/point_index") && url.contains("&i=1001&m=13800000001") && url.contains("&_sign="));
        // The page's pay button calls the JS bridge with its order id.
        screen.integralOrderWeChatPay("7");
        await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("wechat_pay", Context.MODE_PRIVATE)
                .getInt("wechat_pay_type", 0) == 6);
        // WeChat is not installed: the pay request goes nowhere and no screen opens.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

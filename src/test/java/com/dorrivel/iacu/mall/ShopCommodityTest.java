/*
 * Opens ShopCommodityActivity with tribal_id and product_id and checks that its SimpleWebView
 * loaded ShopApiUrls.productDetailUrl for those ids. It then hands the WebView client a buy link
 * and expects ShopCreateOrderActivity to start with an EasyCreateOrderInfo parcelable.
 */
package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.shop.ShopCommodityActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.shop_module.constants.ShopApiUrls;
import com.dorrivel.shop_module.data.response.order.EasyCreateOrderInfo;
import com.dorrivel.shop_module.ui.activity.order.ShopCreateOrderActivity;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A web product of a tribe's easy shop: its page loads, and its buy link opens the easy-shop order screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopCommodityTest {
    @Test
    public void productPageLoadsAndItsBuyLinkOpensTheOrderScreen() throws Exception {
        MallScreens.start();
        ShopCommodityActivity screen = MallScreens.open(ShopCommodityActivity.class,
                new Intent().putExtra("tribal_id", "1").putExtra("product_id", "1"));
        SimpleWebView page = (SimpleWebView) ((FrameLayout) screen.findViewById(R.id.container)).getChildAt(0);
        assertEquals(ShopApiUrls.productDetailUrl("1", "1"), page.getUrl());
        // The buy link is the page URL followed by the <#buy#> marker, then jsonStr= and a JSON
        // object, sent unencoded. The client has to pull product_name out of that JSON, because
        // the order screen's productName must read 茶具.
        page.getWebViewClient().shouldOverrideUrlLoading(page, page.getUrl()
                + "<#buy#>jsonStr={\"product_name\":\"茶具\",\"price\":\"88.00\",\"tribe_id\":\"1\"}");
        Intent next = awaitStarted();
        assertEquals(ShopCreateOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("茶具", ((EasyCreateOrderInfo) next.getParcelableExtra("easy_create_order_info")).productName);
    }
}

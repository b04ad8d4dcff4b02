package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.discounts.DiscountsDetailActivity;
import com.dorrivel.iacu.ui.activity.shop.QuateLioShopActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The barter mall page loads the link it is opened with; its JS bridge opens a VIP store's details. */
@RunWith(RobolectricTestRunner.class)
public class QuateLioShopTest {
    @Test
    public void mallPageLoadsAndTheStoreDetailsBridgeOpensTheStore() throws Exception {
        MallScreens.start();
        String link = ApiConfig.getSiteUrl() + "Goods/detail/1";
        QuateLioShopActivity screen = MallScreens.open(QuateLioShopActivity.class, new Intent().putExtra("html_link", link));
        SimpleWebView page = (SimpleWebView) ((FrameLayout) screen.findViewById(R.id.container)).getChildAt(0);
        assertEquals(link, page.getUrl());
        screen.vipStoreDetails("1");
        Intent next = awaitStarted();
        assertEquals(DiscountsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }
}

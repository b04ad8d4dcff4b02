package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;

import android.app.Activity;
import android.content.Intent;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.coupons.CouponSrelevantListActivity;
import com.dorrivel.iacu.ui.activity.coupons.CouponsActivity;
import com.dorrivel.iacu.ui.activity.coupons.CouponsDetailsActivity;
import com.dorrivel.lib.ApiConfig;
import com.tencent.smtt.sdk.WebView;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coupons: my unused coupons, and claiming one from its web page (once only), then using it. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void myCouponsListsTheUnusedCoupon() throws Exception {
        CouponsActivity screen = MallScreens.open(CouponsActivity.class, new Intent());
        await(() -> AccountScreens.texts(screen.getWindow().getDecorView()).contains("立即使用"));
        // Using it lists the goods it applies to: its store's products.
        AccountScreens.click(screen.getWindow().getDecorView(), "立即使用");
        Intent goods = AccountScreens.awaitStarted();
        Activity list = MallScreens.open(CouponSrelevantListActivity.class, goods);
        await(() -> AccountScreens.texts(list.getWindow().getDecorView()).contains("定制笔记本"));
    }

    @Test
    public void claimingACouponTwiceShowsTheServersMessage() throws Exception {
        AccountScreens.loggedIn("1002", "13800000002");
        CouponsDetailsActivity screen = MallScreens.open(CouponsDetailsActivity.class,
                new Intent().putExtra("coupons_details_id", "1"));
        WebView page = screen.findViewById(R.id.coupons_details_webview);
        // The page's claim link, as the coupon page sends it.
        page.getWebViewClient().shouldOverrideUrlLoading(page, ApiConfig.getSiteUrl() + "#gain_package#?id=1");
        awaitToast("领取成功");
        page.getWebViewClient().shouldOverrideUrlLoading(page, ApiConfig.getSiteUrl() + "#gain_package#?id=1");
        awaitToast("已领取过该礼券");
        // The claimed coupon is among my coupons, and using it lists the goods it applies to.
        CouponsActivity mine = MallScreens.open(CouponsActivity.class, new Intent());
        await(() -> AccountScreens.texts(mine.getWindow().getDecorView()).contains("立即使用"));
        AccountScreens.click(mine.getWindow().getDecorView(), "立即使用");
        Activity list = MallScreens.open(CouponSrelevantListActivity.class, AccountScreens.awaitStarted());
        await(() -> AccountScreens.texts(list.getWindow().getDecorView()).contains("定制笔记本"));
    }
}

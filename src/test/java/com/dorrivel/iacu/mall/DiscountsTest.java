package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;

import android.content.Intent;

import com.dorrivel.iacu.ui.activity.discounts.DiscountsActivity;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Nearby discount merchants: located through the map stand-in, listed from the server. */
@RunWith(RobolectricTestRunner.class)
public class DiscountsTest {
    @Test
    public void nearbyMerchantsAreListed() throws Exception {
        MallScreens.start();
        DiscountsActivity screen = MallScreens.open(DiscountsActivity.class, new Intent());
        await(() -> AccountScreens.texts(screen.getWindow().getDecorView()).contains("南山茶馆"));
    }
}

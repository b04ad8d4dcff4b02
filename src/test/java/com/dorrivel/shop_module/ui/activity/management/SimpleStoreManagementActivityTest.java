/*
 * Builds SimpleStoreManagementActivity directly with Robolectric in two modes and polls its decor
 * view until the loaded values appear. With no extras, the page shows the withdrawable balance.
 * With type TYPE_TRIBE and tribal_id "1", it shows the buyer's order counts after
 * MallScreens.placeEasyOrder has placed one unpaid order.
 */
package com.dorrivel.shop_module.ui.activity.management;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorrivel.shop_module.R;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The discount shop back office (route /shop_module/SimpleStoreManagementActivity) shows the user's balance. */
@RunWith(RobolectricTestRunner.class)
public class SimpleStoreManagementActivityTest {

    @Test
    public void discountPageShowsTheWithdrawableBalance() throws Exception {
        MallScreens.start();
        Activity activity = Robolectric.buildActivity(SimpleStoreManagementActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The balance view may not exist until the page has loaded, so its presence is checked
        // before its text.
        await(() -> root.findViewById(R.id.balance) != null && text(root, R.id.balance).length() > 0);
        assertEquals("1200.00", text(root, R.id.balance));
    }

    @Test
    public void tribePageCountsAnUnpaidOrderAsNotYetToReceive() throws Exception {
        MallScreens.start();
        // User 1001 buys product 2 in tribe 1 through the app's own order service and leaves it unpaid.
        MallScreens.placeEasyOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleStoreManagementActivity.class)
                .putExtra("type", SimpleStoreManagementActivity.TYPE_TRIBE).putExtra("tribal_id", "1");
        Activity activity = Robolectric.buildActivity(SimpleStoreManagementActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The single unpaid order counts as one bought order. The pending-receipt field stays
        // empty because the order has not been paid.
        await(() -> "1".equals(text(root, R.id.buy_order_count)));
        assertEquals("", text(root, R.id.buy_pending));
    }
}

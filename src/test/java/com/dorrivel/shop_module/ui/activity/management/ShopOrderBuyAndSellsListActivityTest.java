/*
 * Places one unpaid order as user 1001, then opens the order list in buyer mode for tribe 1 and
 * reads its tab fragments from the fragment manager. One test checks the row in the first tab and
 * the detail screen that row opens. The other test moves the pager to index 4 and expects no order
 * rows there. Requests are answered on other threads, so every check polls the main looper.
 */
package com.dorrivel.shop_module.ui.activity.management;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.ui.activity.order.ShopOrderDetailActivity;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The buyer's order list: one tab per order state, each asking the server for its own orders. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderBuyAndSellsListActivityTest {
    private FragmentActivity activity;
    private List<Fragment> tabs;

    @Before
    public void placeOrderAndOpenBuyerList() throws Exception {
        MallScreens.start();
        // User 1001 buys product 2 (sold by user 1002) through the app's own order service.
        MallScreens.placeEasyOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderBuyAndSellsListActivity.class)
                .putExtra("business_type", R.string.shop_my_order_buy).putExtra("tribal_id", "1");
        activity = Robolectric.buildActivity(ShopOrderBuyAndSellsListActivity.class, intent).setup().get();
        // The fragment list is read once, after setup. list(tab) indexes into it, so each tab is
        // expected at its pager position.
        tabs = activity.getSupportFragmentManager().getFragments();
    }

    private RecyclerView list(int tab) {
        // getView() is null until the fragment has created its view, so this is only called inside
        // await or after a wait.
        return tabs.get(tab).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void allOrdersTabShowsTheUnpaidOrderWithBuyerActions() throws Exception {
        // The first tab's list fills only after its request returns.
        await(() -> list(0).getChildCount() > 0);
        View row = list(0).getChildAt(0);
        assertEquals("蓝牙耳机", text(row, R.id.product_name));
        assertEquals("待付款", text(row, R.id.order_status));
        assertEquals("取消订单", text(row, R.id.left_btn));
        assertEquals("去付款", text(row, R.id.right_btn));

        // Its detail names the seller's shop and where it goes.
        row.performClick();
        Intent detail = AccountScreens.awaitStarted();
        // The captured intent is built into a real activity by hand, because a start recorded by
        // Robolectric does not create the activity.
        FragmentActivity screen = Robolectric.buildActivity(ShopOrderDetailActivity.class, detail).setup().get();
        await(() -> text(screen.getWindow().getDecorView(), R.id.order_address).contains("科技园"));
        // The address shows the consignee and phone separated by a space, then on a new line the
        // region followed by the street.
        assertEquals("张三 13800000001\n广东省深圳市南山区科技园科苑路1号", text(screen.getWindow().getDecorView(), R.id.order_address));
        assertEquals("李四 - 13800000002", text(screen.getWindow().getDecorView(), R.id.order_shop));
    }

    @Test
    public void completedTabLeavesTheUnpaidOrderOut() throws Exception {
        await(() -> list(0).getChildCount() > 0);
        // A tab loads when it is shown.
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(4);
        // An empty list cannot be awaited, so the looper runs for a fixed 1.5 s to give the tab's
        // request time to answer.
        idleFor(1500);
        assertEquals(0, rows(list(4)));
    }

    /** Runs the main looper for this long in real time (the tab's request answers on another thread). */
    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            AccountScreens.idle();
            Thread.sleep(20);
        }
    }

    /**
     * Counts only the laid-out children that have a product_name view, so other kinds of children
     * in the list are not counted.
     */
    private static int rows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.product_name) != null) rows++;
        }
        return rows;
    }
}

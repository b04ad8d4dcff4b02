/*
 * Drives the order form opened as "buy now". openCreate fills the BUY template with a quantity and
 * passes it as "buy_cart_list" with "isbuy" set. submitWhenShowing waits for the address, the
 * preselected coupon and the expected amount, checks that the amount holds, submits, and opens the
 * confirmation screen. It then asks OrderService for the stored total, so each check covers both
 * the form and the server. The address test logs in as a user with no address and walks the form's
 * picker through add, pick, delete and add again. Along the way it checks that no order is created
 * while there is no address.
 */
package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.order.OrderIdAndVerifyNum;
import com.dorrivel.iacu.data.model.params.order.OrderListParams;
import com.dorrivel.iacu.data.service.OrderService;
import com.dorrivel.iacu.ui.activity.order.OrderConfirmActivity;
import com.dorrivel.iacu.ui.activity.order.OrderCreateActivity;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Placing a mall order from a product's "buy now" (one cart line, as the product page hands it over). */
@RunWith(RobolectricTestRunner.class)
public class OrderCreateTest {
    /**
     * A JSON array with one cart line. %d is the quantity, filled by String.format; every other
     * value is a string, so the price stays the text "39.90". At 39.90 each, 2 gives 79.80 and 3
     * gives 119.70.
     */
    private static final String BUY = "[{\"product_id\":\"2\",\"quantity\":\"%d\",\"product_name\":\"定制笔记本\","
            + "\"price\":\"39.90\",\"sku_id\":\"\",\"corporation_id\":\"1\",\"corporation_name\":\"深圳示例贸易有限公司\","
            + "\"freight\":\"false\",\"commission_rate\":\"0\"}]";

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any screen being opened.
        MallScreens.start();
    }

    /**
     * The quantity is the only thing that varies between forms; the product, store and price are
     * fixed by BUY.
     */
    private static OrderCreateActivity openCreate(int quantity) {
        return MallScreens.open(OrderCreateActivity.class,
                new Intent().putExtra("buy_cart_list", String.format(BUY, quantity)).putExtra("isbuy", true));
    }

    /** Submits the form once it shows the amount to pay; the order's total as the server keeps it. */
    private static String submitWhenShowing(OrderCreateActivity screen, String toPay) throws Exception {
        TextView address = screen.findViewById(R.id.order_address);
        // The address and the coupon name are both waited for first, so the amount compared is the
        // one worked out with the coupon in place.
        await(() -> address.getText().toString().contains("科技园科苑路1号"));
        TextView coupon = screen.findViewById(R.id.oreder_create_coupons);
        await(() -> "满100减10".contentEquals(coupon.getText()));
        TextView shouldPay = screen.findViewById(R.id.should_pay);
        await(() -> shouldPay.getText().toString().equals(toPay));
        // The coupon's deduction answers after its name shows; the amount must stay.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) AccountScreens.idle();
        assertEquals(toPay, shouldPay.getText().toString());
        screen.findViewById(R.id.pay_submit).performClick();
        Intent next = awaitStarted();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        OrderConfirmActivity confirm = MallScreens.open(OrderConfirmActivity.class, next);
        // The confirmation screen must show the same "order_sn" that the form passed in the
        // intent.
        assertEquals("你的订单号 : " + next.getStringExtra("order_sn"),
                ((TextView) confirm.findViewById(R.id.order_num)).getText().toString());
        // Reads the order back with the intent's "order_id" and an empty second value, blocks for
        // the first response, and returns orderInfo.totalPrice as text.
        return RetrofitFactory.createService(OrderService.class).getOrderDetail(JsonUtil.toJson(
                new OrderIdAndVerifyNum(next.getStringExtra("order_id"), ""))).blockingFirst().data.orderInfo.totalPrice;
    }

    /**
     * Two separate forms in one test: 3 x 39.90 = 119.70, less the 10.00 coupon, gives 109.70.
     */
    @Test
    public void submittingTheOrderCreatesItAndShowsItsNumber() throws Exception {
        // 2 x 39.90 stays under the preselected coupon's 100.00 threshold: nothing is deducted.
        assertEquals("79.80", submitWhenShowing(openCreate(2), "79.80"));
        // 3 x 39.90 reaches it: the form and the order both take the 10.00 off.
        assertEquals("109.70", submitWhenShowing(openCreate(3), "109.70"));
    }

    @Test
    public void submittingWithoutAnAddressAsksForOne() throws Exception {
        // Switches to user 1004, whose form starts with the empty-address text checked below.
        AccountScreens.loggedIn("1004", "13800000004");
        OrderCreateActivity screen = openCreate(2);
        TextView address = screen.findViewById(R.id.order_address);
        await(() -> "您还没有创建收货地址".contentEquals(address.getText()));
        screen.findViewById(R.id.pay_submit).performClick();
        // Submitting with no address only brings up this toast.
        awaitToast("请选择地址");

        // 地址管理 from the form: an address added there is picked for the form.
        AccountScreens.click(address);
        // The picker's empty view, the same one checked after the delete below.
        View noData = screen.findViewById(R.id.no_data);
        await(noData::isShown);
        assertTrue(AccountScreens.texts(noData).contains("您还没有创建收货地址"));
        AccountScreens.click(screen.findViewById(R.id.new_address));
        MallScreens.saveNewAddress(screen, "韩梅梅", "体育西路1号");
        pick(screen, "韩梅梅");
        await(() -> address.isShown() && address.getText().toString().contains("体育西路1号"));

        // Deleted there again, the picker says there is none, and the form asks for one and creates nothing.
        AccountScreens.click(address);
        // The row must be present before position 0 is used, since
        // findViewHolderForAdapterPosition returns null for a position with no laid-out row.
        await(() -> AccountScreens.labelled(screen.findViewById(R.id.recyclerView), "韩梅梅") != null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Position 0 is the address just added; its delete button removes it.
        AccountScreens.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del));
        await(noData::isShown);
        assertTrue(AccountScreens.texts(noData).contains("您还没有创建收货地址"));
        // Back to the form with no address picked.
        screen.onBackPressed();
        await(address::isShown);
        screen.findViewById(R.id.pay_submit).performClick();
        awaitToast("请选择地址");
        // peek leaves the started-activity queue as it is; null means no confirmation screen was
        // started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The server's order list for this user is empty, so the refused submits created nothing
        // there either.
        assertEquals(0, RetrofitFactory.createService(OrderService.class).getOrderList(JsonUtil.toJson(new OrderListParams(0)),
                JsonUtil.toJson(new ListParams())).blockingFirst().data.list.size());

        // An address added again takes the order.
        AccountScreens.click(address);
        await(noData::isShown);
        AccountScreens.click(screen.findViewById(R.id.new_address));
        // A different street, 体育西路2号, tells this address apart from the deleted one in the checks
        // below.
        MallScreens.saveNewAddress(screen, "韩梅梅", "体育西路2号");
        pick(screen, "韩梅梅");
        await(() -> address.isShown() && address.getText().toString().contains("体育西路2号"));
        screen.findViewById(R.id.pay_submit).performClick();
        Intent next = awaitStarted();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The stored delivery address must be this second one, in full.
        assertEquals("广东省广州市天河区体育西路2号", RetrofitFactory.createService(OrderService.class).getOrderDetail(JsonUtil.toJson(
                new OrderIdAndVerifyNum(next.getStringExtra("order_id"), ""))).blockingFirst().data.orderDelivery.fullAddress);
    }

    /** Taps the picker's row of this consignee, which picks it and goes back to the form. */
    private static void pick(OrderCreateActivity screen, String consignee) throws Exception {
        // Waits for the consignee's label, then taps the view AccountScreens.tappable finds for
        // it.
        await(() -> AccountScreens.labelled(screen.findViewById(R.id.recyclerView), consignee) != null);
        AccountScreens.click(AccountScreens.tappable(screen.findViewById(R.id.recyclerView), consignee));
    }
}

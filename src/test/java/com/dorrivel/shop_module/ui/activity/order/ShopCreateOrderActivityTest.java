/*
 * Drives the easy-shop order form, built from a JSON EasyCreateOrderInfo with or without a preset
 * address, and follows each placed order into ShopOrderDetailActivity. The detail activity is
 * built by hand from the intent the form started. openForm and submitAndOpenDetail are the shared
 * path: open, submit, capture the detail intent, build the detail and wait for it to load. Tests
 * check the detail's fields, the pay and cancel buttons, and how picking, adding and deleting
 * addresses in the form's picker changes what gets submitted. Server answers arrive
 * asynchronously, so every check polls with AccountScreens.await.
 */
package com.dorrivel.shop_module.ui.activity.order;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static com.dorrivel.testsupport.AccountScreens.tappable;
import static com.dorrivel.testsupport.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.response.order.EasyCreateOrderInfo;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Easy-shop purchase: the order form posts the order to the server stand-in, the detail screen shows
 * it, pay ends in the code's own "WeChat not installed" branch, and cancel changes the order.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCreateOrderActivityTest {
    /**
     * Passed as select_address. The detail later shows the consignee and mobile, then the
     * address_for_name region followed by the street address.
     */
    private static final String ADDRESS = "{\"id\":\"1\",\"consignee\":\"张三\",\"mobile\":\"13800000001\","
            + "\"address_for_name\":\"广东省深圳市南山区\",\"address\":\"科技园科苑路1号\"}";

    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    /**
     * Opens the form for product 1 in tribe 1. With a null address, the form has no preset
     * address, and tests wait for whatever the server offers.
     */
    private Activity openForm(String address) {
        // The web page hands the app this JSON (ShopCommodityActivity's "<#buy#>jsonStr=").
        EasyCreateOrderInfo info = JsonUtil.fromJson("{\"pid\":\"1\",\"tribe_id\":\"1\",\"qty\":\"2\","
                + "\"product_name\":\"手工茶具\",\"price\":\"88.00\",\"total_price\":\"176.00\"}", EasyCreateOrderInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCreateOrderActivity.class)
                .putExtra("easy_create_order_info", info).putExtra("select_address", address);
        return Robolectric.buildActivity(ShopCreateOrderActivity.class, intent).setup().get();
    }

    private Activity submitAndOpenDetail() throws Exception {
        Activity form = openForm(ADDRESS);
        // The form shows the unit price from the price field, prefixed with ¥, not the total.
        assertEquals("¥88.00", text(form.getWindow().getDecorView(), R.id.product_price));
        click(form.findViewById(R.id.pay_submit));
        // peek leaves the intent queued, so getNextStartedActivity can take it next.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ShopOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        // The detail fills in only after its load returns, so the product name is polled before
        // the fields are read.
        await(() -> text(root, R.id.product_name).length() > 0);
        return detail;
    }

    @Test
    public void placedOrderIsShownUnpaidAndPayNeedsWeChat() throws Exception {
        Activity detail = submitAndOpenDetail();
        View root = detail.getWindow().getDecorView();
        assertEquals("手工茶具", text(root, R.id.product_name));
        assertEquals("x2", text(root, R.id.product_num));
        assertEquals("待付款", text(root, R.id.order_status));
        assertEquals("去付款", text(root, R.id.right_btn));
        // The toast is read right after the click, so this pay branch runs within the click.
        click(detail.findViewById(R.id.right_btn));
        assertEquals("请安装微信5.0以上的版本再尝试支付", lastToast());
    }

    @Test
    public void cancelledOrderReloadsAsCancelled() throws Exception {
        Activity detail = submitAndOpenDetail();
        View root = detail.getWindow().getDecorView();
        click(detail.findViewById(R.id.left_btn));
        // Cancel asks for confirmation first, and btn_ok on the latest dialog confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The test first waits for the status to change away from unpaid, then checks the exact
        // new value after the reload.
        await(() -> !"待付款".equals(text(root, R.id.order_status)));
        assertEquals("已取消", text(root, R.id.order_status));
    }

    @Test
    public void addressPickedOnTheFormGoesIntoTheSavedOrder() throws Exception {
        // User 1001's default address is 张三's; the picker also lists 张三(公司), which the user taps.
        Activity form = openForm(null);
        View root = form.getWindow().getDecorView();
        // The form loads user 1001's default address. Its text begins with the consignee and a
        // space before the phone number.
        await(() -> text(root, R.id.order_address).startsWith("张三 "));
        click(form.findViewById(R.id.order_address));
        await(() -> AccountScreens.texts(root).contains("张三(公司)"));
        // tappable finds the clickable view showing this text in the picker.
        click(tappable(root, "张三(公司)"));
        await(() -> text(root, R.id.order_address).startsWith("张三(公司) "));
        click(form.findViewById(R.id.pay_submit));
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Activity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        await(() -> text(detail.getWindow().getDecorView(), R.id.order_address).length() > 0);
        // The saved order carries the picked address, not the default one.
        assertEquals("张三(公司) 13800000001\n广东省深圳市福田区深南大道100号", text(detail.getWindow().getDecorView(), R.id.order_address));
    }

    @Test
    public void submitWithoutAddressAsksForOne() throws Exception {
        // User 1003 has no address, so the server offers no default one for the form.
        AccountScreens.loggedIn("1003", "13800000003");
        Activity form = openForm(null);
        await(() -> "您还没有选择收货地址".equals(text(form.getWindow().getDecorView(), R.id.order_address)));
        click(form.findViewById(R.id.pay_submit));
        assertEquals("请选择收货地址", lastToast());

        // 地址管理 from the form: an address added there is picked for the form.
        View root = form.getWindow().getDecorView();
        click(form.findViewById(R.id.order_address));
        // no_data exists only once the picker is shown, so its presence is checked before its
        // visibility.
        await(() -> form.findViewById(R.id.no_data) != null && form.findViewById(R.id.no_data).isShown());
        assertTrue(AccountScreens.texts(form.findViewById(R.id.no_data)).contains("您还没有创建收货地址"));
        click(form.findViewById(R.id.new_address));
        // Fills in and saves the new-address screen shown inside the form activity.
        MallScreens.saveNewAddress((ShopCreateOrderActivity) form, "韩梅梅", "体育西路1号");
        await(() -> tappable(root, "韩梅梅") != null);
        click(tappable(root, "韩梅梅"));
        await(() -> text(root, R.id.order_address).endsWith("体育西路1号"));

        // Deleted there again, the picker says there is none, and the form asks for one and creates nothing.
        click(form.findViewById(R.id.order_address));
        await(() -> tappable(root, "韩梅梅") != null);
        RecyclerView list = form.findViewById(R.id.recyclerView);
        // The address is the only entry at position 0, so deleting it leaves the picker empty.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del));
        await(() -> form.findViewById(R.id.no_data).isShown());
        assertTrue(AccountScreens.texts(form.findViewById(R.id.no_data)).contains("您还没有创建收货地址"));
        // Back leaves the picker with nothing picked, and the form falls back to its no-address
        // prompt.
        form.onBackPressed();
        await(() -> "您还没有选择收货地址".equals(text(root, R.id.order_address)));
        click(form.findViewById(R.id.pay_submit));
        assertEquals("请选择收货地址", lastToast());
        // Idling before the check lets any request started by the submit run. The started-activity
        // queue must still be empty, meaning no order was created.
        AccountScreens.idle();
        assertNull(shadowOf(form).peekNextStartedActivity());

        // An address added again takes the order.
        click(form.findViewById(R.id.order_address));
        await(() -> form.findViewById(R.id.no_data).isShown());
        click(form.findViewById(R.id.new_address));
        MallScreens.saveNewAddress((ShopCreateOrderActivity) form, "韩梅梅", "体育西路2号");
        await(() -> tappable(root, "韩梅梅") != null);
        click(tappable(root, "韩梅梅"));
        await(() -> text(root, R.id.order_address).endsWith("体育西路2号"));
        click(form.findViewById(R.id.pay_submit));
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Activity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        await(() -> text(detail.getWindow().getDecorView(), R.id.order_address).length() > 0);
        // The detail shows the name and number saved through saveNewAddress, followed by the full
        // region and the second street address.
        assertEquals("韩梅梅 13800000005\n广东省广州市天河区体育西路2号", text(detail.getWindow().getDecorView(), R.id.order_address));
    }
}

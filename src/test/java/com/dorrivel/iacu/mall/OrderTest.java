/*
 * Covers the native order screens: order 1 waits for receipt and order 2 waits for payment.
 * openPayScreen opens order 2's detail, taps its pay button and waits for OrderPayFragment in the
 * container. The two pay tests then fill that fragment with a pay password. Results are checked on
 * screen and by reading the order back through OrderService, where statusId "4" follows payment
 * and "7" follows confirmed receipt. notice and findDialog search the fragment manager for the
 * dialog fragments that the pay and receipt flows show.
 */
package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.order.OrderIdAndVerifyNum;
import com.dorrivel.iacu.data.service.OrderService;
import com.dorrivel.iacu.ui.activity.order.CommentActivity;
import com.dorrivel.iacu.ui.activity.order.OrderActivity;
import com.dorrivel.iacu.ui.activity.order.OrderDetailActivity;
import com.dorrivel.iacu.ui.activity.pay.PaySuccessActivity;
import com.dorrivel.iacu.ui.fragment.order.ConfirmOrderFragment;
import com.dorrivel.iacu.ui.fragment.order.OrderPayFragment;
import com.dorrivel.iacu.ui.fragment.order.OrderPayWordFragment;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;
import com.jallatro.adapter.BaseCommonRvAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My native orders; paying one from the balance with the pay password (seed order 2) and confirming receipt (seed order 1). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from MallScreens.start.
        MallScreens.start();
    }

    private static OrderDetailActivity openPayScreen() throws Exception {
        OrderDetailActivity detail = MallScreens.open(OrderDetailActivity.class, new Intent().putExtra("order_id", "2"));
        TextView pay = detail.findViewById(R.id.yellow_btn);
        // The text alone is not enough: the button must also be visible before it is clicked.
        await(() -> "去支付".contentEquals(pay.getText()) && pay.getVisibility() == View.VISIBLE);
        pay.performClick();
        // The pay form replaces whatever was in the container, and the tests wait for that swap
        // before touching pay_pw.
        await(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderPayFragment);
        return detail;
    }

    @Test
    public void orderListShowsTheUsersOrders() throws Exception {
        OrderActivity orders = MallScreens.open(OrderActivity.class, new Intent());
        // The first tab lists both of the user's orders; the newer one waits for payment.
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Waits for an adapter whose data holds exactly two orders; while the adapter is null the
        // condition is false.
        await(() -> list.getAdapter() != null && ((BaseCommonRvAdapter<?>) list.getAdapter()).getData().size() == 2);
        String shown = AccountScreens.texts(list);
        assertTrue(shown, shown.contains("定制笔记本") && shown.contains("去支付"));
    }

    @Test
    public void balancePaymentWithThePayPasswordPaysTheOrder() throws Exception {
        OrderDetailActivity detail = openPayScreen();
        ((EditText) detail.findViewById(R.id.pay_pw)).setText("123456");
        detail.findViewById(R.id.submit).performClick();
        Intent next = awaitStarted();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // Order 2's stored status must be "4" after payment.
        assertEquals("4", RetrofitFactory.createService(OrderService.class)
                .getOrderDetail(JsonUtil.toJson(new OrderIdAndVerifyNum("2", ""))).blockingFirst().data.orderInfo.statusId);

        // The paid order shows where it goes, and its verify QR code with the number to hand over.
        OrderDetailActivity paid = MallScreens.open(OrderDetailActivity.class, new Intent().putExtra("order_id", "2"));
        TextView address = paid.findViewById(R.id.order_address);
        // Consignee, two spaces, phone, a newline, then the full address, as one exact string.
        await(() -> "张三  13800000001\n广东省深圳市南山区科技园科苑路1号".contentEquals(address.getText()));
        // A positive height means the product's row has actually been laid out, not just created.
        await(() -> AccountScreens.labelled(paid.getWindow().getDecorView(), "定制笔记本").getHeight() > 0);
        // Tapping the QR code shows a dialog fragment holding the verify code.
        paid.findViewById(R.id.qrcode).performClick();
        // Checks every dialog fragment that has a view, and the first one found decides; its
        // verify_code text must be "核销码：V0002".
        await(() -> {
            for (Fragment f : paid.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) return "核销码：V0002".contentEquals(
                        ((TextView) f.getView().findViewById(R.id.verify_code)).getText());
            }
            return false;
        });
    }

    /** A wrong password shows the notice; 重新输入 there, then the right password, pays the order. */
    @Test
    public void wrongThenRightPayPasswordPaysTheOrder() throws Exception {
        OrderDetailActivity detail = openPayScreen();
        ((EditText) detail.findViewById(R.id.pay_pw)).setText("000000");
        detail.findViewById(R.id.submit).performClick();
        // notice stays null until the wrong-password dialog is showing.
        await(() -> notice(detail) != null);
        // Chooses "重新输入" in that notice before the password field is filled again.
        AccountScreens.click(notice(detail), "重新输入");
        ((EditText) detail.findViewById(R.id.pay_pw)).setText("123456");
        detail.findViewById(R.id.submit).performClick();
        assertEquals(PaySuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void confirmingReceiptWithThePayPasswordCompletesTheOrder() throws Exception {
        // Order 1 shows "确认收货" on the same yellow_btn that shows "去支付" for order 2.
        OrderDetailActivity detail = MallScreens.open(OrderDetailActivity.class, new Intent().putExtra("order_id", "1"));
        TextView confirm = detail.findViewById(R.id.yellow_btn);
        await(() -> "确认收货".contentEquals(confirm.getText()));
        confirm.performClick();
        await(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ConfirmOrderFragment);
        // Submitting here asks for the pay password in an OrderPayWordFragment, which findDialog
        // looks for.
        detail.findViewById(R.id.submit).performClick();
        await(() -> findDialog(detail) != null);
        View dialog = findDialog(detail);
        ((EditText) dialog.findViewById(R.id.pay_pw)).setText("123456");
        dialog.findViewById(R.id.pop_submit).performClick();
        AccountScreens.awaitToast("确认收货成功");
        Intent rating = awaitStarted();
        assertEquals(CommentActivity.class.getName(), rating.getComponent().getClassName());
        // Order 1's stored status must be "7" after receipt.
        assertEquals("7", RetrofitFactory.createService(OrderService.class)
                .getOrderDetail(JsonUtil.toJson(new OrderIdAndVerifyNum("1", ""))).blockingFirst().data.orderInfo.statusId);

        // The rating screen: every product gets its stars, then 提交评价.
        CommentActivity comment = MallScreens.open(CommentActivity.class, rating);
        RecyclerView products = comment.findViewById(R.id.recyclerView);
        // Waits until some product_score exists in the activity; the loop then covers only the
        // rows attached to the RecyclerView at that moment.
        await(() -> comment.findViewById(R.id.product_score) != null);
        for (int i = 0; i < products.getChildCount(); i++) {
            RatingBar stars = products.getChildAt(i).findViewById(R.id.product_score);
            // Children with no product_score are skipped rather than failing.
            if (stars != null) stars.setRating(5);
        }
        AccountScreens.click(comment.getWindow().getDecorView(), "提交评价");
        AccountScreens.awaitToast("评论成功");
    }

    /**
     * Returns the view of the first dialog fragment whose texts include "支付密码错误，请重试", or null.
     * Fragments with no view are skipped, since their text cannot be read.
     */
    private static View notice(OrderDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null
                    && AccountScreens.texts(f.getView()).contains("支付密码错误，请重试")) return f.getView();
        }
        return null;
    }

    /**
     * Returns the pay-word dialog's view, or null while it is absent or has no view; the receipt
     * test polls this.
     */
    private static View findDialog(OrderDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderPayWordFragment && f.getView() != null) return f.getView();
        }
        return null;
    }
}

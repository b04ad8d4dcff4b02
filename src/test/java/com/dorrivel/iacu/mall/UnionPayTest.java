/*
 * Runs a UnionPay payment end to end. The test logs in, then sets a pay password and creates a
 * sweep order through the app's Retrofit services before paying the order from
 * OrderDetailActivity. The PayActivity is built from the intent the app launched, and its result
 * is handed back to the detail screen with receiveResult. After that the test checks both the
 * toast and the order status the service reports.
 */
package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.order.CreateSweepOrder;
import com.dorrivel.iacu.data.model.params.user.FindPayPwParams;
import com.dorrivel.iacu.data.model.params.order.OrderIdAndVerifyNum;
import com.dorrivel.iacu.data.service.OrderService;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.ui.activity.order.OrderDetailActivity;
import com.dorrivel.iacu.ui.fragment.order.OrderPayFragment;
import com.dorrivel.lib.login.LoginHelper;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user with no balance tops up an unpaid order through UnionPay; the UnionPay stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class UnionPayTest {
    @Test
    public void unionPayAnsweringUnpaidLeavesTheOrderUnpaid() throws Exception {
        MallScreens.start();
        AccountScreens.loggedIn("1002", "13800000002");
        // The app's own auto-login gives the session; the user then sets a pay password and has an unpaid order.
        LoginHelper.autoLogin(RuntimeEnvironment.getApplication()).blockingFirst();
        RetrofitFactory.createService(UserService.class).findPayPassword(JsonUtil.toJson(
                new FindPayPwParams("123456", "222222", "13800000002"))).blockingFirst();
        // createSweep returns the new order's id, which is the only link between this setup and
        // the detail screen opened next.
        String orderId = RetrofitFactory.createService(OrderService.class)
                .createSweep(JsonUtil.toJson(new CreateSweepOrder("1", "1", "50.00"))).blockingFirst().data.id;

        OrderDetailActivity detail = MallScreens.open(OrderDetailActivity.class, new Intent().putExtra("order_id", orderId));
        TextView pay = detail.findViewById(R.id.yellow_btn);
        // The pay button is clicked only once it both reads 去支付 and is visible, so the order
        // detail has loaded first.
        await(() -> "去支付".contentEquals(pay.getText()) && pay.getVisibility() == View.VISIBLE);
        pay.performClick();
        await(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderPayFragment);
        detail.findViewById(R.id.relat_unionpay).performClick();
        // Idling the main looper lets the work queued by choosing the UnionPay row run before
        // submit is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.submit).performClick();
        Intent toUnionPay = awaitStarted();
        assertEquals(PayActivity.class.getName(), toUnionPay.getComponent().getClassName());
        PayActivity unionPay = Robolectric.buildActivity(PayActivity.class, toUnionPay).setup().get();
        // The result code and intent that PayActivity set during setup are delivered to the detail
        // screen as its activity result, and that result drives the toast awaited next.
        shadowOf(detail).receiveResult(toUnionPay, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        awaitToast("支付失败!");
        // The order's statusId from the service is expected to stay "2" after the failed payment.
        assertEquals("2", RetrofitFactory.createService(OrderService.class)
                .getOrderDetail(JsonUtil.toJson(new OrderIdAndVerifyNum(orderId, ""))).blockingFirst().data.orderInfo.statusId);
    }
}

/*
 * Drives PayActivity's cash top-up. Before any method row is tapped, 100 entered and confirmed is
 * answered with the WeChat install prompt. Once the UnionPay row is picked, the enter button gets
 * a server order whose tn starts with TN and starts the UnionPay control. The control is built
 * with Robolectric from that intent, and its result code and intent are handed back to the screen,
 * which then toasts a failed payment.
 */
package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.pay.PayActivity;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Cash top-up: WeChat is not installed here; UnionPay gets a server order and the control answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void topUpByUnionPayOrdersThenReportsTheUnpaidResult() throws Exception {
        PayActivity screen = MallScreens.open(PayActivity.class, new Intent().putExtra("title", "现金充值"));
        // the WeChat row shows its icon as the UnionPay row does
        ImageView wechatIcon = (ImageView) ((ViewGroup) screen.findViewById(R.id.relat_wechat)).getChildAt(0);
        // The icon must be shown and must also hold a drawable, not just be set.
        assertTrue(wechatIcon.isShown() && wechatIcon.getDrawable() != null);
        ((EditText) screen.findViewById(R.id.recharge)).setText("100");
        screen.findViewById(R.id.enter).performClick();
        // WeChat is not installed here, so the first confirm is answered with this prompt.
        awaitToast("请安装微信5.0以上的版本再尝试支付");

        screen.findViewById(R.id.relat_unionpay).performClick();
        // Idling runs the work the row click posted, so UnionPay is selected before enter is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100);
        screen.findViewById(R.id.enter).performClick();
        Intent control = awaitStarted();
        assertEquals(com.unionpay.uppay.PayActivity.class.getName(), control.getComponent().getClassName());
        assertTrue(control.getStringExtra("tn").startsWith("TN"));
        // rechargeAmount is a static field and holds the amount exactly as typed.
        assertEquals("100", PayActivity.rechargeAmount);

        // the UnionPay control runs and hands its answer back to the screen
        ActivityController<com.unionpay.uppay.PayActivity> unionPay =
                Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, control).setup();
        // The control's result code and intent are passed on as it set them. The code is
        // RESULT_OK, yet the screen reports 支付失败!, so the verdict comes from what the returned
        // intent carries rather than from the code.
        shadowOf(screen).receiveResult(control, shadowOf(unionPay.get()).getResultCode(),
                shadowOf(unionPay.get()).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(unionPay.get()).getResultCode());
        awaitToast("支付失败!");
    }
}

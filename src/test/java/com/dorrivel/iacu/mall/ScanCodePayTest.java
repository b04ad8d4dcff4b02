/*
 * Exercises paying a store after scanning its code. setUp opens ScanCodePayActivity with a
 * product, a corporation and its name, then types the amount 12.50 and submits. It confirms with
 * the NoticeDialog's right button and waits for OrderPayFragment to fill the container. Both tests
 * start on that pay fragment, enter a pay password and submit, and dialog() finds whichever notice
 * is showing at the time.
 */
package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.pay.PaySuccessActivity;
import com.dorrivel.iacu.ui.activity.pay.ScanCodePayActivity;
import com.dorrivel.iacu.ui.fragment.order.OrderPayFragment;
import com.dorrivel.iacu.ui.view.NoticeDialog;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying a store an amount of one's own after scanning its pay code (pay_view/1/1), from the balance. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodePayTest {
    private ScanCodePayActivity screen;

    @Before
    public void setUp() throws Exception {
        MallScreens.start();
        screen = MallScreens.open(ScanCodePayActivity.class, new Intent().putExtra("product_id", "1")
                .putExtra("corporation_id", "1").putExtra("corporationName", "深圳示例贸易有限公司"));
        TextView shop = screen.findViewById(R.id.shop_name);
        // The amount is typed only after the shop name shows, so the screen has finished binding
        // before input.
        await(() -> "深圳示例贸易有限公司".contentEquals(shop.getText()));
        ((EditText) screen.findViewById(R.id.price_input)).setText("12.50");
        screen.findViewById(R.id.submit).performClick();
        await(() -> dialog() != null);
        dialog().findViewById(R.id.right).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderPayFragment);
    }

    /**
     * Returns the view of the first visible NoticeDialog among the activity's fragments, or null
     * while none is shown, which lets the await calls poll it until a notice appears.
     */
    private View dialog() {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeDialog && f.getView() != null && f.isVisible()) return f.getView();
        }
        return null;
    }

    @Test
    public void payingTheAmountFromTheBalance() throws Exception {
        ((EditText) screen.findViewById(R.id.pay_pw)).setText("123456");
        screen.findViewById(R.id.submit).performClick();
        Intent next = awaitStarted();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12.50", next.getStringExtra("total_free"));
        // 1187.5 is 1200.00 less the 12.50 paid, read back from the server's credit data; 1200.00
        // is the cash LooseChangeTest expects for the account in use when no loggedIn call is
        // made.
        assertEquals(1187.5, Double.parseDouble(UserApiHolder.getUserApi().getUserCredit().blockingFirst().data.cash), 0.001);
    }

    @Test
    public void aWrongPayPasswordShowsTheNotice() throws Exception {
        ((EditText) screen.findViewById(R.id.pay_pw)).setText("000000");
        screen.findViewById(R.id.submit).performClick();
        // A wrong password must surface as a notice whose texts include the error_pay_pw string,
        // rather than as a new screen.
        await(() -> dialog() != null && AccountScreens.texts(dialog()).contains(screen.getString(R.string.error_pay_pw)));
    }
}

/*
 * Opens MyLooseChangeActivity and waits for the cash text the server reports. That text is 1200.00
 * for the account in use after MallScreens.start alone, and 88.00 after switching to user 1002.
 * The withdraw button then either starts WithdrawActivity or shows the verification dialog.
 */
package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.pay.MyLooseChangeActivity;
import com.dorrivel.iacu.ui.activity.pay.WithdrawActivity;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Small change: the cash balance from the server; withdrawing it once verified with a bound card. */
@RunWith(RobolectricTestRunner.class)
public class LooseChangeTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void theBalanceIsShownAndWithdrawnWithItsAmount() throws Exception {
        MyLooseChangeActivity screen = MallScreens.open(MyLooseChangeActivity.class, new Intent());
        await(() -> "1200.00".contentEquals(((TextView) screen.findViewById(R.id.cash)).getText()));
        screen.findViewById(R.id.withdraw).performClick();
        Intent started = awaitStarted();
        assertEquals(WithdrawActivity.class.getName(), started.getComponent().getClassName());
        // The balance text is passed on unchanged as the tag_data extra, so WithdrawActivity
        // receives the string 1200.00.
        assertEquals("1200.00", started.getStringExtra("tag_data"));
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyFirst() throws Exception {
        AccountScreens.loggedIn("1002", "13800000002");
        MyLooseChangeActivity screen = MallScreens.open(MyLooseChangeActivity.class, new Intent());
        await(() -> "88.00".contentEquals(((TextView) screen.findViewById(R.id.cash)).getText()));
        // For user 1002 the same button stops at a dialog asking for real-name verification
        // instead of starting a screen.
        screen.findViewById(R.id.withdraw).performClick();
        await(() -> texts(AccountScreens.latestDialog()).contains("您需要完成实名验证才能提现"));
    }
}

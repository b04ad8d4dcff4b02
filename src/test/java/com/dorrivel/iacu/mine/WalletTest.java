/*
 * Exercises the wallet screens against the server data loaded by MallScreens.start() before each
 * test. It covers balances and the bound card, withdrawal with its minimum amount and pay
 * password, buying with the password dialog, the money log, and a credit application. It also
 * covers the refusals shown to user 1002. When a click starts another screen, the test takes the
 * started intent from awaitStarted and opens that intent with MallScreens.open, so the new screen
 * receives whatever extras the previous one set.
 */
package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.mine.BindBankCardActivity;
import com.dorrivel.iacu.ui.activity.credit.CreditApplicationActivity;
import com.dorrivel.iacu.ui.activity.mine.CashDetailActivity;
import com.dorrivel.iacu.ui.activity.mine.DealRecordActivity;
import com.dorrivel.iacu.ui.activity.mine.MyPropertyActivity;
import com.dorrivel.iacu.ui.activity.pay.PayActivity;
import com.dorrivel.iacu.ui.activity.pay.WithdrawActivity;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallet: balances from the server, withdrawing with the pay password, the real-name and card checks. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void walletShowsTheBalancesAndTheBoundCard() throws Exception {
        MyPropertyActivity screen = MallScreens.open(MyPropertyActivity.class, new Intent());
        // 1200.00 is the default user's balance; the test waits until it appears anywhere in the
        // view tree before looking at the layout.
        await(() -> texts(screen.getWindow().getDecorView()).contains("1200.00"));
        // 去激活 stands clear of the credit waiting for activation
        View pending = screen.findViewById(R.id.activate_presell), activate = screen.findViewById(R.id.activate);
        // Waiting only on the positions would pass for an unmeasured or hidden view, so the
        // pending view must be shown and have a width before the activate button must start at or
        // right of its right edge.
        await(() -> pending.isShown() && pending.getWidth() > 0 && activate.getLeft() >= pending.getRight());
        assertEquals("已绑定", ((android.widget.TextView) screen.findViewById(R.id.is_bind)).getText().toString());
        screen.findViewById(R.id.bind_bank_card).performClick();
        // The card screen is opened from the intent the wallet's click started, not from a fresh
        // one.
        BindBankCardActivity card = MallScreens.open(BindBankCardActivity.class, awaitStarted());
        await(() -> "解除绑定".contentEquals(((android.widget.TextView) card.findViewById(R.id.unbind_btn)).getText()));
        assertEquals("6222020000001234", AccountScreens.text(card.getWindow().getDecorView(), R.id.tv_card_num));
    }

    @Test
    public void withdrawChecksTheAmountThenThePayPassword() throws Exception {
        MyPropertyActivity wallet = MallScreens.open(MyPropertyActivity.class, new Intent());
        await(() -> texts(wallet.getWindow().getDecorView()).contains("1200.00"));
        // Clicks the view labelled 提现 and confirms that the started intent names WithdrawActivity
        // before opening it.
        AccountScreens.click(wallet.getWindow().getDecorView(), "提现");
        Intent started = awaitStarted();
        assertEquals(WithdrawActivity.class.getName(), started.getComponent().getClassName());

        WithdrawActivity screen = MallScreens.open(WithdrawActivity.class, started);
        ((EditText) screen.findViewById(R.id.edit_cash)).setText("5");
        screen.findViewById(R.id.submit).performClick();
        // An amount of 5 is below the 10 yuan minimum, so the screen answers with a toast and the
        // password field has not appeared yet.
        awaitToast("提现金额不能少于10元");
        ((EditText) screen.findViewById(R.id.edit_cash)).setText("100");
        // Puts more than a second between the refused submit and the next one.
        Thread.sleep(1100);
        screen.findViewById(R.id.submit).performClick();
        // Only a valid amount brings up the password field, and findViewById returns null until
        // that field is in the tree.
        await(() -> screen.findViewById(R.id.pay_password) != null);
        ((EditText) screen.findViewById(R.id.pay_password)).setText("000000");
        screen.findViewById(R.id.submit).performClick();
        // 000000 is refused with a toast; 123456 is the password that succeeds for this user.
        awaitToast("支付密码错误");
        ((EditText) screen.findViewById(R.id.pay_password)).setText("123456");
        Thread.sleep(1100);
        screen.findViewById(R.id.submit).performClick();
        Intent detail = awaitStarted();
        assertEquals(CashDetailActivity.class.getName(), detail.getComponent().getClassName());
        View shown = MallScreens.open(CashDetailActivity.class, detail).getWindow().getDecorView();
        assertEquals("提现", AccountScreens.text(shown, R.id.type));
        // 1200.00 minus the 100 withdrawn gives the 1100.00 balance shown on the detail screen.
        assertEquals("1100.00", AccountScreens.text(shown, R.id.cash_balance));
    }

    @Test
    public void buyingMCurrencyAsksForThePayPassword() throws Exception {
        // With pw_exist set to true, pressing enter is expected to add the password dialog
        // fragment under the tag 输入支付密码, which the test waits for by tag.
        PayActivity screen = MallScreens.open(PayActivity.class,
                new Intent().putExtra("title", "充值提货权").putExtra("pw_exist", true));
        ((EditText) screen.findViewById(R.id.quantity)).setText("10");
        screen.findViewById(R.id.enter).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("输入支付密码") != null);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("输入支付密码").getView();
        ((EditText) dialog.findViewById(R.id.pay_pw)).setText("123456");
        dialog.findViewById(R.id.pop_submit).performClick();
        // The quantity 10 comes back with two decimals in the success text.
        await(() -> texts(screen.getWindow().getDecorView()).contains("你已成功充值10.00提货权"));
    }

    @Test
    public void dealRecordsListTheMoneyLog() throws Exception {
        View page = MallScreens.open(DealRecordActivity.class, new Intent()).getWindow().getDecorView();
        // All three texts must appear together: the 购物 entry, its -199.00 amount and the +1200.00
        // credit.
        await(() -> texts(page).contains("购物") && texts(page).contains("-199.00") && texts(page).contains("+1200.00"));
    }

    @Test
    public void creditApplicationIsSentAndConfirmed() throws Exception {
        // The type extra is the int resource id R.string.credit_apply, not a string.
        CreditApplicationActivity screen = MallScreens.open(CreditApplicationActivity.class,
                new Intent().putExtra("type", R.string.credit_apply));
        ((EditText) screen.findViewById(R.id.apply_amount)).setText("20000");
        screen.findViewById(R.id.submit).performClick();
        await(() -> texts(screen.getWindow().getDecorView()).contains("授信申请已提交，请等待审核"));
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyBeforeWithdrawing() throws Exception {
        // Switches to user 1002, whose balance is 88.00. For this user, the withdraw click is
        // expected to open a dialog asking for real-name verification.
        AccountScreens.loggedIn("1002", "13800000002");
        MyPropertyActivity wallet = MallScreens.open(MyPropertyActivity.class, new Intent());
        await(() -> texts(wallet.getWindow().getDecorView()).contains("88.00"));
        AccountScreens.click(wallet.getWindow().getDecorView(), "提现");
        await(() -> texts(AccountScreens.latestDialog()).contains("您需要完成实名验证才能提现"));
    }

    @Test
    public void bindingACardWithoutANameShowsTheCodesMessage() throws Exception {
        AccountScreens.loggedIn("1002", "13800000002");
        BindBankCardActivity screen = MallScreens.open(BindBankCardActivity.class, new Intent());
        // The button reads 立即绑定 for this user; pressing it while the name is empty gives the
        // 真实姓名不能为空 toast.
        await(() -> "立即绑定".contentEquals(((android.widget.TextView) screen.findViewById(R.id.bind_btn)).getText()));
        screen.findViewById(R.id.bind_btn).performClick();
        awaitToast("真实姓名不能为空");
    }
}

/*
 * Drives the main screen's tabs and the message center under Robolectric against the data
 * MallScreens.start() sets up before each test; the first test reads that default user as 1001.
 * tab() opens MainActivity at a given position and returns its decor view. Each test waits with
 * await on the texts collected from that view, clicks a row, and checks the intent reported by
 * awaitStarted(). Where the next screen is read too, the test opens it itself from that intent.
 * The 2000dp-tall qualifier gives each page room to lay out more rows at once, so rows lower down
 * can be found and clicked.
 */
package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Parcel;

import android.view.View;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.login.LoginActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.mine.MyCommerceActivity;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementListActivity;
import com.dorrivel.iacu.ui.activity.message.MessageCenterActivity;
import com.dorrivel.iacu.ui.activity.message.MessageListActivity;
import com.dorrivel.iacu.ui.activity.mine.HelpCenterActivity;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Mine and Discover tabs and the message center. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MineTabTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    /**
     * Each call starts a new MainActivity. The position extra picks the tab: these tests use 4 for
     * Mine and 3 for Discover.
     */
    private static View tab(int position) {
        return MallScreens.open(MainActivity.class, new Intent().putExtra("position", position)).getWindow().getDecorView();
    }

    /** Clicks the list row that shows the text (the row, not the label, takes the click). */
    private static void clickRow(View root, String text) {
        AccountScreens.click(AccountScreens.tappable(root, text));
    }

    @Test
    public void mineTabShowsTheMenuWithStatusesAndUnreadCountAndOpensHelp() throws Exception {
        View mine = tab(4);
        // user 1001: verified, data complete, one unread system message
        await(() -> texts(mine).contains("已实名") && texts(mine).contains("已完善") && texts(mine).contains("我的消息\n\n1\n"));
        // The unread count is checked as the text 1 right after the 我的消息 label in the collected
        // texts. The row is clicked only once all three values have arrived.
        clickRow(mine, "帮助中心");
        assertEquals(HelpCenterActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void loggedOutTapOnTheMenuOpensLogin() throws Exception {
        // Clearing the stored login before the tab opens makes the menu treat the user as logged
        // out, so the tap on 帮助中心 starts LoginActivity instead of HelpCenterActivity.
        LoginPrefs.clearLoginInfo(RuntimeEnvironment.getApplication());
        View mine = tab(4);
        await(() -> texts(mine).contains("帮助中心"));
        clickRow(mine, "帮助中心");
        Intent login = awaitStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the system writes the intent into a parcel when it starts the screen
        Parcel parcel = Parcel.obtain();
        // Parcel.writeValue throws for an extra it cannot write, so getting past this line shows
        // every extra of the login intent can be parcelled. recycle then returns the parcel to the
        // pool.
        login.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    @Test
    public void discoverShowsReleaseActivityToATribeManager() throws Exception {
        View discover = tab(3);
        await(() -> texts(discover).contains("我的商会") && texts(discover).contains("发布活动"));
        // 商会管理 counts the applications waiting in my tribes; its list shows my approved tribe with that count
        View row = AccountScreens.tappable(discover, "商会管理");
        // The count is read from the row's own count view, and the test waits for it to be shown
        // as well as to hold 1, so a value set on a hidden badge does not pass.
        await(() -> row.findViewById(R.id.count).isShown() && "1".equals(AccountScreens.text(row, R.id.count)));
        clickRow(discover, "商会管理");
        View list = MallScreens.open(TribalManagementListActivity.class, awaitStarted()).getWindow().getDecorView();
        await(() -> "深圳外贸商会".equals(AccountScreens.text(list, com.dorrivel.tribes_module.R.id.tribal_name)));
        // The approved tribe's row shows an empty status text, and its unaudited count matches the
        // 1 on the Discover row.
        assertEquals("", AccountScreens.text(list, com.dorrivel.tribes_module.R.id.tribal_status));
        assertEquals("1", AccountScreens.text(list, com.dorrivel.tribes_module.R.id.tribal_unaudit_count));
        // 发布活动 offers the tribes I manage
        clickRow(discover, "发布活动");
        View tribes = MallScreens.open(MyCommerceActivity.class, awaitStarted()).getWindow().getDecorView();
        await(() -> texts(tribes).contains("深圳外贸商会"));
        // Only tribes the user manages are offered, so 北京科技协会 must be missing even though it
        // exists in the data.
        assertFalse(texts(tribes).contains("北京科技协会"));
    }

    @Test
    public void discoverHidesReleaseActivityFromOthers() throws Exception {
        AccountScreens.loggedIn("1003", "13800000003");
        View discover = tab(3);
        await(() -> texts(discover).contains("商会管理"));
        // Absence cannot be awaited. The sleep and the always-true await give any later update to
        // the tab a chance to land before the missing 发布活动 row is checked.
        Thread.sleep(1000);
        await(() -> true);
        assertFalse(texts(discover).contains("发布活动"));
    }

    @Test
    public void messageCenterOpensTheListOfOneType() throws Exception {
        View center = MallScreens.open(MessageCenterActivity.class, new Intent()).getWindow().getDecorView();
        await(() -> texts(center).contains("入会审核通过"));
        clickRow(center, "系统消息");
        Intent list = awaitStarted();
        assertEquals(MessageListActivity.class.getName(), list.getComponent().getClassName());
        View messages = MallScreens.open(MessageListActivity.class, list).getWindow().getDecorView();
        await(() -> texts(messages).contains("入会审核通过"));
        // The list holds only the chosen type, so the order message 订单已发货 must not appear among
        // the system messages.
        assertFalse(texts(messages).contains("订单已发货"));
    }
}

/*
 * Tests the supply-and-demand board and its web detail page with user 1001 logged in. Before each
 * test, setUp clears ARouter's static init flags and the cached string list, then calls
 * BaseApplication's private initRouter by reflection so routing is set up for this test's
 * Application. forgetRouter also runs after each test. openBoard builds the board and waits until
 * the first row is bound. The tests tap that row or its menu views, then check toasts, started
 * intents or the friend picker's option. The last test sets a cached whitelist and opens the
 * detail page directly with a link outside it.
 */
package com.dorrivel.iacu.home;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.freshServer;
import static com.dorrivel.testsupport.AccountScreens.loggedIn;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static com.dorrivel.testsupport.AccountScreens.latestDialog;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.BaseApplication;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.supply.SupplyDemandH5Activity;
import com.dorrivel.iacu.ui.activity.supply.SupplyDemandInfoActivity;
import com.dorrivel.lib.util.LoginManager;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

/** The supply-and-demand board (NeedPool/Information, NeedPool/attention_focus) and its detail page. */
@RunWith(RobolectricTestRunner.class)
public class SupplyDemandTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        loggedIn("1001", "13800000001");
        // The flags are cleared before the init call below, so that call starts from a reset
        // router rather than the previous test's state.
        forgetRouter();
        // initRouter is private, so it is opened with setAccessible and invoked on the current
        // Application instance.
        Method initRouter = BaseApplication.class.getDeclaredMethod("initRouter");
        initRouter.setAccessible(true);
        initRouter.invoke(RuntimeEnvironment.getApplication());
    }

    /** ARouter keeps its state in statics that outlive each test's Application (as in StartPathTest). */
    @After
    public void forgetRouter() throws Exception {
        // Both ARouter classes keep a static hasInit, which is why setBoolean takes null as the
        // target object.
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        LogisticsCenter.suspend();
        // This undoes the whitelist set by detailPageRefusesALinkOffTheWhitelist, so it does not
        // carry over into the next test.
        LoginManager.setCachedStringList(null);
    }

    private static RecyclerView openBoard() throws Exception {
        SupplyDemandInfoActivity board = Robolectric.buildActivity(SupplyDemandInfoActivity.class).setup().get();
        RecyclerView list = board.findViewById(R.id.recyclerView);
        // An item count alone is not enough: the tests reach into the view holder at position 0,
        // which exists only once layout has bound it.
        await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    @Test
    public void allTabListsEveryPost() throws Exception {
        // The All tab should hold both posts the server has.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) openBoard().getAdapter()).getData().size());
    }

    @Test
    public void followingAPostIsKeptByTheServer() throws Exception {
        RecyclerView list = openBoard();
        // tvMenu2 is the first post's follow button; its label starts as 关注.
        TextView follow = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMenu2);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The toast signals that the follow request has completed, and only then is the button's
        // label checked.
        await(() -> "已关注".equals(lastToast()));
        assertEquals("已关注", follow.getText().toString());

        // A new board loads the list from the server again, so seeing 已关注 here shows the follow
        // was stored there, not just relabelled on screen.
        RecyclerView reopened = openBoard();
        assertEquals("已关注", ((TextView) reopened.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMenu2)).getText().toString());
    }

    @Test
    public void tappingAPostOpensItsDetailPage() throws Exception {
        RecyclerView list = openBoard();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = awaitStarted();
        assertEquals(SupplyDemandH5Activity.class.getName(), next.getComponent().getClassName());
        // The detail intent must carry a link containing /h5/supply/ under extra_link.
        assertEquals(true, next.getStringExtra("extra_link").contains("/h5/supply/"));
    }

    /** 转发 → 部落好友 → 通讯录好友 picks the receivers among the user's friends. */
    @Test
    public void sharingToTribeFriendsOpensTheFriendPicker() throws Exception {
        // tvMenu0 opens the share dialog. Each click picks the named item in the newest dialog, so
        // the two dialogs must open in this order.
        click(openBoard().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMenu0));
        click(latestDialog(), "部落好友");
        click(latestDialog(), "通讯录好友");
        Intent picker = awaitStarted();
        assertEquals(ContactSelectActivity.class.getName(), picker.getComponent().getClassName());
        // The picker gets its options as a serializable Option under EXTRA_DATA, and its title
        // must match the chosen item.
        assertEquals("通讯录好友", ((ContactSelectActivity.Option) picker.getSerializableExtra(ContactSelectActivity.EXTRA_DATA)).title);
    }

    @Test
    public void detailPageRefusesALinkOffTheWhitelist() {
        LoginManager.setCachedStringList(Collections.singletonList("www.tradesite.example"));
        Robolectric.buildActivity(SupplyDemandH5Activity.class,
                new Intent().putExtra("extra_link", "http://elsewhere.example/h5/supply/1")).setup();
        // There is no await, so the refusal must already show during setup(), before the page
        // loads anything.
        assertEquals("非白名单链接", lastToast());
    }
}

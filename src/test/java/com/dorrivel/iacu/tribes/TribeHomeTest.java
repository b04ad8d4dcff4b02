/*
 * Opens the tribe home for tribe "1" against the test server and checks its home, store and member
 * tabs, the management entry, sharing and topic deletion. Most tests start the screen through
 * MallScreens and poll either the decor view's texts or the next started intent. The page_tag
 * extra chooses which tab opens first, and user_type marks the viewer as a visitor. The recreation
 * test builds the screen with an ActivityController so it can recreate the activity between
 * starting a share and delivering the friend picker's result.
 */
package com.dorrivel.iacu.tribes;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.google.android.material.tabs.TabLayout;
import com.mob.tools.MobUIShell;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.util.ShareHelper;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

/** The native tribe home: its home tab by default, the store and member tabs by page tag. */
@RunWith(RobolectricTestRunner.class)
public class TribeHomeTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void homeTabShowsTheTribeFromTheServer() throws Exception {
        DivisionTribeActivity screen = MallScreens.open(DivisionTribeActivity.class, new Intent().putExtra("tribal_id", "1"));
        TextView title = screen.findViewById(R.id.toolbar_title);
        // The title is awaited rather than read because it changes only once the tribe detail
        // request answers.
        await(() -> "深圳外贸商会".contentEquals(title.getText()));
        await(() -> texts(screen.getWindow().getDecorView()).contains("年度交流会"));
    }

    /** The tribe detail tells a manager's home to show the management entry, which opens tribe settings. */
    @Test
    public void managerOpensTribeManagementFromTheHome() throws Exception {
        DivisionTribeActivity screen = MallScreens.open(DivisionTribeActivity.class, new Intent().putExtra("tribal_id", "1"));
        View group = screen.findViewById(R.id.tribal_manage_group);
        // Polled rather than asserted, since the group turns visible only after the detail
        // arrives.
        await(() -> group.getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.tribal_manage).performClick();
        Intent started = awaitStarted();
        assertEquals(TribalManagementActivity.class.getName(), started.getComponent().getClassName());
        // The started screen gets the id under tribe_id, although this one was opened with
        // tribal_id.
        assertEquals("1", started.getStringExtra("tribe_id"));
    }

    /** Sharing fetches the tribe's share text and opens the share sheet (through the ShareSDK screen). */
    @Test
    public void shareOpensTheShareSheet() throws Exception {
        DivisionTribeActivity screen = MallScreens.open(DivisionTribeActivity.class, new Intent().putExtra("tribal_id", "1"));
        screen.findViewById(R.id.share).performClick();
        assertEquals(MobUIShell.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** A friend picked for the share after the screen was recreated (e.g. turned) gets the tribe card in a chat. */
    @Test
    public void shareToAFriendOutlivesTheScreenBeingRecreated() throws Exception {
        ActivityController<DivisionTribeActivity> screen = Robolectric.buildActivity(DivisionTribeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DivisionTribeActivity.class).putExtra("tribal_id", "1")).setup();
        // pending is static and outlives earlier tests, so it is cleared so that the await below
        // sees only this share.
        MobUIShell.pending = null;
        screen.get().findViewById(R.id.share).performClick();
        await(() -> MobUIShell.pending != null);
        // Recreation replaces the activity that began the share; the result goes to the new
        // instance from screen.get().
        screen.recreate();
        // RESULT_DATA carries the picked account ids, here the single friend 1002, under
        // ShareHelper's request code.
        shadowOf(screen.get()).callOnActivityResult(ShareHelper.REQUEST_BUDDY, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("RESULT_DATA", new ArrayList<>(Collections.singletonList("1002"))));
        Intent chat = awaitStarted();
        while (!P2PMessageActivity.class.getName().equals(chat.getComponent().getClassName())) chat = awaitStarted();
    }

    /** The store tab's header comes from the tribe detail the screen loads for its tabs; under it, the tribe's goods at the tribe price. */
    @Test
    public void storePageTagShowsTheTribeShop() throws Exception {
        DivisionTribeActivity screen = MallScreens.open(DivisionTribeActivity.class,
                new Intent().putExtra("tribal_id", "1").putExtra("page_tag", "tribe_store"));
        View root = screen.getWindow().getDecorView();
        await(() -> texts(root).contains("深圳外贸商会") && texts(root).contains("商务茶礼盒"));
        // The tribe price line is checked in full, label and two decimals.
        assertTrue(texts(root), texts(root).contains("商会价：179.00"));
    }

    @Test
    public void visitorMayNotOpenTheEnterpriseShowcase() throws Exception {
        DivisionTribeActivity screen = MallScreens.open(DivisionTribeActivity.class, new Intent().putExtra("tribal_id", "1")
                .putExtra("page_tag", "tribe_shop").putExtra("user_type", R.string.caller));
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Selecting tab 1 is refused with a toast, and the selection falls back to tab 0.
        tabs.getTabAt(1).select();
        awaitToast("访客不能查看企业展示，请先加入商会");
        assertTrue(tabs.getTabAt(0).isSelected());
    }

    /** Its author deletes the tribe's only topic from the home; the topic card goes away. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void deletingTheOnlyTopicRemovesItsCard() throws Exception {
        // Logs in as 1002, the topic's author, before the screen opens so the delete control is
        // offered.
        AccountScreens.loggedIn("1002", "13800000002");
        DivisionTribeActivity screen = MallScreens.open(DivisionTribeActivity.class, new Intent().putExtra("tribal_id", "1"));
        View root = screen.getWindow().getDecorView();
        String topic = "新年快乐，欢迎交流合作！";
        await(() -> texts(root).contains(topic));
        // The view showing the topic is found first; the loop below climbs to the first ancestor
        // that holds a delete button, which is the card.
        View card = AccountScreens.labelled(root, topic);
        while (card.findViewById(R.id.delete) == null) card = (View) card.getParent();
        AccountScreens.click(card.findViewById(R.id.delete));
        // The confirm dialog gives choices; the one that deletes only this topic is picked.
        AccountScreens.click(AccountScreens.latestDialog(), "只删除当前");
        await(() -> !texts(root).contains(topic));
    }

    @Test
    public void memberPageTagOpensTheMemberList() throws Exception {
        DivisionTribeActivity screen = MallScreens.open(DivisionTribeActivity.class,
                new Intent().putExtra("tribal_id", "1").putExtra("page_tag", "tribe_family_member"));
        View root = screen.getWindow().getDecorView();
        // The member tab's heading shows the count of three and a member's name once the list has
        // loaded.
        await(() -> texts(root).contains("成员列表(3)") && texts(root).contains("李四"));
    }
}

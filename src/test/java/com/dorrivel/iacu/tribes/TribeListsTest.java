/*
 * Opens list screens against the test server and waits for the rows it returns: joined tribes,
 * choosing a tribe for an invitation, a tribe's activities, its VIP-card applications with a name
 * search, and a user's roles in tribes. Each test starts the app in setUp, opens one screen with
 * the id extra it reads, and polls the texts on the page.
 */
package com.dorrivel.iacu.tribes;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.mine.MyCommerceActivity;
import com.dorrivel.iacu.ui.activity.tribes.ActivityListActivity;
import com.dorrivel.iacu.ui.activity.tribes.InvitationActivity;

import com.dorrivel.iacu.ui.activity.mine.MyTribeActivity;
import com.dorrivel.iacu.ui.activity.vipcard.TribeAuthActivity;
import com.dorrivel.iacu.ui.activity.vipcard.VipAuthListActivity;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My tribes, choosing a tribe, a tribe's activities, its VIP-card applications and a user's tribe roles, each from the server. */
@RunWith(RobolectricTestRunner.class)
public class TribeListsTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void myTribesListsTheTribesJoined() throws Exception {
        View root = MallScreens.open(MyTribeActivity.class, new Intent()).getWindow().getDecorView();
        await(() -> texts(root).contains("深圳外贸商会") && texts(root).contains("北京科技协会"));
    }

    /** Choosing a tribe to invite people to opens the invitation screen for it. */
    @Test
    public void choosingATribeForInvitationOpensIt() throws Exception {
        MyCommerceActivity screen = MallScreens.open(MyCommerceActivity.class, new Intent().putExtra("type", R.string.invite_join_tribe));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> texts(list).contains("深圳外贸商会"));
        // A tap on the first row's item view must start the invitation screen with invite set to
        // true.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = awaitStarted();
        assertEquals(InvitationActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("invite", false));
    }

    @Test
    public void activitiesOfATribeAreListed() throws Exception {
        View root = MallScreens.open(ActivityListActivity.class, new Intent().putExtra("tribe_id", "1")).getWindow().getDecorView();
        await(() -> texts(root).contains("年度交流会"));
    }

    @Test
    public void vipApplicationsOfTheTribeAreListed() throws Exception {
        View root = MallScreens.open(VipAuthListActivity.class, new Intent().putExtra("tribe_id", "1")).getWindow().getDecorView();
        await(() -> texts(root).contains("张三") && texts(root).contains("已通过"));
        // the search box finds them by name
        EditText search = root.findViewById(R.id.search);
        // Over a second of real time, not looper time, passes before each search action.
        Thread.sleep(1100);
        search.setText("李四");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching 李四 must hide 张三.
        await(() -> !texts(root).contains("张三"));
        Thread.sleep(1100);
        search.setText("张");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching only the first character 张 brings 张三 back, so the filter matches part of a
        // name.
        await(() -> texts(root).contains("张三"));
    }

    @Test
    public void tribeRolesOfTheUserAreListed() throws Exception {
        View root = MallScreens.open(TribeAuthActivity.class, new Intent().putExtra("user_id", "1001")).getWindow().getDecorView();
        // For user 1001 the roles list shows the title 会长.
        await(() -> texts(root).contains("会长"));
    }
}

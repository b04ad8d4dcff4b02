/*
 * Robolectric tests for NimUIKit's global search screen. searchForLaoLi adds u1002 as a friend,
 * sets the alias 老李, opens GlobalSearchActivity and submits that alias through the app's
 * SearchView, which it finds by walking the view tree. One test finds the row showing the alias,
 * clicks it and checks that a P2P chat with u1002 starts. The other checks that submitting the
 * search hides the history group.
 */
package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.idle;
import static com.dorrivel.testsupport.FriendScreens.nextStarted;
import static com.dorrivel.testsupport.MallScreens.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrivel.lib.ui.view.SearchView;
import com.dorrivel.testsupport.FriendScreens;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.main.activity.GlobalSearchActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Global search finds a friend by remark name and opens the chat with him. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test; the account u1002 that is befriended below depends on what
        // FriendScreens.start sets up.
        FriendScreens.start();
    }

    /**
     * Walks the view tree depth first and returns the first SearchView found, or null when the
     * tree has none.
     */
    private static SearchView find(View v) {
        if (v instanceof SearchView) return (SearchView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                SearchView s = find(((android.view.ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    private static Activity searchForLaoLi() throws Exception {
        // The friend is added directly and given an alias, so the search has to match the alias
        // rather than the account id.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData("u1002", VerifyType.DIRECT_ADD, null));
        NIMClient.getService(FriendService.class).updateFriendFields("u1002",
                Collections.<FriendFieldEnum, Object>singletonMap(FriendFieldEnum.ALIAS, "老李"));
        idle();
        Activity a = open(GlobalSearchActivity.class);
        idle();
        // the tool bar's search item is expanded at once; its box is the app's SearchView
        find(a.getWindow().getDecorView()).applyQuery("老李", true);
        return a;
    }

    @Test
    public void aFriendIsFoundByNameAndOpensTheChat() throws Exception {
        Activity a = searchForLaoLi();
        ListView results = a.findViewById(R.id.searchResultList);
        // The adapter is attached and filled asynchronously, so the test waits for it to exist and
        // to hold more than one row.
        await(() -> results.getAdapter() != null && results.getAdapter().getCount() > 1);
        int row = -1;
        // Scans every row for the contact name equal to the alias and keeps the last match; row
        // stays -1 if no row matches.
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            View v = results.getAdapter().getView(i, null, results);
            TextView name = v.findViewById(R.id.contacts_item_name);
            if (name != null && "老李".equals(name.getText().toString())) row = i;
        }
        // performItemClick with a null view still calls the list's item-click listener with the
        // given position and id.
        results.performItemClick(null, row, row);
        Intent chat = nextStarted(a);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u1002", chat.getStringExtra("account"));
    }

    @Test
    public void aSubmittedSearchHidesTheHistory() throws Exception {
        Activity a = searchForLaoLi();
        idle();
        // Once the query is submitted, searchRecordGroup, the history area, must be hidden.
        assertEquals(View.GONE, a.findViewById(R.id.searchRecordGroup).getVisibility());
    }
}

/*
 * Robolectric tests for three friend screens: the incoming-request list, the people search used to
 * find someone to add, and the search over one's own friends. Each test opens an activity, types
 * into its search box through the search helper, then waits until the result RecyclerView shows
 * the expected row texts. The toast checks cover input that these screens refuse before searching.
 */
package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.idle;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static com.dorrivel.testsupport.MallScreens.open;
import static com.dorrivel.testsupport.FriendScreens.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.testsupport.FriendScreens;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.activity.friends.AddFriendsListActivity;
import com.quatelio.friend_module.ui.activity.friends.SearchAddFriendsActivity;
import com.quatelio.friend_module.ui.activity.friends.SearchFriendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Friend requests, finding people to add, and searching my own friends. */
@RunWith(RobolectricTestRunner.class)
public class FindFriendsTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test; the names, phone numbers and request rows expected below depend
        // on what FriendScreens.start sets up.
        FriendScreens.start();
    }

    /** The search key; the app ignores a second one within a second (ClickThrottle). */
    private static void search(Activity a, int box, String text) throws InterruptedException {
        // Sleeping 1100 ms keeps consecutive searches more than a second apart so the throttle
        // lets each one through; without it a second search in the same test would be ignored.
        Thread.sleep(1100);
        EditText edit = a.findViewById(box);
        edit.setText(text);
        // Sending IME_ACTION_SEARCH to the box acts like pressing the keyboard's search key; idle
        // then lets the queued work run.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void acceptingARequestMakesUsFriends() throws Exception {
        Activity a = open(AddFriendsListActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> rowTexts(list, R.id.friend_name).size() == 1);
        assertEquals("[王五]", rowTexts(list, R.id.friend_name).toString());
        assertEquals("[你好，我是王五]", rowTexts(list, R.id.message).toString());
        assertEquals("[接受]", rowTexts(list, R.id.friend_state).toString());
        list.getChildAt(0).findViewById(R.id.friend_state).performClick();
        await(() -> "[已添加]".equals(rowTexts(list, R.id.friend_state).toString()));
        // Accepting must also make the requester a friend in the IM SDK, not only change the row
        // label.
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend("u1003"));
    }

    @Test
    public void searchingPeopleByNameOrPhoneListsThem() throws Exception {
        Activity a = open(SearchAddFriendsActivity.class);
        // A one-character keyword is refused with a toast asking for at least two characters; the
        // two-character search that follows is accepted.
        search(a, R.id.search_friend, "王");
        assertEquals("您输入的关键词过于简单,请输入至少2个字", lastToast());
        search(a, R.id.search_friend, "王芳");
        RecyclerView list = a.findViewById(R.id.friend_recycler);
        await(() -> rowTexts(list, R.id.friend_name).size() == 1);
        assertEquals("[王芳]", rowTexts(list, R.id.friend_name).toString());
        // the box takes a phone number too
        search(a, R.id.search_friend, "13800000002");
        await(() -> "[李四]".equals(rowTexts(list, R.id.friend_name).toString()));
    }

    @Test
    public void searchingMyFriendsFindsThem() throws Exception {
        Activity a = open(SearchFriendActivity.class);
        search(a, R.id.search, "李四");
        RecyclerView list = a.findViewById(R.id.recycler_view);
        await(() -> rowTexts(list, R.id.name).size() == 1);
        assertEquals("[李四]", rowTexts(list, R.id.name).toString());
        assertEquals("[联系人]", rowTexts(list, R.id.chat_type).toString());
        // An empty keyword gets a prompt toast instead of a search.
        search(a, R.id.search, "");
        assertEquals("请输入关键字", lastToast());
    }
}

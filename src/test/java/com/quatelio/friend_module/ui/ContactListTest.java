/*
 * Robolectric tests for the Contacts tab and the screens its rows open. Each test hosts a
 * ContactListFragment with host, waits with await until the list adapter holds the expected number
 * of rows, then reads or clicks rows. It checks each started activity through the Intent that
 * nextStarted returns. Position 0 of the adapter is the header with the new-friends and group-chat
 * buttons, so contacts start at position 1. The last test accepts a request on the friend-request
 * screen, then hosts a fresh fragment and expects the new friend as an extra row.
 */
package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.FriendScreens.host;
import static com.dorrivel.testsupport.FriendScreens.nextStarted;
import static com.dorrivel.testsupport.FriendScreens.rowTexts;
import static com.dorrivel.testsupport.MallScreens.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.testsupport.FriendScreens;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.activity.contact.GroupChatListActivity;
import com.quatelio.friend_module.ui.activity.friends.AddFriendsListActivity;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;
import com.quatelio.friend_module.ui.fragment.contact.ContactListFragment;
import com.quatelio.friend_module.ui.fragment.contact.GroupChatListFragment;
import com.quatelio.friend_module.ui.view.contact.EaseContactList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Contacts tab lists the server's contacts under their letter; the header rows and a contact open their screens. */
@RunWith(RobolectricTestRunner.class)
public class ContactListTest {
    /**
     * Runs before each test; the counts, names and ids asserted below depend on the state
     * FriendScreens.start sets up.
     */
    @Before
    public void setUp() throws Exception {
        FriendScreens.start();
    }

    @Test
    public void contactsComeFromTheServerAndOpenTheirScreens() throws Exception {
        ContactListFragment fragment = ContactListFragment.newInstance();
        AppCompatActivity activity = host(fragment);
        ListView list = ((EaseContactList) activity.findViewById(R.id.contact_list)).getListView();
        // The list loads asynchronously, so the test polls the row count instead of sleeping; 2 is
        // the header plus one contact.
        await(() -> list.getAdapter().getCount() == 2);
        // row 0 is the header (new friends, group chats); row 1 is user 1002 from Chat/contactList
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("李四", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The header text of a contact row is its index letter; L is the pinyin initial of the
        // expected name.
        assertEquals("L", ((TextView) row.findViewById(R.id.header)).getText().toString());
        // performItemClick with position 1 goes through the list's item-click listener, which must
        // start the friend card with the contact's server id in the user_id extra.
        list.performItemClick(row, 1, 1);
        Intent card = nextStarted(activity);
        assertEquals(FriendParticularsActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("1002", card.getStringExtra("user_id"));

        // A fresh header view is built from the adapter and its buttons are clicked directly; each
        // click must start the activity named in the following assertion.
        View header = list.getAdapter().getView(0, null, list);
        header.findViewById(R.id.group_chat).performClick();
        assertEquals(GroupChatListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        header.findViewById(R.id.add_friends).performClick();
        assertEquals(AddFriendsListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void groupChatListShowsTheGroupsIAmIn() throws Exception {
        AppCompatActivity activity = host(GroupChatListFragment.newInstance());
        androidx.recyclerview.widget.RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // The group list fills asynchronously, so the test waits for at least one row before
        // comparing the whole list.
        await(() -> FriendScreens.rowTexts(rv, R.id.name).size() > 0);
        assertEquals("[深圳外贸商会群]", FriendScreens.rowTexts(rv, R.id.name).toString());
    }

    @Test
    public void aFriendAcceptedFromNewFriendsIsListedByName() throws Exception {
        ContactListFragment fragment = ContactListFragment.newInstance();
        AppCompatActivity activity = host(fragment);
        ListView list = ((EaseContactList) activity.findViewById(R.id.contact_list)).getListView();
        await(() -> list.getAdapter().getCount() == 2);
        // 新的朋友: 王五's request, accepted
        list.getAdapter().getView(0, null, list).findViewById(R.id.add_friends).performClick();
        android.app.Activity requests = open(AddFriendsListActivity.class, nextStarted(activity));
        RecyclerView rv = requests.findViewById(R.id.recyclerView);
        // Before the click the request row's state reads 接受 (accept); the test then waits for 已添加
        // (added) to confirm the accept went through.
        await(() -> "[接受]".equals(rowTexts(rv, R.id.friend_state).toString()));
        rv.getChildAt(0).findViewById(R.id.friend_state).performClick();
        await(() -> "[已添加]".equals(rowTexts(rv, R.id.friend_state).toString()));

        // A new fragment is hosted instead of reusing the first one so the list loads again; the
        // count rises from 2 to 3, which puts the accepted friend at position 2.
        ListView contacts = ((EaseContactList) host(ContactListFragment.newInstance()).findViewById(R.id.contact_list)).getListView();
        await(() -> contacts.getAdapter().getCount() == 3);
        View row = contacts.getAdapter().getView(2, null, contacts);
        assertEquals("王五", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }
}

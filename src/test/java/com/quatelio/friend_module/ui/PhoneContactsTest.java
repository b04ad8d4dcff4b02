/*
 * Tests the phone contacts screen against a fake address book. setUp registers the Contacts
 * provider under the contacts authority, so contact queries get its three fixed rows. With reading
 * granted, the test waits until all three rows have a status, then compares index letters, names
 * and statuses. Without the grant, only the toast is checked.
 */
package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static com.dorrivel.testsupport.MallScreens.open;
import static com.dorrivel.testsupport.FriendScreens.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.testsupport.FriendScreens;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.activity.contact.PhoneListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Phone contacts: the address book is matched on the server, which tells friends, people to add and numbers to invite. */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsTest {
    /** The device's address book. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor offers only the number, display name and index label columns; projection,
            // selection and order are ignored, so every query gets all three rows in this order.
            MatrixCursor c = new MatrixCursor(new String[]{"data1", "display_name", "phonebook_label"});
            c.addRow(new Object[]{"138-0000-0002", "李四", "L"});
            // Numbers come in different formats and one name has an inner space; the expected
            // names show that space removed.
            c.addRow(new Object[]{"+86 138 0000 0004", "王 芳", "W"});
            c.addRow(new Object[]{"13912345678", "王老板", "W"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        FriendScreens.start();
        // Registering under com.android.contacts makes ContentResolver queries to that authority
        // reach this provider during the run.
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
    }

    @Test
    public void contactsAreMatchedOnTheServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity a = open(PhoneListActivity.class);
        RecyclerView list = a.findViewById(R.id.phone_list);
        // The status column is awaited, since the expected statuses depend on the server's match.
        await(() -> rowTexts(list, R.id.status).size() == 3);
        // Three rows give only two index texts, so the second W row shows no letter of its own.
        assertEquals("[L, W]", rowTexts(list, R.id.index).toString());
        assertEquals("[李四, 王芳, 王老板]", rowTexts(list, R.id.phone_name).toString());
        // The statuses follow the order of the rows: already added, can be added, and invite to
        // register.
        assertEquals("[已添加, 添加, 邀请注册]", rowTexts(list, R.id.status).toString());
    }

    @Test
    public void withoutPermissionNothingIsRead() {
        // READ_CONTACTS is not granted here, so opening the screen must only report the missing
        // permission.
        open(PhoneListActivity.class);
        assertEquals("未获得权限获取通讯录", lastToast());
    }
}

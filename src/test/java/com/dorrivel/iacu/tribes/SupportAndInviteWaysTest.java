/*
 * Exercises the government support screen for two title resources, the contact list read from an
 * in-memory contacts provider, contact search, and the WeChat invitation dialog, all against the
 * test server. Contacts keeps the rows inserted through the content resolver and returns them as a
 * cursor with four phone columns. setUp starts the app and clears MobSDK's static context. The
 * helpers find a TextView by its exact text in a view tree, climb from it to its RecyclerView row
 * to click that row, and measure and lay out a tree at 1080 by 1920 so that lists bind their rows.
 */
package com.dorrivel.iacu.tribes;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.tribes.AddressListActivity;
import com.dorrivel.iacu.ui.activity.tribes.GovernmentSupportActivity;
import com.dorrivel.iacu.ui.activity.tribes.InvitationActivity;
import com.dorrivel.iacu.ui.fragment.tribal.GovernmentSupportFragment;
import com.dorrivel.testsupport.MallScreens;
import com.mob.MobSDK;
import com.mob.tools.MobUIShell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The government support list and its share, inviting phone contacts, and WeChat invitations. */
@RunWith(RobolectricTestRunner.class)
public class SupportAndInviteWaysTest {
    private Application app;

    /** The phone's contacts, as the system contacts provider answers a query on the phone numbers. */
    public static class Contacts extends ContentProvider {
        /**
         * Rows in insertion order; query returns every one of them.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true tells the platform the provider loaded, so the resolver routes calls
            // to it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor always has these four columns whatever projection, selection or sort is
            // asked for, so the screen sees every stored row.
            String[] columns = {Phone.DISPLAY_NAME, Phone.DATA1, Phone.PHOTO_ID, Phone.CONTACT_ID};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues v : rows) {
                Object[] row = new Object[columns.length];
                // ContentValues.get gives null for a column the row lacks, so a contact saved
                // without DATA1 comes back with a null number.
                for (int i = 0; i < columns.length; i++) row[i] = v.get(columns[i]);
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned uri ends in the new row count, for example /2 after the second insert.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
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
        app = MallScreens.start();
        Field mobContext = MobSDK.class.getDeclaredField("context"); // the SDK keeps the first test's Application
        mobContext.setAccessible(true);
        // The null target works because the field is static; the SDK then takes up this test's
        // Application.
        mobContext.set(null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView find(View v, String text) {
        // contentEquals compares characters, so styled text still matches; the search is depth
        // first and returns the first match in child order.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows this text (the rows listen on their item view). */
    private static void tapRow(View root, String text) {
        View row = find(root, text);
        assertNotNull("no row " + text, row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        idle();
    }

    private static void layOut(View root) {
        // EXACTLY specs fix the tree at 1080 by 1920 so RecyclerViews create and bind their
        // visible children; without a layout pass, getChildAt and the text search find no rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void governmentSupportListsThePoliciesFromTheServer() throws Exception {
        GovernmentSupportActivity screen = MallScreens.open(GovernmentSupportActivity.class,
                new Intent().putExtra("type", R.string.policies_regulations));
        View root = screen.getWindow().getDecorView();
        // Layout runs again on each poll because the rows only arrive after the server answers.
        await(() -> {
            layOut(root);
            return texts(root).contains("出口退税新规");
        });
        assertTrue(texts(root).contains("政策法规"));
        assertEquals(View.GONE, screen.findViewById(R.id.toolbar_share).getVisibility());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GovernmentSupportFragment);
    }

    @Test
    public void epidemicNewsSharesThroughTheShareSheet() throws Exception {
        GovernmentSupportActivity screen = MallScreens.open(GovernmentSupportActivity.class,
                new Intent().putExtra("type", R.string.epidemic_situation));
        View share = screen.findViewById(R.id.toolbar_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        // The tap starts ShareSDK's MobUIShell; the test then builds that activity itself from the
        // captured intent so its platform dialog appears.
        share.performClick();
        Intent sheet = awaitStarted();
        assertEquals(MobUIShell.class.getName(), sheet.getComponent().getClassName());
        Robolectric.buildActivity(MobUIShell.class, sheet).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String items = texts(dialog.getListView());
        // The platform list must include WeChat friends and Moments but not WeChat Favorites.
        assertTrue(items, items.contains("微信") && items.contains("朋友圈") && !items.contains("微信收藏"));
    }

    @Test
    public void phoneContactIsListedAndInvited() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContentValues contact = new ContentValues();
        contact.put(Phone.DISPLAY_NAME, "王五");
        // Stored with a dash and a space; the row must show it as eleven bare digits, 13900000008.
        contact.put(Phone.DATA1, "139-0000 0008");
        contact.put(Phone.PHOTO_ID, 0L);
        contact.put(Phone.CONTACT_ID, 7L);
        app.getContentResolver().insert(Phone.CONTENT_URI, contact);
        ContentValues noNumber = new ContentValues(); // a contact saved without a number
        noNumber.put(Phone.DISPLAY_NAME, "赵六");
        noNumber.put(Phone.CONTACT_ID, 8L);
        app.getContentResolver().insert(Phone.CONTENT_URI, noNumber);
        // Granted before the screen opens so that it can query contacts when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);

        AddressListActivity screen = MallScreens.open(AddressListActivity.class, new Intent().putExtra("tribal_id", "1"));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        layOut(screen.getWindow().getDecorView());
        assertEquals("王五", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("13900000008", ((TextView) list.getChildAt(0).findViewById(R.id.phone)).getText().toString());
        // Child 1 is the contact without a number; its invite is refused with a phone-format
        // toast, and then the valid contact at child 0 is sent.
        list.getChildAt(1).findViewById(R.id.invitation).performClick();
        awaitToast("手机号格式不正确");
        list.getChildAt(0).findViewById(R.id.invitation).performClick();
        awaitToast("发送成功");
    }

    @Test
    public void contactSearchPassesOverAContactWithoutANumber() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContentValues contact = new ContentValues();
        contact.put(Phone.DISPLAY_NAME, "王五");
        contact.put(Phone.DATA1, "13900000008");
        app.getContentResolver().insert(Phone.CONTENT_URI, contact);
        ContentValues noNumber = new ContentValues();
        noNumber.put(Phone.DISPLAY_NAME, "赵六");
        app.getContentResolver().insert(Phone.CONTENT_URI, noNumber);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);

        AddressListActivity screen = MallScreens.open(AddressListActivity.class, new Intent().putExtra("tribal_id", "1"));
        ((TextView) screen.findViewById(R.id.search)).setText("139");
        layOut(screen.getWindow().getDecorView());
        String shown = texts(screen.findViewById(R.id.recycler_view));
        assertTrue(shown, shown.contains("王五") && !shown.contains("赵六"));
    }

    @Test
    public void wechatInvitationWithoutWechatShowsTheShareError() throws Exception {
        InvitationActivity screen = MallScreens.open(InvitationActivity.class, new Intent().putExtra("tribal_id", "1"));
        View root = screen.getWindow().getDecorView();
        layOut(root);
        // The first tap opens the invitation dialog from the screen's list; the second taps the
        // same label inside the dialog's own list.
        tapRow(root, "微信好友");
        android.app.Dialog invite = ShadowDialog.getLatestDialog();
        View dialog = invite.getWindow().getDecorView();
        layOut(dialog);
        tapRow(dialog, "微信好友");
        // With WeChat absent the share ends in this toast, and the dialog must be dismissed.
        awaitToast("分享信息错误!");
        assertTrue(!invite.isShowing());
    }
}

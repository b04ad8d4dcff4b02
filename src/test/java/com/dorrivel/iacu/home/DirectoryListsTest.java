/*
 * Checks that three list screens reachable from the home page load their rows. Each test starts a
 * fresh server, logs in as user 1001 and calls rows, which builds the screen, waits for a
 * non-empty BaseCommonRvAdapter and returns how many items it holds.
 */
package com.dorrivel.iacu.home;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.freshServer;
import static com.dorrivel.testsupport.AccountScreens.loggedIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.commerce.OutstandingCommerceActivity;
import com.dorrivel.iacu.ui.activity.enterprise.EnterpriseActivity;
import com.dorrivel.iacu.ui.activity.tribes.AnnouncementListActivity;
import com.jallatro.adapter.BaseCommonRvAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list screens reached from the home grid and headlines, each filled from the stand-in's records. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryListsTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        loggedIn("1001", "13800000001");
    }

    /**
     * The list fills after setup, so the wait needs a non-empty adapter; an empty list never
     * passes the wait, so zero rows never comes back as a count.
     */
    private static int rows(Class<? extends Activity> screen, Intent intent, int listId) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        await(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.getAdapter() instanceof BaseCommonRvAdapter
                    && ((BaseCommonRvAdapter<?>) list.getAdapter()).getData().size() > 0;
        });
        // The view is looked up again here because the lambda's local does not escape the wait.
        return ((BaseCommonRvAdapter<?>) ((RecyclerView) activity.findViewById(listId)).getAdapter()).getData().size();
    }

    @Test
    public void outstandingAssociationsListsTheOutstandingTribes() throws Exception {
        // tribes 1 and 2 of the seed data are marked outstanding, tribe 3 is not
        assertEquals(2, rows(OutstandingCommerceActivity.class, new Intent(), R.id.recyclerView));
    }

    @Test
    public void famousEnterprisesListsTheCompanies() throws Exception {
        // Selects the famous-enterprise list filtered to label "1"; the seed data gives two
        // companies for it.
        Intent intent = new Intent().putExtra("type", EnterpriseActivity.TYPE_FAMOUS).putExtra("label_id", "1");
        assertEquals(2, rows(EnterpriseActivity.class, intent, R.id.recycler_list));
    }

    @Test
    public void announcementsListsEveryAnnouncement() throws Exception {
        // user_type 0 is passed as an int extra, and every announcement in the seed data, two in
        // all, is expected.
        assertEquals(2, rows(AnnouncementListActivity.class, new Intent().putExtra("user_type", 0), R.id.recyclerView));
    }
}

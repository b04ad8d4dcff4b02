/*
 * Checks headlines, activities, policies, the directory's labels, trade records and the
 * advertisement page, each after a fresh server and a login as user 1001. rows waits until a list
 * holds a non-empty BaseCommonRvAdapter and returns its size. The trade test selects each tab in
 * turn and reads the RecordFragment whose tab-name argument matches. The advertisement test calls
 * the page's callback directly and checks the result it sets.
 */
package com.dorrivel.iacu.home;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.freshServer;
import static com.dorrivel.testsupport.AccountScreens.loggedIn;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.advertisement.AdvertisementActivity;
import com.dorrivel.iacu.ui.activity.browse.TradeDetailActivity;
import com.dorrivel.iacu.ui.activity.commerce.NewCommerceDirectoryActivity;
import com.dorrivel.iacu.ui.activity.main.ActivityTabActivity;
import com.dorrivel.iacu.ui.activity.main.HeadlineActivity;
import com.dorrivel.iacu.ui.activity.tribes.PoliciesRegulationsActivity;
import com.dorrivel.iacu.ui.fragment.pay.RecordFragment;
import com.google.android.material.tabs.TabLayout;
import com.jallatro.adapter.BaseCommonRvAdapter;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Headlines, activities, policies, the directory's labels, trade records and the advertisement page. */
@RunWith(RobolectricTestRunner.class)
public class HeadlinesAndListsTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        loggedIn("1001", "13800000001");
    }

    /**
     * Polls until the list exists and its adapter has data, then reads the size from a fresh
     * lookup; an empty list never passes the wait.
     */
    private static int rows(Activity activity, int listId) throws Exception {
        await(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.getAdapter() instanceof BaseCommonRvAdapter
                    && ((BaseCommonRvAdapter<?>) list.getAdapter()).getData().size() > 0;
        });
        return ((BaseCommonRvAdapter<?>) ((RecyclerView) activity.findViewById(listId)).getAdapter()).getData().size();
    }

    @Test
    public void activityTabListsTheActivities() throws Exception {
        assertTrue(rows(Robolectric.buildActivity(ActivityTabActivity.class).setup().get(), R.id.recyclerView) > 0);
    }

    @Test
    public void policiesListsTheLaws() throws Exception {
        // The type extra is a string resource id, and this one selects the policies and
        // regulations list.
        Intent intent = new Intent().putExtra("type", R.string.policies_regulations);
        assertTrue(rows(Robolectric.buildActivity(PoliciesRegulationsActivity.class, intent).setup().get(), R.id.recyclerView) > 0);
    }

    @Test
    public void headlinesAnnouncementTabListsTheAnnouncements() throws Exception {
        // index 1 opens the headline screen on its announcement tab, which shows the two seeded
        // announcements.
        Intent intent = new Intent().putExtra("index", 1);
        assertEquals(2, rows(Robolectric.buildActivity(HeadlineActivity.class, intent).setup().get(), R.id.recyclerView));
    }

    @Test
    public void directoryShowsTheTopLevelLabels() throws Exception {
        // labels 1 (商会), 2 (协会) and 17 (工商联) have no parent in the seed data
        assertEquals(3, rows(Robolectric.buildActivity(NewCommerceDirectoryActivity.class).setup().get(), R.id.label_recycler));
    }

    @Test
    public void tradeDetailHasOneTabPerRecordKind() throws Exception {
        TradeDetailActivity trade = Robolectric.buildActivity(TradeDetailActivity.class).setup().get();
        assertEquals("交易明细", ((TextView) trade.findViewById(R.id.toolbar_title)).getText().toString());
        TabLayout tabs = trade.findViewById(R.id.tabLayout);
        // The three tabs are 全部, 收入 and 支出, in that order; index 1 is the income tab.
        assertEquals(3, tabs.getTabCount());
        assertEquals("收入", tabs.getTabAt(1).getText().toString());
        // 全部, 收入 and 支出 each list their own records, the amount with its sign
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            // Selecting a tab creates its page; the fragment manager can hold several
            // RecordFragment pages at once, so the page is matched by its tab-name argument.
            tabs.getTabAt(i).select();
            String name = tabs.getTabAt(i).getText().toString();
            for (Fragment page : trade.getSupportFragmentManager().getFragments()) {
                if (!(page instanceof RecordFragment) || !name.equals(page.getArguments().getString(RecordFragment.ARG_TAB_NAME))) continue;
                // Waits until an amount ending in ".00" is shown, which means that page's records
                // have loaded.
                await(() -> texts(page.getView()).contains(".00"));
                shown.put(name, texts(page.getView()));
            }
        }
        assertTrue(shown.get("全部").contains("+1200.00") && shown.get("全部").contains("-199.00"));
        assertTrue(shown.get("收入").contains("+1200.00") && !shown.get("收入").contains("-199.00"));
        // Checking "1200.00" without a sign excludes both +1200.00 and -1200.00 from the expense
        // tab.
        assertTrue(shown.get("支出").contains("-199.00") && !shown.get("支出").contains("1200.00"));
    }

    @Test
    public void advertisementPageHandsTheChosenAdBackAndCloses() {
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class,
                new Intent().putExtra("html_link", "http://www.tradesite.example/h5/banner/1")).setup().get();
        String chosen = "{\"status\":\"1\",\"url\":\"http://www.tradesite.example/h5/banner/2\"}";
        // Calls the callback directly with the chosen JSON; the page is expected to finish with
        // RESULT_OK and return the string unchanged in the tag extra.
        ad.Advertisinglist(chosen);
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
        assertEquals(chosen, shadowOf(ad).getResultIntent().getStringExtra("tag"));
    }
}

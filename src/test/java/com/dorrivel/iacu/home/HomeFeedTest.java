/*
 * Tests the home tab of MainActivity as user 1001. The @Before builds the activity, takes
 * HomeFragment's view from R.id.container and waits until the my-tribes list is visible and
 * non-empty, so each test starts from a loaded feed. The tests then read the tribe list, the
 * banner's first picture, the nav grid and the headline marquee. tapNav scrolls the nav grid to a
 * label, taps it and builds the screen it starts, so the test can check that screen's contents.
 */
package com.dorrivel.iacu.home;

import static com.dorrivel.testsupport.AccountScreens.labelled;
import static com.dorrivel.testsupport.AccountScreens.tappable;
import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.freshServer;
import static com.dorrivel.testsupport.AccountScreens.loggedIn;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.commerce.CommerceListActivity;
import com.dorrivel.iacu.ui.activity.enterprise.EnterpriseActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.supply.SupplyDemandInfoActivity;
import com.dorrivel.iacu.ui.activity.tribes.PoliciesRegulationsActivity;
import com.dorrivel.iacu.ui.fragment.main.HomeFragment;
import com.dorrivel.lib.bean.HomeNav;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.widget.rollPagerView.RollPagerView;
import com.jallatro.adapter.BaseCommonRvAdapter;
import com.gongwen.marqueen.MarqueeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** The home tab: its feed from Commerce/Home_v1 (my tribes, headlines) and a tap on one of my tribes. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private View home;
    private RecyclerView tribes;

    @Before
    public void openHomeTab() throws Exception {
        freshServer();
        loggedIn("1001", "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).getView();
        tribes = home.findViewById(R.id.rvMyTribe);
        // The list is shown only once tribes arrive, so both its visibility and a non-zero item
        // count are awaited.
        await(() -> tribes.getVisibility() == View.VISIBLE && tribes.getAdapter().getItemCount() > 0);
    }

    @Test
    public void homeShowsMyTribesAndHeadlines() {
        // user 1001 belongs to tribes 1 and 2 in the seed data; headlines hold announcements and activities
        assertEquals(2, ((BaseQuickAdapter<?, ?>) tribes.getAdapter()).getData().size());
        // With tribes present, the no-tribe notice stays hidden and the load-error text is not
        // shown.
        assertEquals(View.GONE, home.findViewById(R.id.non_tribe).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llHeadlines).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvLoadError).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bannerShowsTheServedPicture() throws Exception {
        // The stand-in serves banner 1 as a plain picture of its colour (e91e63) in place of the placeholder.
        ViewGroup pager = ((RollPagerView) home.findViewById(R.id.rpvBanner)).getViewPager();
        // NATIVE graphics mode makes the bitmap hold real pixel values, which shows reads from the
        // first page of the banner.
        await(() -> shows((ImageView) pager.getChildAt(0), 0xffe91e63));
    }

    @Test
    public void tappingOneOfMyTribesOpensItsTribeHome() throws Exception {
        Tribe first = (Tribe) ((BaseQuickAdapter<?, ?>) tribes.getAdapter()).getData().get(0);
        // The row's view holder exists only after layout, so it is awaited before the click.
        await(() -> tribes.findViewHolderForAdapterPosition(0) != null);
        tribes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = awaitStarted();
        assertEquals("com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity", next.getComponent().getClassName());
        assertEquals(first.id, next.getStringExtra("tribal_id"));
        // The first adapter item is either of user 1001's two tribes, and its id goes into the
        // tribal_id extra.
        assertTrue(first.id.equals("1") || first.id.equals("2"));
    }

    @Test
    public void supplyNavButtonOpensTheSupplyBoard() throws Exception {
        await(() -> labelled(home, "供需") != null);
        tappable(home, "供需").performClick();
        assertEquals(SupplyDemandInfoActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** Whether the view shows a picture of this one colour (the app decodes to RGB_565: 5 or 6 bits a channel). */
    private static boolean shows(ImageView view, int colour) {
        // Reads only the top-left pixel, which is enough when the picture is one solid colour.
        int shown = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
        // Shifts 0, 8 and 16 compare blue, green and red; alpha at 24 is skipped. A 5-bit channel
        // moves in steps of 8, so a difference of 3 passes and one of 9 fails.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((shown >> shift & 0xff) - (colour >> shift & 0xff)) > 8) return false;
        }
        return true;
    }

    /** Taps the nav button with this label and opens the screen it starts. */
    private Activity tapNav(String label) throws Exception {
        // The nav grid shows its first row; the page scrolls to the others.
        RecyclerView grid = home.findViewById(R.id.vpNavigationMenu).findViewById(R.id.home_nav_recycler_view);
        await(() -> grid.getAdapter().getItemCount() > 1);
        List<?> navs = ((BaseCommonRvAdapter<?>) grid.getAdapter()).getData();
        // Scrolls to the entry whose name matches; with several matches the last index wins, and
        // with none the later wait does not pass.
        for (int i = 0; i < navs.size(); i++) if (label.equals(((HomeNav) navs.get(i)).name)) grid.scrollToPosition(i);
        await(() -> labelled(grid, label) != null);
        tappable(grid, label).performClick();
        Intent next = awaitStarted();
        // Builds the started screen from the class named in its intent, so the caller gets a live
        // activity to read.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private static void awaitText(Activity screen, String text) throws Exception {
        await(() -> texts(screen.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void navsChipAndHeadlinesReachLawsDynamicsElitesAndTheFederation() throws Exception {
        Activity laws = tapNav("政策法规");
        assertEquals(PoliciesRegulationsActivity.class, laws.getClass());
        awaitText(laws, "出口退税新规");
        awaitText(tapNav("行业动态"), "餐饮行业趋势报告");
        Activity elites = tapNav("商界精英");
        // The elite list is the same EnterpriseActivity, told apart by its int type extra, which
        // reads 0 when absent.
        assertEquals(EnterpriseActivity.TYPE_ELITE, elites.getIntent().getIntExtra("type", 0));
        awaitText(elites, "张三");

        home.findViewById(R.id.tvSearchGSL).performClick();
        Activity federation = Robolectric.buildActivity(CommerceListActivity.class, awaitStarted()).setup().get();
        // Its first label tab is selected, and loads, a moment after the tabs arrive.
        await(() -> {
            // Each poll moves the main looper on by 100 ms, so the delayed selection of the first
            // label tab gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(federation.getWindow().getDecorView()).contains("天河区工商联");
        });

        // The headline marquee flips to the law headline; "more" then opens the laws.
        MarqueeView<?, ?> headlines = home.findViewById(R.id.mvHeadlines);
        int law = -1;
        // Finds the marquee child tagged "3"; with several matches the last one is kept.
        for (int i = 0; i < headlines.getChildCount(); i++) if ("3".equals(headlines.getChildAt(i).getTag())) law = i;
        assertEquals("出口退税新规", ((TextView) headlines.getChildAt(law)).getText().toString());
        // Shows the law headline, so the "more" link that follows opens the laws list.
        headlines.setDisplayedChild(law);
        home.findViewById(R.id.tvMoreHeadlines).performClick();
        assertEquals(PoliciesRegulationsActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}

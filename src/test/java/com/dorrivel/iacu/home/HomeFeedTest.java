package com.dorrivel.iacu.home;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.freshServer;
import static com.dorrivel.testsupport.AccountScreens.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.supply.SupplyDemandInfoActivity;
import com.dorrivel.iacu.ui.fragment.main.HomeFragment;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.widget.rollPagerView.RollPagerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        await(() -> tribes.getVisibility() == View.VISIBLE && tribes.getAdapter().getItemCount() > 0);
    }

    @Test
    public void homeShowsMyTribesAndHeadlines() {
        // user 1001 belongs to tribes 1 and 2 in the seed data; headlines hold announcements and activities
        assertEquals(2, ((BaseQuickAdapter<?, ?>) tribes.getAdapter()).getData().size());
        assertEquals(View.GONE, home.findViewById(R.id.non_tribe).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llHeadlines).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvLoadError).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bannerShowsTheServedPicture() throws Exception {
        // The stand-in serves banner 1 as a plain picture of its colour (e91e63) in place of the placeholder.
        ViewGroup pager = ((RollPagerView) home.findViewById(R.id.rpvBanner)).getViewPager();
        await(() -> shows((ImageView) pager.getChildAt(0), 0xffe91e63));
    }

    @Test
    public void tappingOneOfMyTribesOpensItsTribeHome() throws Exception {
        Tribe first = (Tribe) ((BaseQuickAdapter<?, ?>) tribes.getAdapter()).getData().get(0);
        await(() -> tribes.findViewHolderForAdapterPosition(0) != null);
        tribes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = awaitStarted();
        assertEquals("com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity", next.getComponent().getClassName());
        assertEquals(first.id, next.getStringExtra("tribal_id"));
        assertTrue(first.id.equals("1") || first.id.equals("2"));
    }

    @Test
    public void supplyNavButtonOpensTheSupplyBoard() throws Exception {
        await(() -> labelled(home, "供需") != null);
        View button = labelled(home, "供需");
        while (!button.hasOnClickListeners()) button = (View) button.getParent();
        button.performClick();
        assertEquals(SupplyDemandInfoActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** Whether the view shows a picture of this one colour (the app decodes to RGB_565: 5 or 6 bits a channel). */
    private static boolean shows(ImageView view, int colour) {
        int shown = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((shown >> shift & 0xff) - (colour >> shift & 0xff)) > 8) return false;
        }
        return true;
    }

    private static View labelled(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = labelled(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

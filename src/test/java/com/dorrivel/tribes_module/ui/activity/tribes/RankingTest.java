/*
 * Opens InteractiveRankingActivity for tribe 1 as the contribution ranking and checks both the
 * header label and that a ranked row appears.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tribe's ranking: the chosen list names its measure and ranks the tribe's members from the server. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Test
    public void contributionRankingListsTheMembers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        // ranking_type carries the resource id R.string.contributing_list, which selects the
        // measure named in the header.
        Intent intent = new Intent(app, InteractiveRankingActivity.class).putExtra("tribe_id", "1")
                .putExtra("ranking_type", R.string.contributing_list);
        Activity activity = Robolectric.buildActivity(InteractiveRankingActivity.class, intent).setup().get();
        // The header label is asserted straight after setup with no wait, while the rows load
        // later.
        assertEquals("贡献M券", AccountScreens.text(activity.getWindow().getDecorView(), R.id.target));
        RecyclerView list = activity.findViewById(R.id.ls_recycler_view);
        // The test waits until a ranking view exists, so the first row is bound before its text is
        // read.
        AccountScreens.await(() -> list.findViewById(R.id.ranking) != null);
        // AccountScreens.text reads the first ranking view found, so the top row shows 1.
        assertEquals("1", AccountScreens.text(list, R.id.ranking));
    }
}

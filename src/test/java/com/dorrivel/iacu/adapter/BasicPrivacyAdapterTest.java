/*
 * Checks that BasicPrivacyAdapter keeps the caller's selected list in step with the ticked boxes.
 * Tribes already isChecked when added count as selected at once. Each tick or untick adds or
 * removes that tribe, and the listener reports whether every tribe is now selected. A real
 * RecyclerView is laid out on a plain Application with an AppCompat theme, so the check boxes are
 * clicked as a user would.
 */
package com.dorrivel.iacu.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.bean.Tribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Privacy "visible to these tribes": what the user ticks is what the screen saves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasicPrivacyAdapterTest {

    /**
     * The name is derived from the id; checked is the state saved earlier.
     */
    private static Tribe tribe(String id, boolean checked) {
        Tribe tribe = new Tribe();
        tribe.id = id;
        tribe.name = "商会" + id;
        tribe.isChecked = checked;
        return tribe;
    }

    @Test
    public void tickingTribesKeepsSelectionAndReportsAllSelected() {
        Context context = RuntimeEnvironment.getApplication();
        // Gives the application context an AppCompat theme before any row is inflated from it.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<Tribe> selected = new ArrayList<>();
        final List<Boolean> reports = new ArrayList<>();
        BasicPrivacyAdapter adapter = new BasicPrivacyAdapter();
        // The adapter writes into this list itself, so the test reads the selection from it.
        adapter.setSelectedTribes(selected);
        adapter.setListener(reports::add);
        Tribe saved = tribe("1", true);
        Tribe other = tribe("2", false);
        adapter.addData(Arrays.asList(saved, other));
        // A tribe saved earlier counts as selected without being touched.
        assertEquals(Arrays.asList(saved), selected);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // An exact 1080×1920 measure and layout make the RecyclerView bind and attach both rows,
        // which getChildAt needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        CheckBox first = list.getChildAt(0).findViewById(R.id.item_visible);
        CheckBox second = list.getChildAt(1).findViewById(R.id.item_visible);
        assertTrue(first.isChecked());

        second.performClick();
        // Ticking the second tribe selects both, so the latest report is true.
        assertEquals(2, selected.size());
        assertEquals(Boolean.TRUE, reports.get(reports.size() - 1));

        // Unticking the first tribe leaves only the other selected, and the report turns false.
        first.performClick();
        assertEquals(Arrays.asList(other), selected);
        assertEquals(Boolean.FALSE, reports.get(reports.size() - 1));
    }
}

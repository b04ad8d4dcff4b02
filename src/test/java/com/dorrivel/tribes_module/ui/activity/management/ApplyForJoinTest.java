/*
 * Approves a pending join application end to end: the application list shows the applicant as
 * pending, tapping the first row starts the details screen, and pressing agree yields a success
 * toast. The same details intent then builds a new screen, which must show the applicant with the
 * audit section gone, so the approval has to last beyond the first screen.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manager opens a pending join application from the list and approves it; it is then no longer pending. */
@RunWith(RobolectricTestRunner.class)
public class ApplyForJoinTest {

    @Test
    public void managerApprovesAnApplication() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        Intent intent = new Intent(app, ApplyForJoinTribalActivity.class).putExtra("tribe_id", "1");
        Activity list = Robolectric.buildActivity(ApplyForJoinTribalActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Both the name and the pending status must appear before any row is tapped, so the test
        // acts on a known pending entry.
        AccountScreens.await(() -> "王芳".equals(AccountScreens.text(rows, R.id.name))
                && "待审核".equals(AccountScreens.text(rows, R.id.apply_for_status)));
        // Row 0 is clicked, so the pending applicant must be the first entry in the list.
        AccountScreens.click(rows.getChildAt(0));
        // The details screen is built from the intent the row click recorded, keeping whatever
        // extras the list attached.
        Intent details = shadowOf(app).getNextStartedActivity();
        Activity first = Robolectric.buildActivity(ApplyForJoinDetailsActivity.class, details).setup().get();
        AccountScreens.await(() -> "想加入商会交流外贸".equals(AccountScreens.text(first.getWindow().getDecorView(), R.id.apply_reason)));
        AccountScreens.click(first.findViewById(R.id.agree));
        AccountScreens.await(() -> "审核成功".equals(AccountScreens.lastToast()));
        // Audited: neither choice is offered again on the open screen.
        assertFalse(first.findViewById(R.id.agree).isShown() || first.findViewById(R.id.refuse).isShown());
        // On the rebuilt screen the check is that apply_for_audit is GONE, while on the first
        // screen it was that neither button is shown.
        Activity again = Robolectric.buildActivity(ApplyForJoinDetailsActivity.class, details).setup().get();
        AccountScreens.await(() -> "王芳".equals(AccountScreens.text(again.getWindow().getDecorView(), R.id.name))
                && again.findViewById(R.id.apply_for_audit).getVisibility() == View.GONE);
    }
}

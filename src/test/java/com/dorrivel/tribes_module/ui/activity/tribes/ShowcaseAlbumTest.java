/*
 * Opens OwnCharismaToActivity for user 1001 in tribe 1 and waits until its list shows the album
 * remark 公司年会.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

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

/** A member's showcase lists the albums the server holds for that member. */
@RunWith(RobolectricTestRunner.class)
public class ShowcaseAlbumTest {

    @Test
    public void ownAlbumsAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Started before the Intent is built, so the albums come from the test environment.
        TribesTestEnv.start(app);
        Intent intent = new Intent(app, OwnCharismaToActivity.class).putExtra("user_id", "1001").putExtra("tribe_id", "1")
                .putExtra("tag", R.string.normal_input);
        Activity activity = Robolectric.buildActivity(OwnCharismaToActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // AccountScreens.text reads the first remarks view in the list, so the album listed first
        // must be 公司年会.
        AccountScreens.await(() -> "公司年会".equals(AccountScreens.text(list, R.id.remarks)));
    }
}

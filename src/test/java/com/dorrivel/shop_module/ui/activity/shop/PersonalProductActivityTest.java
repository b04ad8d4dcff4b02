/*
 * Each test first resets the server to its seed data and logs in user 1001 through
 * MallScreens.start. It then opens the merchant product screen with a user_id extra. One test
 * checks that merchant 1002's list shows exactly one product name. The other checks that a null id
 * gives a toast and closes the screen.
 */
package com.dorrivel.shop_module.ui.activity.shop;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static com.dorrivel.testsupport.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.dorrivel.shop_module.R;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A merchant's products, as opened from a personal homepage with the merchant's user id. */
@RunWith(RobolectricTestRunner.class)
public class PersonalProductActivityTest {

    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    private Activity open(String userId) {
        // A null userId is stored as a null string extra, so the screen reads null for user_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalProductActivity.class).putExtra("user_id", userId);
        return Robolectric.buildActivity(PersonalProductActivity.class, intent).setup().get();
    }

    @Test
    public void showsOnlyThatMerchantsProducts() throws Exception {
        Activity activity = open("1002");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills from a request that is answered on another thread, so the test waits for
        // up to 15 s while the main looper runs.
        await(() -> list.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a goods_name view are skipped, so only product rows add a name.
            if (list.getChildAt(i).findViewById(R.id.goods_name) != null) names.add(text(list.getChildAt(i), R.id.goods_name));
        }
        // The list must equal this one-element list exactly, so an extra product, even a
        // duplicate, fails the test.
        assertEquals(Arrays.asList("蓝牙耳机"), names);
    }

    @Test
    public void missingMerchantIdClosesTheScreen() {
        Activity activity = open(null);
        // There is no wait here: the toast and the finish must happen during setup.
        assertEquals("商家Id异常", lastToast());
        assertTrue(activity.isFinishing());
    }
}

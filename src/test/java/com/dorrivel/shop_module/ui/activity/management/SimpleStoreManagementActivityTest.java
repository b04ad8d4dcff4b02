package com.dorrivel.shop_module.ui.activity.management;

import static com.dorrivel.shop_module.ShopTestEnv.await;
import static com.dorrivel.shop_module.ShopTestEnv.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.ShopTestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The discount shop back office (route /shop_module/SimpleStoreManagementActivity) shows the user's balance. */
@RunWith(RobolectricTestRunner.class)
public class SimpleStoreManagementActivityTest {

    @Test
    public void discountPageShowsTheWithdrawableBalance() throws Exception {
        ShopTestEnv.start();
        Activity activity = Robolectric.buildActivity(SimpleStoreManagementActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> root.findViewById(R.id.balance) != null && text(root, R.id.balance).length() > 0);
        assertEquals("1200.00", text(root, R.id.balance));
    }
}

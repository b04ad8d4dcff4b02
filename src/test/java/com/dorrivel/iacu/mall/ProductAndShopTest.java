package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.search.ProductListActivity;
import com.dorrivel.iacu.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.iacu.ui.fragment.shop.ShopInfoFragment;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Product search results, and a store's page: its products, its details and following it. */
@RunWith(RobolectricTestRunner.class)
public class ProductAndShopTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void searchListsTheMatchingProductsOnly() throws Exception {
        ProductListActivity screen = MallScreens.open(ProductListActivity.class,
                new Intent().putExtra("search_type", 0).putExtra("search_key", "茶"));
        await(() -> AccountScreens.texts(screen.findViewById(R.id.recyclerView)).contains("商务茶礼盒"));
        assertFalse(AccountScreens.texts(screen.findViewById(R.id.recyclerView)).contains("智能音箱"));
    }

    @Test
    public void storePageListsItsProductsAndFollowsTheStore() throws Exception {
        ShopInfoActivity screen = MallScreens.open(ShopInfoActivity.class, new Intent().putExtra("corporation_id", "1"));
        await(() -> AccountScreens.texts(screen.findViewById(R.id.container)).contains("商务茶礼盒"));
        screen.findViewById(R.id.info_or_list).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ShopInfoFragment);
        TextView follow = screen.findViewById(R.id.follow);
        await(() -> "关注".contentEquals(follow.getText()));
        follow.performClick();
        await(() -> "取消关注".contentEquals(follow.getText()));
    }
}

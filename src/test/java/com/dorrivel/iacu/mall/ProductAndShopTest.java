/*
 * Covers product search and a store's page, each opened through MallScreens after setUp has
 * started it. Search and sort checks read either the list's texts or ProductS names taken straight
 * from the adapter data. The store test moves from the store's products to its info fragment,
 * toggles following both ways and opens a recommender. The last test clears the login first and
 * expects the error toast.
 */
package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.product.ProductS;
import com.dorrivel.iacu.ui.activity.search.ProductListActivity;
import com.dorrivel.iacu.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.iacu.ui.activity.shop.ShopRecommentWebActivity;
import com.dorrivel.iacu.ui.fragment.shop.ShopInfoFragment;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;
import com.jallatro.adapter.BaseCommonRvAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // Checked only after the match has appeared, so the absence of 智能音箱 is judged on a loaded
        // list.
        assertFalse(AccountScreens.texts(screen.findViewById(R.id.recyclerView)).contains("智能音箱"));
    }

    @Test
    public void priceSortOrdersTheProductsByPrice() throws Exception {
        ProductListActivity screen = MallScreens.open(ProductListActivity.class,
                new Intent().putExtra("search_type", 0).putExtra("search_key", ""));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> "定制笔记本".equals(firstName(list)));
        // The first tap on price sorts from the dearest.
        AccountScreens.click(screen.findViewById(R.id.f_price));
        // One tap on f_price must put 智能音箱 first.
        await(() -> "智能音箱".equals(firstName(list)));
    }

    private static String firstName(RecyclerView list) {
        // Takes the name of the adapter's first item, so it follows the data's order rather than
        // which rows are laid out.
        return ((ProductS) ((BaseCommonRvAdapter<?>) list.getAdapter()).getData().get(0)).name;
    }

    @Test
    public void storePageListsItsProductsAndFollowsTheStore() throws Exception {
        ShopInfoActivity screen = MallScreens.open(ShopInfoActivity.class, new Intent().putExtra("corporation_id", "1"));
        await(() -> AccountScreens.texts(screen.findViewById(R.id.container)).contains("商务茶礼盒"));
        // Switches the container from the product list to ShopInfoFragment.
        screen.findViewById(R.id.info_or_list).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ShopInfoFragment);
        TextView follow = screen.findViewById(R.id.follow);
        await(() -> "关注".contentEquals(follow.getText()));
        // The label must flip to "取消关注" and then back to "关注" on the second tap.
        follow.performClick();
        await(() -> "取消关注".contentEquals(follow.getText()));
        AccountScreens.click(follow);
        await(() -> "关注".contentEquals(follow.getText()));

        // The store's recommenders (its owner's tribes) open the recommendation page.
        RecyclerView recommenders = screen.findViewById(R.id.endorse_view);
        // The endorse view is GONE here, checked before the recommenders finish loading.
        assertEquals(View.GONE, screen.findViewById(R.id.endorse).getVisibility());
        await(() -> ((BaseCommonRvAdapter<?>) recommenders.getAdapter()).getData().size() == 2);
        // Measured and laid out by hand at 1000 by 1000 so that position 0 has a view holder;
        // without a layout, findViewHolderForAdapterPosition returns null.
        recommenders.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recommenders.layout(0, 0, 1000, 1000);
        recommenders.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = awaitStarted();
        assertEquals(ShopRecommentWebActivity.class.getName(), next.getComponent().getClassName());
        // The first recommender's id arrives as the string extra "recomment_id".
        assertEquals("1", next.getStringExtra("recomment_id"));
    }

    /** The server refuses the store's info (nobody is logged in): the page says why instead of staying blank. */
    @Test
    public void storePageThatCannotLoadSaysWhy() throws Exception {
        // Clears the stored login, so the store's info is requested with nobody logged in.
        LoginPrefs.clearLoginInfo(RuntimeEnvironment.getApplication());
        MallScreens.open(ShopInfoActivity.class, new Intent().putExtra("corporation_id", "1"));
        AccountScreens.awaitToast("登录信息失效，请重新登录");
    }
}

/*
 * Exercises the discount-merchant screen and the pay-code screen under Robolectric. The merchant
 * tests set the "amap.location" system property before the app starts, either to a latitude,
 * longitude and city or to "off", and tearDown clears it. The list is read back through shops,
 * which takes shop names straight from the RecyclerView adapter's data rather than from laid-out
 * rows. The filter popup is driven through popup and tapRow. The pay-code test reads its payment
 * options from the latest popup in the same way.
 */
package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.discounts.DiscountsActivity;
import com.dorrivel.iacu.ui.activity.discounts.PaymentCodeActivity;
import com.dorrivel.lib.bean.DiscountBean;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;
import com.jallatro.adapter.BaseCommonRvAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Nearby discount merchants: located through the map stand-in, listed from the server; my pay code. */
@RunWith(RobolectricTestRunner.class)
public class DiscountsTest {
    @After
    public void tearDown() {
        // System properties last for the whole JVM, so a location set here would otherwise carry
        // into payCodeOffersMyMCreditAndCash or any later test class.
        System.clearProperty("amap.location");
    }

    /**
     * Gives shop names in adapter order, which is what the sort and filter checks compare. It
     * returns an empty list while no adapter is attached, so await conditions can call it before
     * the first load without a null pointer. The cast assumes every item is a
     * DiscountBean.ListdateBean.
     */
    private static List<String> shops(RecyclerView list) {
        List<String> out = new ArrayList<>();
        if (list.getAdapter() == null) return out;
        for (Object o : ((BaseCommonRvAdapter<?>) list.getAdapter()).getData()) out.add(((DiscountBean.ListdateBean) o).shopName);
        return out;
    }

    /** The latest popup's texts, laid out at a phone's size (the host lays out no popup windows). */
    private static View popup() {
        // Only the newest popup is read, so each call must come after the tap that opened the
        // popup wanted.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Width is exactly 1080 and height is capped at 1920, and the content then takes its own
        // measured height, so its rows have real sizes before they are searched and tapped.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return content;
    }

    /** Taps the row showing this text (the row, not its label, takes the tap). */
    private static void tapRow(View root, String text) {
        AccountScreens.click(AccountScreens.tappable(root, text));
    }

    @Test
    public void nearbyMerchantsAreListed() throws Exception {
        // Comma-separated latitude, longitude and city, set before MallScreens.start and before
        // the screen opens.
        System.setProperty("amap.location", "22.55,113.95,深圳");
        MallScreens.start();
        // Both location permissions are granted before the activity is opened, ahead of any
        // location use on that screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        DiscountsActivity screen = MallScreens.open(DiscountsActivity.class, new Intent());
        // The distance label "距你1.1km" appearing anywhere in the window marks that the location
        // and the first list load are both in place.
        await(() -> AccountScreens.texts(screen.getWindow().getDecorView()).contains("距你1.1km"));
        RecyclerView list = screen.findViewById(R.id.merchant_list);
        assertTrue(shops(list).contains("南山茶馆"));

        // The discount sort puts the deepest discount first; the screen keeps those taking M credit.
        AccountScreens.click(screen.findViewById(R.id.btn_discount));
        // With the discount sort, the list must hold exactly these two shops, 福田咖啡馆 first.
        await(() -> List.of("福田咖啡馆", "南山茶馆").equals(shops(list)));
        AccountScreens.click(screen.findViewById(R.id.btn_screen));
        // popup() is called right after the filter button's click, so it returns that button's
        // popup; picking "可使用提货权" must leave only 南山茶馆.
        tapRow(popup(), "可使用提货权");
        await(() -> List.of("南山茶馆").equals(shops(list)));
        AccountScreens.click(screen.findViewById(R.id.btn_screen));
        // "全部" lifts the filter, checked by the count going back to two rather than by order.
        tapRow(popup(), "全部");
        await(() -> shops(list).size() == 2);
        EditText search = screen.findViewById(R.id.merchant_search);
        search.setText("咖啡");
        // Submits the query the way the keyboard's search key would; the list must then narrow to
        // 福田咖啡馆 alone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> List.of("福田咖啡馆").equals(shops(list)));
    }

    /** A search typed before any location fix (location off) lists the matching merchants. */
    @Test
    public void searchBeforeAFixListsMatches() throws Exception {
        // "off" leaves the screen with no location at all for the whole test.
        System.setProperty("amap.location", "off");
        MallScreens.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        DiscountsActivity screen = MallScreens.open(DiscountsActivity.class, new Intent());
        EditText search = screen.findViewById(R.id.merchant_search);
        search.setText("咖啡");
        // The search is sent right after the screen opens, before any list has been shown.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.merchant_list);
        await(() -> List.of("福田咖啡馆").equals(shops(list)));
    }

    @Test
    public void payCodeOffersMyMCreditAndCash() throws Exception {
        MallScreens.start();
        PaymentCodeActivity screen = MallScreens.open(PaymentCodeActivity.class, new Intent());
        // The code loads behind a loading dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Tapping the payment group opens the popup whose texts are read next.
        AccountScreens.click(screen.findViewById(R.id.payment_group));
        String offered = AccountScreens.texts(popup());
        // The failure message is the popup's full text, so a miss shows what was offered; the
        // credit balance shows as ¥300 and the cash balance with two decimals as ¥1200.00.
        assertTrue(offered, offered.contains("提货权支付（余额：¥300）") && offered.contains("现金支付（余额：¥1200.00）"));
    }
}

/*
 * Opens screens and fragments straight from intents against the test server and checks what each
 * shows or starts. rows() reads the item count from a BaseCommonRvAdapter. host() puts a fragment
 * into a VerificationActivity under android.R.id.content, so the fragment reads its extras from
 * that activity's intent. The tests cover a read-status list, directory labels, tribal search, the
 * event web page and its whitelist, the WeChat entry screen, loading, order confirmation,
 * headlines, home search and the epidemic map.
 */
package com.dorrivel.iacu.unreached;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.commerce.CommerceDirectoryActivity;
import com.dorrivel.iacu.ui.activity.commerce.CommerceListActivity;
import com.dorrivel.iacu.ui.activity.commerce.LookReadStatusActivity;
import com.dorrivel.iacu.ui.activity.guide.OpenWebActivity;
import com.dorrivel.iacu.ui.activity.order.OrderActivity;
import com.dorrivel.iacu.ui.activity.search.ProductListActivity;
import com.dorrivel.iacu.ui.activity.search.SearchActivity;
import com.dorrivel.iacu.ui.activity.verification.VerificationActivity;
import com.dorrivel.iacu.ui.fragment.main.HeadlineAllFragment;
import com.dorrivel.iacu.ui.fragment.map.EpidemicMapFragment;
import com.dorrivel.iacu.ui.fragment.search.HomeSearchFragment;
import com.dorrivel.iacu.ui.fragment.order.OrderConfirmFragment;
import com.jallatro.adapter.BaseCommonRvAdapter;
import com.dorrivel.lib.ui.fragment.LoadingFragment;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.testsupport.MallScreens;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Screens opened directly by the intents the code registers them with. */
@RunWith(RobolectricTestRunner.class)
public class DirectlyOpenedScreensTest {

    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    private static int rows(RecyclerView list) {
        // Gives -1 while the adapter is unset or of another type, so an await on a row count keeps
        // polling until the data arrives.
        return list.getAdapter() instanceof BaseCommonRvAdapter ? ((BaseCommonRvAdapter<?>) list.getAdapter()).getData().size() : -1;
    }

    /** A fragment the app has no host for, put in a plain screen whose intent carries the extras it reads. */
    private static <F extends Fragment> F host(F fragment, Intent intent) {
        VerificationActivity host = MallScreens.open(VerificationActivity.class, intent);
        // commitNow attaches the fragment at once so its view exists on return; idling the looper
        // then runs the work it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void readStatusListsTheMembersOfTheAnnouncementsTribe() throws Exception {
        LookReadStatusActivity screen = MallScreens.open(LookReadStatusActivity.class, new Intent().putExtra("announcement_id", "1"));
        RecyclerView members = screen.findViewById(R.id.recyclerView);
        await(() -> rows(members) == 3);
        // The read tab shows the count of three, and the unread tab must be the selected one.
        assertEquals("已读(3)", ((TextView) screen.findViewById(R.id.have_read)).getText().toString());
        assertTrue(screen.findViewById(R.id.no_reading).isSelected());
    }

    @Test
    public void directoryLabelOpensItsTribeList() throws Exception {
        CommerceDirectoryActivity screen = MallScreens.open(CommerceDirectoryActivity.class, new Intent());
        RecyclerView labels = screen.findViewById(R.id.label_recycler);
        await(() -> rows(labels) == 3);
        // Measuring and laying out makes the RecyclerView create view holders; without it,
        // findViewHolderForAdapterPosition finds none.
        labels.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        labels.layout(0, 0, 1000, 1000);
        labels.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent list = awaitStarted();
        assertEquals(CommerceListActivity.class.getName(), list.getComponent().getClassName());
        // The label at position 1 must carry id 2, passed on as tribe_label_id.
        assertEquals("2", list.getStringExtra("tribe_label_id"));
        // the tribe list shows its title
        CommerceListActivity tribes = MallScreens.open(CommerceListActivity.class, list);
        assertEquals(tribes.getString(R.string.commerce_member_list), ((TextView) tribes.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void tribalSearchShowsHotWordsAndOpensTheTribesProducts() throws Exception {
        Thread.sleep(600); // ClickThrottle reads the wall clock
        SearchActivity screen = MallScreens.open(SearchActivity.class, new Intent().putExtra("type", "tribal").putExtra("tribal_id", "1"));
        View page = screen.getWindow().getDecorView();
        // Hot words from the server show before anything is typed.
        await(() -> texts(page).contains("定制笔记本"));
        EditText search = screen.findViewById(R.id.search);
        search.setText("茶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent products = awaitStarted();
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        // The keyword search must open the product list with type 3, the tribe id and the keyword.
        assertEquals(3, products.getIntExtra(ProductListActivity.TYPE_EXTRA, 0));
        assertEquals("1", products.getStringExtra("tribal_id"));
        assertEquals("茶", products.getStringExtra(ProductListActivity.KEY_EXTRA));
        // The keyword is also saved in the searchHistory preference.
        assertTrue(SharedPrefs.getDefault(screen).getString("searchHistory", "").contains("茶"));
    }

    @Test
    public void eventPageLoadsItsLinkAndBackReturnsToTheOwnScreenOnly() throws Exception {
        String link = "http://www.tradesite.example/h5/event";
        OpenWebActivity screen = MallScreens.open(OpenWebActivity.class, new Intent().putExtra("event_url", link)
                .putExtra("event_name", "年会").putExtra("event_intent", new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)));
        assertEquals("年会", ((TextView) screen.findViewById(R.id.event_name)).getText().toString());
        // The link is loaded as given because no whitelist is cached here.
        assertEquals(link, shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        screen.onBackPressed();
        assertEquals(OrderActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void eventPageOffTheWhitelistIsNotLoaded() throws Exception {
        // A cached whitelist holding one host; the event's host is not on it, so nothing is
        // loaded.
        LoginManager.setCachedStringList(Collections.singletonList("www.tradesite.example"));
        OpenWebActivity screen = MallScreens.open(OpenWebActivity.class, new Intent()
                .putExtra("event_url", "http://elsewhere.example/h5/event").putExtra("event_name", "年会"));
        assertEquals(null, shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        // Cleared again so that later tests start with no whitelist.
        LoginManager.setCachedStringList(null);
    }

    @Test
    public void shareSdkWechatCallbackShowsTheAppExtendInfo() {
        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "来自微信的消息";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(extend);
        Bundle extras = new Bundle();
        // The request is written into a bundle, and the entry screen is started with it as its
        // extras.
        req.toBundle(extras);
        com.dorrivel.iacu.sharesdk.wxapi.WXEntryActivity entry = Robolectric.buildActivity(
                com.dorrivel.iacu.sharesdk.wxapi.WXEntryActivity.class, new Intent().putExtras(extras)).setup().get();
        // The entry screen toasts the message's extInfo and finishes itself.
        assertEquals("来自微信的消息", lastToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void loadingFragmentShowsTheSpinner() {
        LoadingFragment loading = host(new LoadingFragment(), new Intent());
        // The fragment's root is a ViewGroup whose first child is the spinner.
        assertTrue(((android.view.ViewGroup) loading.getView()).getChildAt(0) instanceof ProgressBar);
    }

    @Test
    public void orderConfirmShowsTheNumberAndOpensMyOrders() throws Exception {
        // order_sn reaches the fragment through the host activity's intent.
        OrderConfirmFragment confirm = host(OrderConfirmFragment.newInstance(), new Intent().putExtra("order_sn", "SN2026"));
        assertTrue(texts(confirm.getView()).contains("您的订单号：SN2026"));
        confirm.getView().findViewById(R.id.confirm_service).performClick();
        assertEquals(OrderActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Confirming starts My Orders and finishes the hosting activity.
        assertTrue(confirm.getActivity().isFinishing());
    }

    @Test
    public void headlineListShowsTheTribeArticles() throws Exception {
        HeadlineAllFragment headlines = host(HeadlineAllFragment.newInstance(), new Intent());
        View page = headlines.getView();
        await(() -> texts(page).contains("出口退税新规"));
    }

    @Test
    public void homeSearchRunsTheTagItWasOpenedWith() throws Exception {
        HomeSearchFragment search = host(HomeSearchFragment.newInstance(), new Intent().putExtra("search_tag", "外贸"));
        View results = search.getView().findViewById(R.id.list_view);
        await(() -> texts(results).contains("深圳外贸商会"));
        // Opened with a tag, the fragment runs that search at once and keeps the history group
        // hidden.
        assertEquals(View.GONE, search.getView().findViewById(R.id.searchRecordGroup).getVisibility());
    }

    /** With no history saved yet, typing and then emptying the box leaves the history hidden. */
    @Test
    public void homeSearchWithNoHistoryTakesAnEmptiedBox() {
        HomeSearchFragment search = host(HomeSearchFragment.newInstance(), new Intent());
        EditText box = search.getView().findViewById(R.id.search);
        box.setText("外贸");
        box.setText("");
        assertEquals(View.GONE, search.getView().findViewById(R.id.searchRecordGroup).getVisibility());
    }

    @Test
    public void epidemicMapCountsThePlacesAroundMyLocation() throws Exception {
        // Phone state, storage and location permissions are granted up front so that the map can
        // get a location without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        EpidemicMapFragment map = host(EpidemicMapFragment.newInstance(), new Intent());
        TextView found = map.getView().findViewById(R.id.curr_location);
        // The header and the list must both report the four places the server returns.
        await(() -> "发现 4 处确诊病例".equals(found.getText().toString()));
        assertEquals(4, ((BaseQuickAdapter<?, ?>) ((RecyclerView) map.getView().findViewById(R.id.plot_list)).getAdapter()).getData().size());
    }
}

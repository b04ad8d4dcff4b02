/*
 * Drives the link handling of the tribe detail web page without running the page's script. page()
 * takes the WebView that the screen puts first in its container, and each test hands a site URL
 * with a #route# fragment straight to that page's WebViewClient. The home route starts the native
 * tribe home for the tribe id in the query. The apply_view route sends a join application, and its
 * answer shows as a reload or a toast. The session tests wait until the screen's own start has
 * logged in, and one resets the server so that the application meets a lapsed session.
 */
package com.dorrivel.iacu.tribes;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.stubserver.StubServer;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tribe's web page: its links open the native tribe home and send a join application. */
@RunWith(RobolectricTestRunner.class)
public class TribePageTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    private WebView page(TribesDetailsActivity screen) {
        return (WebView) ((FrameLayout) screen.findViewById(R.id.container)).getChildAt(0);
    }

    private TribesDetailsActivity open() {
        return MallScreens.open(TribesDetailsActivity.class, new Intent().putExtra("tribe_id", "1"));
    }

    @Test
    public void homeLinkOpensTheNativeTribeHome() throws Exception {
        WebView page = page(open());
        // The tribe id is taken from the query after the route, here 2, and passed on as
        // tribal_id.
        page.getWebViewClient().shouldOverrideUrlLoading(page, ApiConfig.getSiteUrl() + "#home#?tribe_id=2");
        Intent started = awaitStarted();
        assertEquals(DivisionTribeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("tribal_id"));
    }

    /** A successful application reloads the tribe page. */
    @Test
    public void joinLinkSendsTheApplication() throws Exception {
        AccountScreens.loggedIn("1004", "13800000004");
        WebView page = page(open());
        // The SDK WebView wraps a platform WebView, whose shadow records each URL it loads.
        android.webkit.WebView inner = (android.webkit.WebView) page.getView();
        // The URL the screen loaded first is kept for the comparison below.
        String tribePage = shadowOf(inner).getLastLoadedUrl();
        // Loading about:blank first means the tribe page URL can only come back through a reload
        // after the application succeeds.
        page.loadUrl("about:blank");
        page.getWebViewClient().shouldOverrideUrlLoading(page, ApiConfig.getSiteUrl() + "#apply_view#?tribe_id=1");
        await(() -> tribePage.equals(shadowOf(inner).getLastLoadedUrl()));
    }

    @Test
    public void memberApplyingIsTold() throws Exception {
        WebView page = page(open());
        // the member taps once the page's own start has logged the app in again
        await(() -> LoginManager.getLoginInfo().sessionid != null);
        page.getWebViewClient().shouldOverrideUrlLoading(page, ApiConfig.getSiteUrl() + "#apply_view#?tribe_id=1");
        // An account that already belongs to the tribe gets this toast.
        awaitToast("您已是该商会成员");
    }

    /** The server answers that the session lapsed; the app logs in again, sends the application again, and tells. */
    @Test
    public void memberApplyingAfterTheSessionLapsedIsTold() throws Exception {
        WebView page = page(open());
        // A session must exist first so that the reset below has one to invalidate.
        await(() -> LoginManager.getLoginInfo().sessionid != null);
        StubServer.reset(); // the server forgets every session
        page.getWebViewClient().shouldOverrideUrlLoading(page, ApiConfig.getSiteUrl() + "#apply_view#?tribe_id=1");
        awaitToast("您已是该商会成员");
    }
}

/*
 * Checks the campaign web screen, which is opened with a name and a URL as extras, shows the name
 * and loads the URL. Its WebViewClient decides for each link whether to start a native screen or
 * keep loading in the page. Each test calls shouldOverrideUrlLoading directly with a link built on
 * ApiConfig.getSiteUrl(). It then reads either the next started activity's intent or the page's
 * current URL.
 */
package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.guide.EventWebActivity;
import com.dorrivel.iacu.ui.activity.search.ProductListActivity;
import com.dorrivel.iacu.ui.activity.shop.DetailActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A campaign page loads under its name; a product link in it opens the app's own product screen. */
@RunWith(RobolectricTestRunner.class)
public class EventWebTest {
    @Test
    public void campaignPageLoadsAndItsProductLinkOpensTheProduct() throws Exception {
        MallScreens.start();
        // Built on the configured site URL, like every link in this class, so page and links share
        // one base.
        String link = ApiConfig.getSiteUrl() + "h5/event/1";
        EventWebActivity screen = MallScreens.open(EventWebActivity.class, new Intent()
                .putExtra(EventWebActivity.EXTRA_EVENT_NAME, "年终大促").putExtra(EventWebActivity.EXTRA_EVENT_URL, link));
        assertEquals("年终大促", ((TextView) screen.findViewById(R.id.event_name)).getText().toString());
        SimpleWebView page = screen.findViewById(R.id.event_webview);
        // The page must hold exactly the URL passed in the extra.
        assertEquals(link, page.getUrl());
        // A Goods/detail/2 link is handed to the client as a tap in the page would; the trailing 2
        // must arrive as the int extra "id".
        page.getWebViewClient().shouldOverrideUrlLoading(page, ApiConfig.getSiteUrl() + "Goods/detail/2");
        Intent next = awaitStarted();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing extra fail this check instead of matching by accident.
        assertEquals(2, next.getIntExtra("id", 0));
    }

    @Test
    public void mallLinkWithoutQueryOpensTheProductList() throws Exception {
        MallScreens.start();
        String link = ApiConfig.getSiteUrl() + "h5/event/1";
        EventWebActivity screen = MallScreens.open(EventWebActivity.class, new Intent()
                .putExtra(EventWebActivity.EXTRA_EVENT_NAME, "年终大促").putExtra(EventWebActivity.EXTRA_EVENT_URL, link));
        SimpleWebView page = screen.findViewById(R.id.event_webview);
        // A mall search link with no query string must open ProductListActivity.
        page.getWebViewClient().shouldOverrideUrlLoading(page, ApiConfig.getSiteUrl() + "index.php/_BUSINESS/wechat_search_goods");
        Intent next = awaitStarted();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void linkWithEncodedQueryValuesLoadsAsGiven() throws Exception {
        MallScreens.start();
        EventWebActivity screen = MallScreens.open(EventWebActivity.class, new Intent()
                .putExtra(EventWebActivity.EXTRA_EVENT_NAME, "年终大促").putExtra(EventWebActivity.EXTRA_EVENT_URL, ApiConfig.getSiteUrl() + "h5/event/1"));
        SimpleWebView page = screen.findViewById(R.id.event_webview);
        // "%26" and "%2F" are percent-encoded "&" and "/", and "+" is a space in a query; the page
        // URL must equal this link character for character, so the values may be neither decoded
        // nor re-encoded on the way.
        String link = ApiConfig.getSiteUrl() + "h5/event/2?title=A%26B+C&back=%2Fh5%2Fevent%2F1";
        page.getWebViewClient().shouldOverrideUrlLoading(page, link);
        assertEquals(link, page.getUrl());
    }
}

/*
 * Opens the shop authentication screen with type true and takes its WebView from the container.
 * The tests then call the page callbacks directly: onJsAlert on the chrome client,
 * shouldOverrideUrlLoading on the web client, and the activity's showAlert bridge. Messages are
 * JSON with action and message fields. With action 4, the message is shown or toasted and the
 * screen finishes. Empty or unparsable text leaves the screen open.
 */
package com.dorrivel.shop_module.ui.activity.authentication;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.latestDialog;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.constants.ShopApiUrls;
import com.dorrivel.testsupport.MallScreens;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shop verification: the site's authentication page, whose script reports back through alert() or the bridge. */
@RunWith(RobolectricTestRunner.class)
public class ShopAuthenticationActivityTest {
    private ShopAuthenticationActivity screen;
    private WebView page;

    @Before
    public void setUp() throws Exception {
        MallScreens.start();
        // as the wallet opens it: back steps through the page history
        screen = MallScreens.open(ShopAuthenticationActivity.class, new Intent().putExtra("type", true));
        // The WebView is taken to be the container's first child.
        page = (WebView) ((FrameLayout) screen.findViewById(R.id.container)).getChildAt(0);
    }

    @Test
    public void pageAlertShowsItsMessageAndClosesOnConfirm() {
        // getView() gives the underlying android.webkit.WebView, so Robolectric's shadow can
        // report the last loaded URL, which must be authenticationUrl().
        assertEquals(ShopApiUrls.authenticationUrl(), shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl());
        // an empty alert is left to the page's own dialog
        assertFalse(page.getWebChromeClient().onJsAlert(page, page.getUrl(), "", null));
        // A one-element array lets the anonymous JsResult record that confirm was called.
        boolean[] confirmed = {false};
        page.getWebChromeClient().onJsAlert(page, page.getUrl(), "{\"action\":\"4\",\"message\":\"认证已提交\"}", new JsResult() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                confirmed[0] = true;
            }
        });
        // The message dialog is shown while the screen is still open. Only clicking 确定 finishes
        // the screen, and that click also confirms the page's JsResult.
        assertTrue(texts(latestDialog()).contains("认证已提交"));
        assertFalse(screen.isFinishing());
        click(latestDialog(), "确定");
        assertTrue(screen.isFinishing());
        assertTrue(confirmed[0]);
    }

    @Test
    public void redirectMarkerFinishesWithOk() throws Exception {
        // A URL carrying the <#rediect#> marker makes the screen finish with RESULT_OK. await is
        // used because isFinishing is polled rather than checked once.
        page.getWebViewClient().shouldOverrideUrlLoading(page, ShopApiUrls.authenticationUrl() + "&to=<#rediect#>");
        await(() -> screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void bridgeIgnoresBadJsonAndToastsTheMessage() {
        // Neither unparsable text nor an empty string finishes the screen.
        screen.showAlert("not json");
        screen.showAlert("");
        assertFalse(screen.isFinishing());
        // With valid JSON, the message is toasted and the screen finishes in the same call.
        screen.showAlert("{\"action\":\"4\",\"message\":\"请先完成实名认证\"}");
        assertEquals("请先完成实名认证", lastToast());
        assertTrue(screen.isFinishing());
    }
}

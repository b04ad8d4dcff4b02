/*
 * Opens the commerce page activity with a link under the app's site address. The test checks that
 * the web view held first in container has loaded exactly that link, then clicks the toolbar's
 * image buttons and expects the activity to be finishing.
 */
package com.dorrivel.iacu.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.commerce.CommerceLoadHtmlActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A commerce web page opened with the app's own address loads it. */
@RunWith(RobolectricTestRunner.class)
public class CommerceLoadHtmlTest {

    @Test
    public void commercePageLoadsTheAppsAddress() throws Exception {
        MallScreens.start();
        String link = ApiConfig.getSiteUrl() + "h5/commerce/1";
        CommerceLoadHtmlActivity screen = MallScreens.open(CommerceLoadHtmlActivity.class, new Intent().putExtra("html_link", link));
        // The web view must be the first child of container, and its URL must equal the link
        // character for character.
        assertEquals(link, ((SimpleWebView) ((FrameLayout) screen.findViewById(R.id.container)).getChildAt(0)).getUrl());
        // the toolbar's back arrow closes the page
        Toolbar bar = screen.findViewById(R.id.toolbar);
        // The toolbar's back arrow is an ImageButton child, and the loop clicks every ImageButton
        // it finds, not only the first.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) AccountScreens.click(bar.getChildAt(i));
        }
        assertTrue(screen.isFinishing());
    }
}

package com.dorrivel.iacu.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.commerce.CommerceLoadHtmlActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A commerce web page opened with the app's own address loads it. */
@RunWith(RobolectricTestRunner.class)
public class CommerceLoadHtmlTest {
    private static SimpleWebView open(String link) {
        CommerceLoadHtmlActivity screen = MallScreens.open(CommerceLoadHtmlActivity.class, new Intent().putExtra("html_link", link));
        return (SimpleWebView) ((FrameLayout) screen.findViewById(R.id.container)).getChildAt(0);
    }

    @Test
    public void commercePageLoadsTheAppsAddress() throws Exception {
        MallScreens.start();
        String link = ApiConfig.getSiteUrl() + "h5/commerce/1";
        assertEquals(link, open(link).getUrl());
    }
}

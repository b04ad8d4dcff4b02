/*
 * Checks the ShanHuo H5 screen. The toolbar title and the loaded link come from the extra_title
 * and extra_link extras, and the SimpleWebView is the first child of llWebView. The page's back
 * bridge call leads to a dialog whose 确定 button finishes the activity.
 */
package com.dorrivel.iacu.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.shop.ShanHuoH5Activity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ShanHuo mall page loads its link under its title; the page's "back" bridge call shows its message, then closes. */
@RunWith(RobolectricTestRunner.class)
public class ShanHuoH5Test {
    @Test
    public void pageLoadsAndTheBackBridgeShowsTheMessageThenCloses() throws Exception {
        MallScreens.start();
        String link = ApiConfig.getSiteUrl() + "h5/shanhuo/store";
        ShanHuoH5Activity screen = MallScreens.open(ShanHuoH5Activity.class,
                new Intent().putExtra("extra_title", "我的店铺").putExtra("extra_link", link));
        assertEquals("我的店铺", ((TextView) screen.findViewById(R.id.tvToolbarTitle)).getText().toString());
        assertEquals(link, ((SimpleWebView) ((LinearLayout) screen.findViewById(R.id.llWebView)).getChildAt(0)).getUrl());
        // back is run through runOnUiThread because it builds a dialog, and the test then waits
        // for ShadowDialog to record that dialog before reading its texts.
        screen.runOnUiThread(() -> screen.back("店铺已关闭"));
        AccountScreens.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(AccountScreens.texts(AccountScreens.latestDialog()).contains("店铺已关闭"));
        AccountScreens.click(AccountScreens.latestDialog(), "确定");
        // isFinishing is checked right after the click with no await, so the close has to happen
        // synchronously in the button's handler.
        assertTrue(screen.isFinishing());
    }
}

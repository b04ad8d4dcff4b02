/*
 * Covers the product detail page. In the share test, the page's share link opens a dialog, the
 * first item is chosen, and the main looper is stepped to check that it goes idle. The favourite
 * test checks that a second open of the same product shows it as favoured. The last test checks
 * that ShareHelper.compressToMaxSize shrinks an oversized bitmap.
 */
package com.dorrivel.iacu.mall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.shop.DetailActivity;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.ApiConfig;
import com.tencent.smtt.sdk.WebView;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Random;

/** Sharing a product to WeChat where WeChat is not installed: the page retries once, then stops. */
@RunWith(RobolectricTestRunner.class)
public class DetailShareTest {
    @Test
    public void failedWeChatShareDoesNotRetryForever() throws Exception {
        MallScreens.start();
        DetailActivity detail = MallScreens.open(DetailActivity.class, new Intent().putExtra("id", 1));
        // The product page's web view is the first child of container.
        WebView page = (WebView) ((ViewGroup) detail.findViewById(R.id.container)).getChildAt(0);
        // The product page answers the share button with its share text in a link.
        page.getWebViewClient().shouldOverrideUrlLoading(page,
                ApiConfig.getSiteUrl() + "#name#>name=Tea&img=p1.png&desc=Good tea");
        // Item 0 of the latest dialog is the WeChat choice that fails here.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The main looper runs one task at a time, up to 300 steps with a 5 ms sleep between them,
        // about 1.5 s in all. If work keeps being posted, the loop runs out while the looper is
        // still busy and the assertion fails.
        for (int i = 0; i < 300 && !looper.isIdle(); i++) {
            looper.runOneTask();
            Thread.sleep(5);
        }
        assertTrue("the share error keeps re-posting", looper.isIdle());
    }

    @Test
    public void aFavouredProductShowsFavouredWhenOpenedAgain() throws Exception {
        MallScreens.start();
        DetailActivity detail = MallScreens.open(DetailActivity.class, new Intent().putExtra("id", 1));
        AccountScreens.click(detail.findViewById(R.id.detail_fav));
        AccountScreens.awaitToast("收藏成功");
        DetailActivity again = MallScreens.open(DetailActivity.class, new Intent().putExtra("id", 1));
        // A new DetailActivity must read the favourite state on its own, so the selected state
        // shows it was kept beyond the first screen.
        AccountScreens.await(() -> again.findViewById(R.id.detail_fav).isSelected());
    }

    /** A share thumbnail over the 128 KB limit is shrunk. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thumbnailOverTheLimitIsShrunk() {
        // NATIVE graphics mode gives the bitmap real pixels to compress. Random pixels compress
        // poorly, which pushes the encoded size over the limit, and seed 1 keeps the pixels the
        // same on every run.
        int[] noise = new Random(1).ints(800 * 800).toArray();
        Bitmap thumb = Bitmap.createBitmap(noise, 800, 800, Bitmap.Config.ARGB_8888);
        // A width below 800 shows the helper made the image smaller rather than only re-encoding
        // it.
        assertTrue(ShareHelper.compressToMaxSize(thumb).getWidth() < 800);
    }
}

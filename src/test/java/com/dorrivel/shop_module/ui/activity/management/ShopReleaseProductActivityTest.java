/*
 * Builds the product release screen with no extras after MallScreens.start(), then taps release on
 * the blank form. The picture check must stop the release with the toast 请选择图片, read through
 * AccountScreens.lastToast.
 */
package com.dorrivel.shop_module.ui.activity.management;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dorrivel.shop_module.R;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Releasing a product checks the form before anything is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ShopReleaseProductActivityTest {

    @Test
    public void releaseWithoutPictureAsksForOne() throws Exception {
        MallScreens.start();
        Activity activity = Robolectric.buildActivity(ShopReleaseProductActivity.class).setup().get();
        // The toast is read straight after the click with no waiting, so the check happens during
        // the click itself.
        AccountScreens.click(activity.findViewById(R.id.release));
        assertEquals("请选择图片", AccountScreens.lastToast());
    }
}

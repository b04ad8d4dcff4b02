/*
 * Each test opens a new complaint screen for tribe 1 and order 1, then drives it with clicks. The
 * first two tests tap confirm with different field contents and compare the text of the latest
 * toast, which shows the order in which the form checks its fields. The picture test puts three
 * temporary file paths in a system property while it taps the add cell. It then opens a picture in
 * the preview screen the app starts, deletes that picture, and counts the pages left.
 */
package com.dorrivel.shop_module.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.R;
import com.dorrivel.testsupport.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The complaint form checks its fields in order and shows the first problem only; its pictures can be previewed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderComplainActivityTest {
    private Activity activity;

    @Before
    public void open() {
        ToastUtil.cancel();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderComplainActivity.class)
                .putExtra("tribal_id", "1").putExtra("order_id", "1");
        activity = Robolectric.buildActivity(ShopOrderComplainActivity.class, intent).setup().get();
    }

    /**
     * This needs the click on confirm to have raised a toast whose view is a TextView, as
     * ToastUtil's toasts are. The looper has already been run inside AccountScreens.click, so the
     * toast is there when it is read.
     */
    private String submit() {
        AccountScreens.click(activity.findViewById(R.id.confirm));
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void emptyPhoneIsReportedFirst() {
        ((EditText) activity.findViewById(R.id.email_address)).setText("bad");
        // The phone is left empty and the email is malformed, yet the phone message is expected,
        // so the phone is checked before the email.
        assertEquals("请填写联系电话", submit());
    }

    @Test
    public void malformedEmailIsReportedAfterAValidPhone() {
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.email_address)).setText("no-at-sign");
        // With a phone that passes, the malformed email gives the next message in turn.
        assertEquals("请输入正确的邮箱地址", submit());
    }

    @Test
    public void deletingAPictureInThePreviewLeavesOnlyTheOthersToSwipeThrough() throws Exception {
        // These permissions are granted before the add cell is tapped, so the picking path runs
        // with them already held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String pictures = "";
        for (int i = 0; i < 3; i++) {
            File picture = File.createTempFile("complaint", ".png");
            picture.deleteOnExit();
            // The paths are joined with File.pathSeparator and no separator goes before the first
            // one, for example "/tmp/a.png:/tmp/b.png:/tmp/c.png" on Unix.
            pictures += (i == 0 ? "" : File.pathSeparator) + picture.getPath();
        }
        // the user picks three pictures with the add cell
        RecyclerView grid = activity.findViewById(R.id.image_recycler_view);
        System.setProperty("picture.selector.file", pictures);
        try {
            AccountScreens.click(grid.getChildAt(0));
        } finally {
            // The property is cleared in finally, so a click that throws does not leave it set for
            // later tests in the same JVM.
            System.clearProperty("picture.selector.file");
        }
        // the user opens the third picture and deletes it
        AccountScreens.click(grid.getChildAt(2));
        // Robolectric records the intent the screen starts but does not launch the activity. The
        // preview is therefore built by hand from that intent, with awaitStarted waiting for up to
        // 15 s.
        Activity preview = Robolectric.buildActivity(PreviewImageActivity.class, AccountScreens.awaitStarted()).setup().get();
        AccountScreens.click(preview.findViewById(com.dorrivel.lib.R.id.delete_image));
        // the pager holds one page per picture left, none for the deleted one
        assertEquals("2/2", AccountScreens.text(preview.getWindow().getDecorView(), com.dorrivel.lib.R.id.hint_text));
        // The pager has one child view per page left after the delete.
        assertEquals(2, ((ViewPager) preview.findViewById(com.dorrivel.lib.R.id.viewpager)).getChildCount());
    }
}

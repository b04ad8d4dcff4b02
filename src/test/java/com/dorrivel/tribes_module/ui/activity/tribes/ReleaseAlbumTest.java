/*
 * Covers ReleasePersonalDemeanourActivity for user 1001 in tribe 1: an upload without a picture is
 * refused, an upload with one is listed on the showcase under its remark, and a staff draft saved
 * on back comes back when the screen reopens. @Config makes the screen 2000dp tall, so more of the
 * form and the list fit in one layout. The picker gets a temp file through the
 * "picture.selector.file" system property, cleared in a finally block.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Uploading an album to one's own showcase (as the showcase's upload button opens it): a picture is needed, the remark is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ReleaseAlbumTest {

    @Test
    public void uploadNeedsAPictureThenIsListedWithItsRemark() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        // The own-album Intent; it differs from the staff Intent below only in its action and a
        // staff_id that is empty here.
        Intent upload = new Intent(app, ReleasePersonalDemeanourActivity.class).setAction("100").putExtra("login_user_id", "1001")
                .putExtra("user_id", "1001").putExtra("tribe_id", "1").putExtra("staff_id", "").putExtra("type", 1);
        Activity release = Robolectric.buildActivity(ReleasePersonalDemeanourActivity.class, upload).setup().get();
        // Tapping release before any picture is picked shows 请选择图片上传, and the screen must stay
        // open.
        AccountScreens.click(release.findViewById(R.id.btRelease));
        assertEquals("请选择图片上传", AccountScreens.lastToast());
        assertEquals(false, release.isFinishing());

        // with a picture and a remark it is uploaded, and the showcase lists it under that remark
        File picture = File.createTempFile("album", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        System.setProperty("picture.selector.file", picture.getPath());
        // Camera and storage permissions are granted up front so that tapping the picker cell is
        // not held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        try {
            // Tapping image2 in the grid's first child starts picking, which with the property set
            // yields the temp file.
            AccountScreens.click(((RecyclerView) release.findViewById(R.id.nineGridChooseImage)).getChildAt(0).findViewById(R.id.image2));
            ((EditText) release.findViewById(R.id.etRemark)).setText("新品发布会");
            AccountScreens.click(release.findViewById(R.id.btRelease));
            // Only the 上传成功 toast ends the wait; the property is cleared after it either way.
            AccountScreens.await(() -> "上传成功".equals(AccountScreens.lastToast()));
        } finally {
            System.clearProperty("picture.selector.file");
        }
        Intent showcase = new Intent(app, OwnCharismaToActivity.class).putExtra("user_id", "1001").putExtra("tribe_id", "1")
                .putExtra("tag", R.string.normal_input);
        // A fresh showcase for the same user and tribe, reading what the server now holds.
        RecyclerView list = Robolectric.buildActivity(OwnCharismaToActivity.class, showcase).setup().get().findViewById(R.id.recyclerView);
        // the new album comes below the first: the user scrolls down to it
        AccountScreens.await(() -> {
            // Each poll scrolls another 500 pixels, so rows below the first come into layout; the
            // first laid-out row whose remark is 新品发布会 ends the wait.
            list.scrollBy(0, 500);
            for (int i = 0; i < list.getChildCount(); i++) {
                ExpandableTextView remarks = list.getChildAt(i).findViewById(R.id.remarks);
                if (remarks != null && "新品发布会".contentEquals(remarks.getContent())) return true;
            }
            return false;
        });
    }

    @Test
    public void aStaffDraftSavedOnBackIsThereWhenTheScreenOpensAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        // One Intent is used for both opens, so the second screen asks for the same staff draft
        // the first one saved.
        Intent staff = new Intent(app, ReleasePersonalDemeanourActivity.class).setAction("300").putExtra("login_user_id", "1001")
                .putExtra("user_id", "1001").putExtra("tribe_id", "1").putExtra("staff_id", "2001").putExtra("type", 1);
        ReleasePersonalDemeanourActivity first = Robolectric.buildActivity(ReleasePersonalDemeanourActivity.class, staff).setup().get();
        ((EditText) first.findViewById(R.id.etRemark)).setText("年会合影");
        first.onBackPressed();
        // Back on a filled form brings up a dialog; its 保存 button is found by label in the
        // dialog's window and tapped.
        AccountScreens.click(AccountScreens.labelled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
        AccountScreens.await(first::isFinishing);
        // A fixed pause after finishing lets the save complete before the screen is opened again.
        Thread.sleep(300);
        Activity second = Robolectric.buildActivity(ReleasePersonalDemeanourActivity.class, staff).setup().get();
        EditText remark = second.findViewById(R.id.etRemark);
        // The remark fills in asynchronously, so the test waits for any text before asserting its
        // exact value.
        AccountScreens.await(() -> remark.getText().length() > 0);
        assertEquals("年会合影", remark.getText().toString());
    }
}

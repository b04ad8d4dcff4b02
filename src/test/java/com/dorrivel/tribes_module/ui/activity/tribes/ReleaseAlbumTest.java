package com.dorrivel.tribes_module.ui.activity.tribes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Uploading an album to one's own showcase (as the showcase's upload button opens it) needs a picture. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseAlbumTest {

    @Test
    public void uploadWithoutPictureIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        Intent upload = new Intent(app, ReleasePersonalDemeanourActivity.class).setAction("100").putExtra("login_user_id", "1001")
                .putExtra("user_id", "1001").putExtra("tribe_id", "1").putExtra("staff_id", "").putExtra("type", 1);
        Activity release = Robolectric.buildActivity(ReleasePersonalDemeanourActivity.class, upload).setup().get();
        AccountScreens.click(release.findViewById(R.id.btRelease));
        assertEquals("请选择图片上传", AccountScreens.lastToast());
        assertEquals(false, release.isFinishing());
    }
}

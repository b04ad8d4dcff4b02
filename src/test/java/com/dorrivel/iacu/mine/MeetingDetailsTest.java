/*
 * Covers the meetings flow for user 1002, whom setUp logs in before every test. MyActivityActivity
 * lists meetings, and a row opens ActivityDetailsActivity, whose lookOverMeetingInfomation bridge
 * takes a JSON item with item_name, item_url and is_img. Depending on that JSON, the bridge shows
 * an error toast, starts a photo preview, or downloads the file and starts OfficeActivity with its
 * path. A separate test grants calendar permission and clicks the add-to-calendar text.
 */
package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.activities.ActivityDetailsActivity;
import com.dorrivel.iacu.ui.activity.activities.MyActivityActivity;
import com.dorrivel.iacu.ui.activity.activities.OfficeActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My meetings: a meeting opens its details page, whose document links the app opens or refuses; the calendar request. */
@RunWith(RobolectricTestRunner.class)
public class MeetingDetailsTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
        AccountScreens.loggedIn("1002", "13800000002");
    }

    @Test
    public void aMeetingOpensItsDetailsAndAnImageDocumentIsPreviewed() throws Exception {
        MyActivityActivity meetings = MallScreens.open(MyActivityActivity.class, new Intent());
        View page = meetings.getWindow().getDecorView();
        await(() -> texts(page).contains("年度交流会"));
        ((RecyclerView) meetings.findViewById(R.id.recyclerView)).getChildAt(1).performClick(); // 0 is the header
        Intent started = awaitStarted();
        assertEquals(ActivityDetailsActivity.class.getName(), started.getComponent().getClassName());

        ActivityDetailsActivity details = MallScreens.open(ActivityDetailsActivity.class, started);
        SimpleWebView web = details.findViewById(R.id.web_view);
        String url = web.getUrl();
        // The details URL must carry the id the list put in the intent after Conference/details/,
        // which ties the two screens together.
        assertTrue(url, url.contains("index.php/_BUSINESS/Conference/details/"
                + started.getStringExtra(ActivityDetailsActivity.EXTRA_ACTIVITY_ID)));
        web.getWebViewClient().onPageStarted(web, url, null); // the page starts loading

        // An empty item_url must be rejected with the 文件地址错误 toast before anything is started.
        details.lookOverMeetingInfomation("{\"item_name\":\"议程\",\"item_url\":\"\",\"is_img\":\"0\"}");
        awaitToast("文件地址错误");
        // With is_img 1, the item URL is expected as the first entry of the photo_preview_list
        // extra of the next started intent.
        details.lookOverMeetingInfomation("{\"item_name\":\"座位图\",\"item_url\":\"http://www.tradesite.example/img/seat.png\",\"is_img\":\"1\"}");
        Intent preview = awaitStarted();
        assertEquals("http://www.tradesite.example/img/seat.png",
                preview.getStringArrayListExtra("photo_preview_list").get(0));
    }

    @Test
    public void addingMyMeetingsToThePhoneCalendarIsAllowed() throws Exception {
        // The user allows the calendar request; Android grants only what the manifest declares.
        Application app = RuntimeEnvironment.getApplication();
        // Every permission the manifest requests is granted up front, so the runtime check passes
        // for the calendar permissions whatever their exact names.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        View page = MallScreens.open(MyActivityActivity.class, new Intent()).getWindow().getDecorView();
        await(() -> texts(page).contains("年度交流会"));
        // The click goes to the 一键加入手机日程 text, and afterwards only the absence of the refusal
        // toast is asserted, not any calendar entry.
        AccountScreens.click(page, "一键加入手机日程");
        // The calendar itself is the device's (none here); the request must not end in the refusal.
        assertNotEquals("请前往应用管理，授权日历权限", AccountScreens.lastToast());
    }

    @Test
    public void aDocumentIsDownloadedAndOpenedInTheReader() throws Exception {
        ActivityDetailsActivity details = MallScreens.open(ActivityDetailsActivity.class,
                new Intent().putExtra(ActivityDetailsActivity.EXTRA_ACTIVITY_ID, "1"));
        SimpleWebView web = details.findViewById(R.id.web_view);
        web.getWebViewClient().onPageStarted(web, web.getUrl(), null);
        // With is_img 0 and a real URL, the file is fetched before OfficeActivity starts, so the
        // filePath extra must name a non-empty .pdf on disk.
        details.lookOverMeetingInfomation("{\"item_name\":\"议程\",\"item_url\":\"http://www.tradesite.example/img/607d8b/agenda.pdf\",\"is_img\":\"0\"}");
        Intent office = awaitStarted();
        assertEquals(OfficeActivity.class.getName(), office.getComponent().getClassName());
        String path = office.getStringExtra("filePath");
        assertTrue(path, path.endsWith(".pdf") && new File(path).length() > 0);

        OfficeActivity reader = MallScreens.open(OfficeActivity.class, office);
        // No X5 core is installed on this host, so the reader's preOpen refuses and the screen says so.
        awaitToast("文件不支持预览");
        // isFinishing is checked straight after the toast, so the reader must have called finish
        // by the time that toast shows.
        assertTrue(reader.isFinishing());
    }
}

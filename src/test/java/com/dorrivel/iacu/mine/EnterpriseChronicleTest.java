/*
 * Checks the enterprise chronicle list in EnterpriseManageActivity, opened two ways. With type 334
 * and user 1001, the manage menu switches the list into delete mode. With type 335 and user 1002,
 * the manage button is hidden and a row opens EnterpriseEditActivity. setUp only starts
 * MallScreens; each test opens its own screen and reads server state back through
 * EnterpriseService.
 */
package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.UserId;
import com.dorrivel.iacu.data.service.EnterpriseService;
import com.dorrivel.iacu.ui.activity.tribes.EnterpriseEditActivity;
import com.dorrivel.iacu.ui.activity.tribes.EnterpriseManageActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Enterprise chronicle: my enterprises from the server, deleting one through the manage menu. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseChronicleTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void myEnterpriseIsListedAndDeletedThroughManage() throws Exception {
        // opened the way my homepage opens it (type 334: my own)
        EnterpriseManageActivity screen = MallScreens.open(EnterpriseManageActivity.class,
                new Intent().putExtra("type", 334).putExtra("user_id", "1001"));
        View page = screen.getWindow().getDecorView();
        await(() -> texts(page).contains("深圳示例贸易有限公司"));

        // The manage button shows a popup window; the looper is idled so the popup exists before
        // its no view is fetched and clicked.
        screen.findViewById(R.id.manage_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.no).performClick(); // 删除企业
        shadowOf(Looper.getMainLooper()).idle();
        // The button's text turning to 完成 marks edit mode, in which the first row's delete view is
        // clicked next.
        assertEquals("完成", ((android.widget.TextView) screen.findViewById(R.id.manage_btn)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.enterprise_list);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        AccountScreens.click(AccountScreens.latestDialog(), "删除");
        awaitToast("删除成功");
        // The screen must have set RESULT_OK by the time the success toast shows.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The service must return an empty style list for user 1001 afterwards, so the deletion
        // reached the server and not just the adapter.
        assertTrue(RetrofitFactory.createService(EnterpriseService.class)
                .getEnterpriseStyleList(JsonUtil.toJson(new UserId("1001"))).blockingFirst().data.list.isEmpty());
    }

    @Test
    public void tappingAnEnterpriseShowsItsPage() throws Exception {
        EnterpriseManageActivity screen = MallScreens.open(EnterpriseManageActivity.class,
                new Intent().putExtra("type", 335).putExtra("user_id", "1002"));
        await(() -> texts(screen.getWindow().getDecorView()).contains("北京示例科技有限公司"));
        // With type 335 the manage button must be GONE, so the delete flow is unreachable here.
        assertEquals(View.GONE, screen.findViewById(R.id.manage_btn).getVisibility());
        ((RecyclerView) screen.findViewById(R.id.enterprise_list)).getChildAt(0).performClick();
        Intent started = awaitStarted();
        assertEquals(EnterpriseEditActivity.class.getName(), started.getComponent().getClassName());

        // The started intent is replayed into a real EnterpriseEditActivity so that the URL it
        // builds from the intent can be checked.
        EnterpriseEditActivity show = MallScreens.open(EnterpriseEditActivity.class, started);
        SimpleWebView web = show.findViewById(R.id.enterprise_web);
        assertTrue(web.getUrl(), web.getUrl().endsWith("index.php/_BUSINESS/Enterprise_style/showEnterpriseStyle/2/1"));
        show.goBack(); // the page's back button
        assertTrue(show.isFinishing());
    }
}

/*
 * Logs in as user 1002 and checks that user's published topics against the server data
 * MallScreens.start() provides. The list shows the topic, praising raises its count, and both the
 * tribe label and the tribe picker start a screen carrying tribal_id 1. Deleting after the confirm
 * dialog empties the list. The final check calls TribeService directly, so it reads the server's
 * state rather than what the screen shows.
 */
package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.tribes.MinePublicshTopicActivity;
import com.dorrivel.iacu.ui.activity.tribes.SelectTribeActivity;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My published topics: the list from the server, deleting one after confirming. */
@RunWith(RobolectricTestRunner.class)
public class MyTopicsTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
        AccountScreens.loggedIn("1002", "13800000002");
    }

    @Test
    public void myTopicIsListedAndDeletedAfterConfirming() throws Exception {
        MinePublicshTopicActivity screen = MallScreens.open(MinePublicshTopicActivity.class, new Intent());
        View page = screen.getWindow().getDecorView();
        await(() -> texts(page).contains("新年快乐，欢迎交流合作！"));

        // Rows are read by position, so the topic is expected as the first laid-out child of the
        // list.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // praising it counts my upvote (张三's was there), and its one tribe's label opens that tribe
        TextView praise = list.getChildAt(0).findViewById(R.id.praise);
        assertEquals("1", praise.getText().toString());
        praise.performClick();
        // The count goes from 1 to 2 because the earlier praise is kept and this user's is added.
        // It is awaited rather than asserted, since the text changes after the click returns.
        await(() -> "2".equals(praise.getText().toString()));
        assertEquals("深圳外贸商会", AccountScreens.text(list.getChildAt(0), R.id.label));
        list.getChildAt(0).findViewById(R.id.label).performClick();
        assertEquals("1", AccountScreens.awaitStarted().getStringExtra("tribal_id"));
        // the tribes a topic went to (the picker several tribes open) lead to those tribes too
        View tribes = MallScreens.open(SelectTribeActivity.class, new Intent().putExtra("id", "1")).getWindow().getDecorView();
        await(() -> texts(tribes).contains("深圳外贸商会"));
        AccountScreens.click(tribes, "深圳外贸商会");
        assertEquals("1", AccountScreens.awaitStarted().getStringExtra("tribal_id"));
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        // The delete button only opens a dialog; nothing is removed until that dialog's 确定 is
        // clicked.
        AccountScreens.click(AccountScreens.latestDialog(), "确定");
        awaitToast("删除成功");
        // Querying with a default ListParams after the success toast shows the server no longer
        // lists any topic for this user.
        assertTrue(RetrofitFactory.createService(TribeService.class)
                .getMyPublishCircle(JsonUtil.toJson(new ListParams())).blockingFirst().data.list.isEmpty());
    }
}

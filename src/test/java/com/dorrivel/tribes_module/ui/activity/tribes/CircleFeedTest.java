package com.dorrivel.tribes_module.ui.activity.tribes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.tribes_module.R;
import com.dorrivel.testsupport.TribesTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The circle feed: rows come from the server, and a tap on the count upvotes, a second tap takes it back. */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        Intent intent = new Intent(app, AllFallCircleDynamicsActivity.class).putExtra("type", 1).putExtra("tribe_id", "1");
        Activity activity = Robolectric.buildActivity(AllFallCircleDynamicsActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        AccountScreens.await(() -> list.findViewById(R.id.praise) != null);
    }

    /** The seed has user 1001's like on topic 1: a tap takes it back on the server, a second tap likes again. */
    @Test
    public void tapsCancelAndRepeatTheUpvote() throws Exception {
        TextView praise = list.findViewById(R.id.praise);
        assertEquals("1", praise.getText().toString());
        AccountScreens.click(praise);
        AccountScreens.await(() -> praise.getText().toString().equals("赞"));
        AccountScreens.click(praise);
        AccountScreens.await(() -> praise.getText().toString().equals("1"));
    }

    @Test
    public void rowsShowTheServersTopics() {
        assertEquals("新年快乐，欢迎交流合作！", AccountScreens.text(list, R.id.detail_content));
        assertEquals("李四", AccountScreens.text(list, R.id.head_name));
    }
}

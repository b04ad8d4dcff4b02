package com.dorrivel.tribes_module.ui.activity.tribes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.tribes_module.R;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The circle feed: rows come from the server, a tap on the count upvotes, a second tap takes it back, a row opens its topic. */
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

    /** With no likes the count may come empty (shown as 赞): a tap likes the topic and counts 1. */
    @Test
    public void aTapLikesATopicWhoseCountIsEmpty() throws Exception {
        TextView praise = list.findViewById(R.id.praise);
        firstRowUnlikedWithAnEmptyCount(praise);
        AccountScreens.click(praise);
        AccountScreens.await(() -> praise.getText().toString().equals("1"));
    }

    /** A like on the topic's own screen posts "add": a row whose count is empty then counts 1. */
    @Test
    public void aLikeElsewhereCountsATopicWhoseCountIsEmpty() throws Exception {
        TextView praise = list.findViewById(R.id.praise);
        TopicDetailsInfo row = firstRowUnlikedWithAnEmptyCount(praise);
        EventBusUtils.post(new EvenBusBean<String>("add", "praise_topic", row.id));
        AccountScreens.await(() -> praise.getText().toString().equals("1"));
    }

    /** A tap takes back the seeded like on the first row; its count is then emptied. */
    @SuppressWarnings("unchecked")
    private TopicDetailsInfo firstRowUnlikedWithAnEmptyCount(TextView praise) throws Exception {
        AccountScreens.click(praise);
        AccountScreens.await(() -> praise.getText().toString().equals("赞"));
        TopicDetailsInfo row = ((BaseRvAdapter<TopicDetailsInfo>) list.getAdapter()).getData().get(0);
        row.upvoteNum = "";
        return row;
    }

    /** The texts of the list laid out taller than the window, so every row is there. */
    private static String tallTexts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return AccountScreens.texts(list);
    }

    /** A tapped topic opens with its body above its comments. */
    @Test
    public void aTopicOpensWithItsBodyAboveItsComments() throws Exception {
        AccountScreens.click(list.findViewById(R.id.item_circle_detail));
        Activity details = Robolectric.buildActivity(CircleTopicDetailsActivity.class, AccountScreens.awaitStarted()).setup().get();
        RecyclerView reviews = details.findViewById(R.id.reviews);
        AccountScreens.await(() -> tallTexts(reviews).contains("同乐！"));
        String shown = tallTexts(reviews);
        assertTrue(shown, shown.matches("(?s).*新年快乐，欢迎交流合作！.*同乐！.*"));
    }

    @Test
    public void rowsShowTheServersTopics() {
        assertEquals("新年快乐，欢迎交流合作！", AccountScreens.text(list, R.id.detail_content));
        assertEquals("李四", AccountScreens.text(list, R.id.head_name));
    }
}

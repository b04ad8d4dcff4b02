/*
 * Walks one path through the common-tribe screens for account u1002. The relation screen shows how
 * many tribes are shared, and a tap on its tribe row starts the common list. That list's search
 * button starts the search screen. Each screen is opened from the intent the previous one started,
 * so the extras it passes are the ones the next screen gets.
 */
package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.idle;
import static com.dorrivel.testsupport.FriendScreens.nextStarted;
import static com.dorrivel.testsupport.MallScreens.open;
import static com.dorrivel.testsupport.FriendScreens.rowTexts;
import static com.dorrivel.testsupport.AccountScreens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.testsupport.FriendScreens;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.activity.friends.CommonRelationActivity;
import com.quatelio.friend_module.ui.activity.friends.RelationActivity;
import com.quatelio.friend_module.ui.activity.friends.RelationSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tribes in common with another user: counted, listed, and searched by name. */
@RunWith(RobolectricTestRunner.class)
public class RelationTest {
    @Before
    public void setUp() throws Exception {
        FriendScreens.start();
    }

    @Test
    public void tribesInCommonAreListedAndSearched() throws Exception {
        Activity a = open(RelationActivity.class, new Intent().putExtra("YUNXIN_ACCOUNT_ID", "u1002"));
        // The count text is awaited until it is not empty; it must then read two, matching the two
        // tribes listed below.
        await(() -> text(a.getWindow().getDecorView(), R.id.tribe_count).length() > 0);
        assertEquals("2个", text(a.getWindow().getDecorView(), R.id.tribe_count));
        click(a.findViewById(R.id.tribe_layout));
        Intent common = nextStarted(a);
        // Only the target class is checked here; the same intent is then used to open the list.
        assertEquals(CommonRelationActivity.class.getName(), common.getComponent().getClassName());

        Activity list = open(CommonRelationActivity.class, common);
        assertEquals("我和TA共有部落", text(list.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView rv = list.findViewById(R.id.common_relation_list);
        assertEquals("[深圳外贸商会, 北京科技协会]", rowTexts(rv, R.id.name).toString());

        click(list.findViewById(R.id.search_btn));
        Activity search = open(RelationSearchActivity.class, nextStarted(list));
        ((EditText) search.findViewById(R.id.search_edit)).setText("北京");
        // idle() is called after setting the text so the filtered list can settle before its rows
        // are read; the query keeps only the one name of the two that contains it.
        idle();
        assertEquals("[北京科技协会]", rowTexts(search.findViewById(R.id.search_list), R.id.name).toString());
    }
}

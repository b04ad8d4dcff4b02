/*
 * Drives the home search screen against a test server with user 1001 logged in. Each test types
 * into the search field and fires the IME search action, as the keyboard's search key would, then
 * waits for or asserts the result. The screen is built again before every test, so the field and
 * the results list always belong to a new activity. The tests cover a tribe match, a member match
 * that leads to the member's homepage, and a one-character keyword that is refused.
 */
package com.dorrivel.iacu.home;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.freshServer;
import static com.dorrivel.testsupport.AccountScreens.loggedIn;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.search.HomeSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search from home: Commerce/search_tribe_v1 by keyword, and the keyword checks before it. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    private HomeSearchActivity search;
    private EditText field;

    @Before
    public void openSearch() throws Exception {
        // Order matters here: the server is prepared first, then user 1001 logs in, and only then
        // is the activity built, so its first requests already see that login.
        freshServer();
        loggedIn("1001", "13800000001");
        search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        field = search.findViewById(R.id.search);
    }

    @Test
    public void keywordFindsTheMatchingTribe() throws Exception {
        field.setText("外贸");
        // Setting the text alone does not search; the search runs when the editor action arrives.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.list_view);
        // Results come back asynchronously, so the test polls until the tribe name shows up
        // instead of asserting at once.
        await(() -> texts(results).contains("深圳外贸商会"));
    }

    @Test
    public void memberResultShowsTheirTribesAndOpensTheirHomepage() throws Exception {
        RecyclerView results = search.findViewById(R.id.list_view);
        field.setText("李四");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> texts(results).contains("李四"));
        // The loop keeps the last row whose texts include 李四. If no row matches, member stays null
        // and the findViewById call below throws.
        View member = null;
        for (int i = 0; i < results.getChildCount(); i++) {
            if (texts(results.getChildAt(i)).contains("李四")) member = results.getChildAt(i);
        }
        ViewGroup tribes = member.findViewById(R.id.tribe_group);
        // The member row's tribe group must have a visible second child, so it needs at least two
        // children.
        assertEquals(View.VISIBLE, tribes.getChildAt(1).getVisibility());
        click(member);
        Intent homepage = awaitStarted();
        // The started intent must carry the found member's id, 1002, under tribal_user_id.
        assertEquals("1002", homepage.getStringExtra("tribal_user_id"));
    }

    @Test
    public void oneCharacterKeywordIsRefusedWithTheCodesMessage() {
        field.setText("商");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // There is no await, so the refusal toast must already be shown when the editor action
        // returns, before any server round trip.
        assertEquals("您输入的关键词过于简单,请输入至少2个字", lastToast());
    }
}

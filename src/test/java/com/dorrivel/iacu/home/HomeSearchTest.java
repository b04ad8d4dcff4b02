package com.dorrivel.iacu.home;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.freshServer;
import static com.dorrivel.testsupport.AccountScreens.loggedIn;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static org.junit.Assert.assertEquals;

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
        freshServer();
        loggedIn("1001", "13800000001");
        search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        field = search.findViewById(R.id.search);
    }

    @Test
    public void keywordFindsTheMatchingTribe() throws Exception {
        field.setText("外贸");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.list_view);
        await(() -> texts(results).contains("深圳外贸商会"));
    }

    @Test
    public void oneCharacterKeywordIsRefusedWithTheCodesMessage() {
        field.setText("商");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("您输入的关键词过于简单,请输入至少2个字", lastToast());
    }
}

/*
 * Checks the main screen's chat tab against the IM environment that FriendScreens.start sets up:
 * opened at position 1, the tab starts empty, and after a message is sent to u1002 it holds
 * exactly one row for that session. find walks the view tree depth-first for the first matching
 * view, and rows joins the adapter's items into one string that both assertions read.
 */
package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.MallScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.FriendScreens;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat tab lists the session a message was just sent in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {
    @Before
    public void setUp() throws Exception {
        FriendScreens.start();
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        // With text null any view of the type matches; otherwise only a Button whose text equals
        // it matches, which is why the EditText search passes null.
        if (type.isInstance(v) && (text == null || (v instanceof Button && text.contentEquals(((Button) v).getText())))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each item's toString is followed by '|', so an empty adapter gives "" and a single item ends
     * in exactly one '|'.
     */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) out.append(a.getItem(i)).append('|');
        return out.toString();
    }

    @Test
    public void aSentMessageShowsItsSessionOnTheChatTab() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent().putExtra("position", 1));
        // The tab's fragment is found by tag "1", and its root view is itself the ListView.
        ListView tab = (ListView) main.getSupportFragmentManager().findFragmentByTag("1").getView();
        assertEquals("", rows(tab));

        P2PMessageActivity chat = open(P2PMessageActivity.class, new Intent().putExtra("account", "u1002"));
        find(chat.getWindow().getDecorView(), EditText.class, null).setText("今天发货吗");
        click(find(chat.getWindow().getDecorView(), Button.class, "发送"));

        // Pending work runs before the tab is read, so the new session has reached its adapter.
        AccountScreens.idle();
        String rows = rows(tab);
        assertEquals(rows, 1, tab.getAdapter().getCount());
        // The row may start with the account or the display name, then a space and a line, then a
        // newline and the message; the alternation accepts either.
        assertTrue(rows, rows.matches("(u1002|李四) .*\\n今天发货吗\\|"));
    }
}

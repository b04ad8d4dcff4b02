/*
 * Drives the member management screen for tribe "1" against the test server and checks removing a
 * member. open() starts the screen with the tribe id and the manage flag, waits until the header
 * reports three members, then ticks the manage check box. pick() marks a row by clicking it
 * through the list view, and each test then taps delete and waits for the new list or a toast. The
 * third test logs in as account 1002 before open(), so the same steps run as a plain member and
 * are refused.
 */
package com.dorrivel.iacu.tribes;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.tribe.TribesFamily;
import com.dorrivel.iacu.ui.activity.tribes.MemberManageActivity;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member list from tribe management: a manager removes a member; nothing picked or a plain member is refused. */
@RunWith(RobolectricTestRunner.class)
public class MemberListTest {
    private MemberManageActivity screen;
    private View root;

    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    private void open() throws Exception {
        screen = MallScreens.open(MemberManageActivity.class, new Intent().putExtra("tribal_id", "1").putExtra("tribe_manage", true));
        root = screen.getWindow().getDecorView();
        // Waiting for the count of three means the list has loaded before the box is ticked and
        // rows are searched.
        await(() -> texts(root).contains("商会成员(3)"));
        ((CheckBox) screen.findViewById(R.id.member_manage)).setChecked(true);
    }

    /** Picks a member by name, as a tap on its row does in manage mode. */
    private void pick(String name) {
        ExpandableListView list = screen.findViewById(R.id.expandable_list_view);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Only group 0 is searched, and every child whose memberName matches gets a click, so two
        // rows with the same name would both be toggled.
        for (int i = 0; i < adapter.getChildrenCount(0); i++) {
            if (name.equals(((TribesFamily) adapter.getChild(0, i)).memberName)) {
                // The packed child position is turned into a flat list position because
                // performItemClick takes the index in the flattened list of groups and children.
                list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, i)), 0);
            }
        }
        // Runs the work the click posted on the main looper, so the pick has settled before the
        // caller taps delete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void managerRemovesAMember() throws Exception {
        open();
        pick("李四");
        screen.findViewById(R.id.manage_delete).performClick();
        // Success shows as the count falling from three to two and the picked name leaving the
        // page.
        await(() -> texts(root).contains("商会成员(2)") && !texts(root).contains("李四"));
    }

    @Test
    public void removingWithNobodyPickedShowsTheHint() throws Exception {
        open();
        screen.findViewById(R.id.manage_delete).performClick();
        awaitToast("请选择成员");
    }

    @Test
    public void plainMemberMayNotRemove() throws Exception {
        AccountScreens.loggedIn("1002", "13800000002");
        open();
        pick("张三");
        screen.findViewById(R.id.manage_delete).performClick();
        awaitToast("只有管理员可以移除成员");
    }
}

/*
 * Robolectric tests for the friend settings screen, the remark editor and the report screen. The
 * befriend helper makes an account a friend directly in the IM SDK, and settings builds the extras
 * the settings screen reads. Each test drives a switch, button or dialog, runs queued work with
 * idle or await, and then checks the toast together with the IM SDK's state for that account. The
 * removal test also keeps a contact list hosted, so it can check that the friend disappears after
 * a refresh. The report tests check that nothing is sent without a chosen reason and that the
 * screen closes when no user is given.
 */
package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.idle;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static com.dorrivel.testsupport.MallScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.lib.data.UserRemark;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.testsupport.FriendScreens;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsSettingActivity;
import com.quatelio.friend_module.ui.activity.friends.ReportUserActivity;
import com.quatelio.friend_module.ui.activity.friends.UserRemarkPhoneDescriptionEditActivity;
import com.quatelio.friend_module.ui.fragment.contact.ContactListFragment;
import com.quatelio.friend_module.ui.view.contact.EaseContactList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Friend settings: black list, message alerts, remark, report, and removing the friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendSettingsTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test; the contact 1002 and the counts below depend on what
        // FriendScreens.start sets up.
        FriendScreens.start();
    }

    /**
     * Adds the friend with DIRECT_ADD, which needs no verification; idle lets the SDK's callbacks
     * finish before the screen opens.
     */
    private static void befriend(String accid) {
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(accid, VerifyType.DIRECT_ADD, null));
        idle();
    }

    /**
     * The same server id goes both into tribal_user_id and into the UserRemark that is serialised
     * to JSON under tag.
     */
    private static Intent settings(String accid, String userId) {
        UserRemark remark = new UserRemark(accid);
        remark.setfCustomerId(userId);
        return new Intent().putExtra("yun_xin_id", accid).putExtra("tribal_user_id", userId)
                .putExtra("tag", JsonUtil.toJson(remark));
    }

    /**
     * Each settings row is a layout containing its own switch_button, so the row id picks which
     * switch is returned.
     */
    private static CompoundButton switchOf(Activity a, int row) {
        return a.findViewById(row).findViewById(R.id.switch_button);
    }

    @Test
    public void blackListAndAlertsAreSetInTheImAccount() {
        befriend("u1002");
        Activity a = open(FriendParticularsSettingActivity.class, settings("u1002", "1002"));
        // setChecked fires the switch's change listener, which makes the black-list call; idle
        // lets the result and its toast arrive before the checks.
        switchOf(a, R.id.blacklist_layout).setChecked(true);
        idle();
        assertEquals("加入黑名单成功", lastToast());
        assertTrue(NIMClient.getService(FriendService.class).isInBlackList("u1002"));
        // Unchecking the alerts switch must turn off message notification for that friend in the
        // IM SDK.
        switchOf(a, R.id.message_layout).setChecked(false);
        idle();
        assertEquals("关闭消息提醒成功", lastToast());
        assertFalse(NIMClient.getService(FriendService.class).isNeedMessageNotify("u1002"));
    }

    @Test
    public void removingAFriendAsksFirstAndTakesHimOffContacts() throws Exception {
        // The contact list is hosted first so that, after the removal, a refresh can show the
        // friend gone from it.
        ContactListFragment contacts = ContactListFragment.newInstance();
        ListView list = ((EaseContactList) FriendScreens.host(contacts).findViewById(R.id.contact_list)).getListView();
        await(() -> list.getAdapter().getCount() == 2); // the header and 李四
        Activity a = open(FriendParticularsSettingActivity.class, settings("u1002", "1002"));
        click(a.findViewById(R.id.remove_buddy));
        // Removal asks for confirmation in an AlertDialog; pressing its positive button performs
        // the delete.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("删除好友成功", lastToast());
        assertFalse(NIMClient.getService(FriendService.class).isMyFriend("u1002"));
        assertTrue(a.isFinishing());
        ((SmartRefreshLayout) contacts.getView().findViewById(R.id.refresh)).autoRefresh(); // the list pulled down
        // After the removal and refresh only the header row is left, so the count falls from 2 to
        // 1.
        await(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void remarkNameIsSavedOnServerAndAsImAlias() throws Exception {
        befriend("u1002");
        UserRemark remark = new UserRemark("u1002");
        remark.setfCustomerId("1002");
        // EXTRA_DATA carries the friend as UserRemark JSON here; the next test passes a plain
        // account id in the same extra and expects the same alias.
        Activity a = open(UserRemarkPhoneDescriptionEditActivity.class, new Intent()
                .putExtra(UserRemarkPhoneDescriptionEditActivity.EXTRA_KEY, 7)
                .putExtra(UserRemarkPhoneDescriptionEditActivity.EXTRA_DATA, JsonUtil.toJson(remark)));
        idle();
        ((EditText) a.findViewById(R.id.edittext)).setText("老李");
        click(a.findViewById(R.id.action_bar_right_clickable_textview));
        // The test waits for the screen to finish before it checks the toast and the alias.
        await(a::isFinishing);
        assertEquals("设置成功", lastToast());
        // The alias is read back through NimUIKit's contact provider, so the save must reach the
        // IM side as well as the server.
        assertEquals("老李", NimUIKit.getContactProvider().getAlias("u1002"));
    }

    @Test
    public void remarkScreenOpenedWithAPlainAccountIdSavesTheImAlias() throws Exception {
        befriend("u1002");
        Activity a = open(UserRemarkPhoneDescriptionEditActivity.class, new Intent()
                .putExtra(UserRemarkPhoneDescriptionEditActivity.EXTRA_KEY, 7)
                .putExtra(UserRemarkPhoneDescriptionEditActivity.EXTRA_DATA, "u1002"));
        idle();
        ((EditText) a.findViewById(R.id.edittext)).setText("老李");
        click(a.findViewById(R.id.action_bar_right_clickable_textview));
        await(a::isFinishing);
        assertEquals("老李", NimUIKit.getContactProvider().getAlias("u1002"));
    }

    @Test
    public void reportSendsTheChosenReason() throws Exception {
        Activity a = open(ReportUserActivity.class, new Intent().putExtra(ReportUserActivity.ACC_ID, "u1002"));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals("[发布色情骚扰信息, 存在欺诈骗钱行为, 发布暴力恐怖信息, 发布政治敏感信息, 发布仿冒品信息, 发布其他违法信息]",
                FriendScreens.rowTexts(list, R.id.report_content).toString());
        click(a.findViewById(R.id.report_btn)); // nothing chosen yet: nothing is sent
        assertFalse(a.isFinishing());
        // Clicking the second row chooses the second reason; the report click that follows then
        // goes through and closes the screen.
        list.getChildAt(1).performClick();
        click(a.findViewById(R.id.report_btn));
        await(a::isFinishing);
        assertEquals("举报成功", lastToast());
    }

    @Test
    public void reportWithoutAUserCloses() {
        // create is used with an empty Intent, so there is no ACC_ID: the screen toasts a
        // user-info error and finishes at once.
        Activity a = FriendScreens.create(ReportUserActivity.class, new Intent());
        assertEquals("用户信息异常", lastToast());
        assertTrue(a.isFinishing());
    }
}

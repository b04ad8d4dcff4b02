/*
 * Covers the group chat flows: the join screen for a team id, the team chat it starts, the team QR
 * code screen, the member list, and joining through the code scanner. The scan path ends with the
 * group list fragment showing the joined team. Tests pass team ids in the extra yunxin_team_id.
 * They check results through screen texts, the last toast and the SDK's TeamService. The scan test
 * steers the scanner with the system property scan.result, which tearDown clears so it cannot leak
 * into later tests.
 */
package com.quatelio.friend_module.ui;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.click;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static com.dorrivel.testsupport.FriendScreens.nextStarted;
import static com.dorrivel.testsupport.MallScreens.open;
import static com.dorrivel.testsupport.FriendScreens.rowTexts;
import static com.dorrivel.testsupport.AccountScreens.text;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.ui.activity.scan.CodeScanActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.testsupport.FriendScreens;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.activity.contact.GroupChatMembersActivity;
import com.quatelio.friend_module.ui.activity.contact.GroupQRCodeActivity;
import com.quatelio.friend_module.ui.activity.friends.JoinTeamActivity;
import com.quatelio.friend_module.ui.fragment.contact.GroupChatListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Group chats: joining one from its QR code, the tribe group under its name, its QR code, and its members. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    @Before
    public void setUp() throws Exception {
        FriendScreens.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("scan.result");
    }

    @Test
    public void joiningATeamOpensItsChat() {
        // For teamJoin the name shown equals the id and the count reads zero members.
        Activity a = open(JoinTeamActivity.class, new Intent().putExtra("yunxin_team_id", "teamJoin"));
        assertEquals("teamJoin", text(a.getWindow().getDecorView(), R.id.team_name));
        assertEquals("（共0人）", text(a.getWindow().getDecorView(), R.id.team_member_count));
        click(a.findViewById(R.id.join_btn));
        assertEquals("已加入群聊 teamJoin", lastToast());
        // Membership is also checked in TeamService, not only on screen: after the join, the team
        // must count as one of mine.
        assertTrue(NIMClient.getService(TeamService.class).queryTeamBlock("teamJoin").isMyTeam());
        Intent chat = nextStarted(a);
        assertEquals(TeamMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The join screen must finish itself after starting the chat.
        assertTrue(a.isFinishing());
    }

    @Test
    public void theTribeGroupShowsItsNameAndMembers() {
        // team1 has a name and three members, so both texts come from its data and not from the
        // id.
        Activity a = open(JoinTeamActivity.class, new Intent().putExtra("yunxin_team_id", "team1"));
        assertEquals("深圳外贸商会群", text(a.getWindow().getDecorView(), R.id.team_name));
        assertEquals("（共3人）", text(a.getWindow().getDecorView(), R.id.team_member_count));
        click(a.findViewById(R.id.join_btn));
        Activity chat = open(TeamMessageActivity.class, nextStarted(a));
        // texts() of the first child of the chat's root layout must be exactly the team name and
        // one newline, so no other text may appear there.
        assertEquals("深圳外贸商会群\n", texts(((android.view.ViewGroup) ((android.view.ViewGroup) chat
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)));
    }

    @Test
    public void teamQrCodeComesFromTheServerAddress() throws Exception {
        Activity a = open(GroupQRCodeActivity.class, new Intent().putExtra("yunxin_team_id", "team1"));
        ImageView qr = a.findViewById(R.id.qr_code);
        // The image is awaited until it is a BitmapDrawable; its bitmap must then be non-null.
        await(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertEquals("深圳外贸商会群", text(a.getWindow().getDecorView(), R.id.name));
    }

    @Test
    public void membersOfTheTribeGroupAreListed() throws Exception {
        // This screen takes an id extra of "1" rather than a team id; the list is awaited until
        // three names show, in the order asserted next.
        Activity a = open(GroupChatMembersActivity.class, new Intent().putExtra("id", "1"));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        await(() -> rowTexts(rv, R.id.members_name).size() == 3);
        assertEquals("[张三, 李四, 王五]", rowTexts(rv, R.id.members_name).toString());
    }

    @Test
    public void aGroupJoinedByScanningItsCodeIsListedUnderGroupChats() throws Exception {
        // the scanner (camera allowed, phone on silent) reads the code of group team2, which I am not in
        System.setProperty("scan.result", ApiConfig.getSiteUrl() + "#/chat/team-team2");
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // The scanner opens before the camera grant; the grant is then made and the result
        // callback is invoked directly with request code 101, as if the user had allowed it.
        CodeScanActivity scanner = open(CodeScanActivity.class, new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanner.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Intents without a component are skipped, and each pass waits for the next start, until
        // the explicit intent for the join screen arrives.
        Intent next = awaitStarted();
        while (next.getComponent() == null) next = awaitStarted();
        Activity join = open(JoinTeamActivity.class, next);
        // The join screen opened from the scanned code shows team2's name, not its id.
        assertEquals("茶友交流群", text(join.getWindow().getDecorView(), R.id.team_name));
        click(join.findViewById(R.id.join_btn));
        assertEquals("已加入群聊 茶友交流群", lastToast());

        // A fresh group list fragment is hosted after the join; its list is awaited until it has
        // two rows, the group already joined plus the new one.
        RecyclerView rv = FriendScreens.host(GroupChatListFragment.newInstance()).findViewById(R.id.recyclerView);
        await(() -> rowTexts(rv, R.id.name).size() == 2);
        assertEquals("[深圳外贸商会群, 茶友交流群]", rowTexts(rv, R.id.name).toString());
    }
}

/*
 * Covers the tribe invitation screens opened through MallScreens. The tests check the invite menu,
 * the QR code screen for a manager and for a plain member, and phone invitation with and without a
 * number. They also check the application that answers an invitation, whose reason must not exceed
 * 50 characters. Each test opens a fresh screen with its own extras and checks texts, toasts, or
 * whether the screen has finished.
 */
package com.dorrivel.iacu.tribes;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.invite.TribalInvitationSubmitAuditActivity;
import com.dorrivel.iacu.ui.activity.tribes.CellPhoneNumberActivity;
import com.dorrivel.iacu.ui.activity.tribes.InvitationActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesInviteCodeActivity;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inviting people to a tribe (list, QR code, phone), and answering an invitation with an application. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void invitationListsTheWaysToInvite() throws Exception {
        InvitationActivity screen = MallScreens.open(InvitationActivity.class, new Intent().putExtra("tribal_id", "1"));
        String shown = texts(screen.getWindow().getDecorView());
        // Both ways to invite are checked at once, and the whole text dump is the failure message.
        assertTrue(shown, shown.contains("通讯录好友") && shown.contains("手机号邀请"));
    }

    /** A manager's QR code expires, so it shows a countdown; a plain member's does not. */
    @Test
    public void managerQrCodeShowsItsCountdown() throws Exception {
        // isHost is an int extra set to 1 here; the member screen below leaves it out.
        TribesInviteCodeActivity screen = MallScreens.open(TribesInviteCodeActivity.class,
                new Intent().putExtra("tribal_id", "1").putExtra("isHost", 1));
        TextView countDown = screen.findViewById(R.id.count_down);
        await(() -> "二维码仅供扫码加入商会使用，请在30分钟内使用".equals(countDown.getText().toString()));
        // The QR image must be set on the view, not just the countdown text.
        assertNotNull(((ImageView) screen.findViewById(R.id.qr_code)).getDrawable());
        TribesInviteCodeActivity member = MallScreens.open(TribesInviteCodeActivity.class, new Intent().putExtra("tribal_id", "1"));
        TextView hint = member.findViewById(R.id.count_down);
        await(() -> "面对面扫二维码进部落".equals(hint.getText().toString()));
    }

    @Test
    public void phoneInvitationIsSentAndClosesTheScreen() throws Exception {
        CellPhoneNumberActivity screen = MallScreens.open(CellPhoneNumberActivity.class, new Intent().putExtra("tribal_id", "1"));
        ((EditText) screen.findViewById(R.id.phone)).setText("13900000009");
        screen.findViewById(R.id.send).performClick();
        awaitToast("发送成功");
        // The screen must also finish after the success toast; isFinishing turns true once finish
        // has been called.
        await(screen::isFinishing);
    }

    @Test
    public void emptyPhoneShowsTheHint() throws Exception {
        CellPhoneNumberActivity screen = MallScreens.open(CellPhoneNumberActivity.class, new Intent().putExtra("tribal_id", "1"));
        // The phone field is never filled, so the click gives the hint toast.
        screen.findViewById(R.id.send).performClick();
        awaitToast("请输入好友的手机号");
    }

    @Test
    public void tooLongApplyReasonIsRefused() throws Exception {
        // This screen takes tribe_id, where the other screens take tribal_id, along with an int
        // type of 1.
        TribalInvitationSubmitAuditActivity screen = MallScreens.open(TribalInvitationSubmitAuditActivity.class,
                new Intent().putExtra("tribe_id", "3").putExtra("type", 1));
        await(() -> texts(screen.getWindow().getDecorView()).contains("广州餐饮联盟"));
        StringBuilder reason = new StringBuilder();
        // 51 characters, one over the 50 allowed by the toast below.
        for (int i = 0; i < 51; i++) reason.append('字');
        // nothing is pending until the application is sent
        assertEquals(View.GONE, screen.findViewById(R.id.into_tribes).getVisibility());
        ((EditText) screen.findViewById(R.id.apply_reason)).setText(reason);
        screen.findViewById(R.id.submit).performClick();
        awaitToast("申请原因不能超过50字");
        ((EditText) screen.findViewById(R.id.apply_reason)).setText("做餐饮供应链");
        // Puts more than a second between the refused submit and this one.
        Thread.sleep(1100);
        screen.findViewById(R.id.submit).performClick();
        // A sent application makes into_tribes visible, and the reason stays in its field
        // afterwards.
        await(() -> screen.findViewById(R.id.into_tribes).getVisibility() == View.VISIBLE);
        assertEquals("做餐饮供应链", ((EditText) screen.findViewById(R.id.apply_reason)).getText().toString());
    }
}

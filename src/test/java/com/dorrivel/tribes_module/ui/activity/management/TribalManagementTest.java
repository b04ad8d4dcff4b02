/*
 * Opens tribe settings and the administrator list for tribe 1. open builds the settings screen for
 * a given tribe id. The switch tests flip CompoundButtons on one screen, pause, then build a
 * second screen and read the state back, so they depend on the first screen sending the change
 * before the second loads. The app field is filled in the @Before step before any test runs.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tribe settings load the managed tribe, and its administrators are listed from the server. */
@RunWith(RobolectricTestRunner.class)
public class TribalManagementTest {
    private Application app;

    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
    }

    private Activity open(String tribeId) {
        Intent intent = new Intent(app, TribalManagementActivity.class).putExtra("tribe_id", tribeId);
        return Robolectric.buildActivity(TribalManagementActivity.class, intent).setup().get();
    }

    @Test
    public void managerSeesTheTribe() throws Exception {
        Activity activity = open("1");
        AccountScreens.await(() -> "深圳外贸商会".equals(AccountScreens.text(activity.getWindow().getDecorView(), R.id.tv_tribal_name)));
    }

    /** Joining, app-entry and VIP-card switches are saved on the server and read back when the screen opens again; with send-card off the VIP-auth row is hidden. */
    @Test
    public void switchesAreSaved() throws Exception {
        Activity activity = open("1");
        CompoundButton join = activity.findViewById(R.id.add_member_permissions_btn);
        CompoundButton entry = activity.findViewById(R.id.is_app_entry_btn);
        CompoundButton card = activity.findViewById(R.id.send_vip_card_btn);
        // All three switches must first be on, so each later setChecked(false) is a real change
        // rather than a no-op.
        AccountScreens.await(() -> join.isChecked() && entry.isChecked() && card.isChecked());
        // CompoundButton.setChecked calls the OnCheckedChangeListener just as a user toggle would,
        // without a click.
        join.setChecked(false);
        entry.setChecked(false);
        card.setChecked(false);
        // A fixed pause stands in for a wait condition before the screen is rebuilt.
        Thread.sleep(500);
        Activity again = open("1");
        // The name is awaited first as the sign that the second screen has loaded; only then are
        // the switches asserted without waiting.
        AccountScreens.await(() -> "深圳外贸商会".equals(AccountScreens.text(again.getWindow().getDecorView(), R.id.tv_tribal_name)));
        assertFalse(((CompoundButton) again.findViewById(R.id.add_member_permissions_btn)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.is_app_entry_btn)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.send_vip_card_btn)).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.auth_vip_card_group).getVisibility());
    }

    /** With send-card on, the VIP-auth switch reads back the saved state. */
    @Test
    public void vipAuthIsReadBack() throws Exception {
        Activity activity = open("1");
        CompoundButton card = activity.findViewById(R.id.send_vip_card_btn);
        // The auth switch is flipped only after send-card reads as on.
        AccountScreens.await(card::isChecked);
        ((CompoundButton) activity.findViewById(R.id.auth_vip_card_btn)).setChecked(true);
        Thread.sleep(500);
        Activity again = open("1");
        // Here the switch itself is awaited on the rebuilt screen, not the tribe name.
        AccountScreens.await(() -> ((CompoundButton) again.findViewById(R.id.auth_vip_card_btn)).isChecked());
    }

    @Test
    public void administratorListShowsTheManagers() throws Exception {
        Intent intent = new Intent(app, TribalAdministratorListActivity.class).putExtra("tribe_id", "1");
        Activity activity = Robolectric.buildActivity(TribalAdministratorListActivity.class, intent).setup().get();
        // A single administrator name is compared, read from the whole window.
        AccountScreens.await(() -> "张三".equals(AccountScreens.text(activity.getWindow().getDecorView(), R.id.administrator_name)));
    }
}

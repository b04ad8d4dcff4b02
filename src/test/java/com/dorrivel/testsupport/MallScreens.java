/*
 * These are the shared steps of the mall screen tests. start resets the server and saves user
 * 1001's login, and open builds and sets up any activity class. placeEasyOrder sends an order
 * through the app's own request classes and blocks until the success callback sets a flag.
 * saveNewAddress fills in the address form, picks a region level by level in the region dialog,
 * and waits for the success toast. The waits run the main looper, so callbacks posted to it fire.
 */
package com.dorrivel.testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.fragment.requirement.RequirementRegionDialogFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.shop_module.data.response.order.EasyOrderSaveBack;
import com.dorrivel.shop_module.data.service.EasyShopService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Mall screen tests: the stand-in server from its seed, user 1001 logged in. */
public final class MallScreens {
    private MallScreens() {
    }

    /**
     * The order matters here: freshServer clears the login info, so loggedIn must come after it.
     */
    public static Application start() throws Exception {
        Application app = AccountScreens.freshServer();
        AccountScreens.loggedIn("1001", "13800000001");
        return app;
    }

    /** Opens the screen; the app's Application puts it on the activity stack. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass replaces any component already in the intent, so callers can pass a bare Intent
        // that carries only extras.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** User 1001 buys product 2 (sold by user 1002) in tribe 1 through the app's own order service, unpaid. */
    public static void placeEasyOrder() throws Exception {
        // A one-element array lets the anonymous callback set a flag that the await lambda reads,
        // because captured locals must be effectively final.
        final boolean[] saved = {false};
        RequestBuilderImpl.<EasyOrderSaveBack>create(RuntimeEnvironment.getApplication())
                .setFlowableWithoutLoading(RetrofitFactory.createService(EasyShopService.class).easyShopOrderSave(
                        "{\"tribe_id\":\"1\",\"product_id\":\"2\",\"quantity\":\"1\",\"address_id\":\"1\",\"type\":\"android\"}"))
                .subscribe(new BaseResultCallback<EasyOrderSaveBack>() {
                    @Override
                    public void onSuccess(EasyOrderSaveBack back) {
                        saved[0] = true;
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // An error answer raises an AssertionError that carries the request's
                        // error message.
                        throw new AssertionError(e.getErrorMessage());
                    }
                });
        // This polls the flag for up to 15 s and runs the main looper on each round, so a success
        // delivered there is seen.
        AccountScreens.await(() -> saved[0]);
    }

    /** On the address form the screen shows: fills it in, picks 广东省广州市天河区 level by level and saves. */
    public static void saveNewAddress(FragmentActivity screen, String consignee, String street) throws Exception {
        // The form may appear only after a request, so the save button must both exist and be
        // shown before the fields are filled.
        AccountScreens.await(() -> screen.findViewById(R.id.address_save) != null && screen.findViewById(R.id.address_save).isShown());
        ((EditText) screen.findViewById(R.id.ae_name)).setText(consignee);
        ((EditText) screen.findViewById(R.id.ae_phone)).setText("13800000005");
        ((EditText) screen.findViewById(R.id.ae_address)).setText(street);
        AccountScreens.click(screen.findViewById(R.id.area));
        for (String place : new String[]{"广东省", "广州市", "天河区"}) {
            // Each level's list appears only after the previous pick. regionDialog returns null
            // until the fragment is attached, and labelled(null, …) returns null, so the wait
            // keeps polling.
            AccountScreens.await(() -> AccountScreens.labelled(regionDialog(screen), place) != null);
            // The label itself may have no listener, so tappable climbs to the nearest parent that
            // has one.
            AccountScreens.click(AccountScreens.tappable(regionDialog(screen), place)); // the row takes the tap
        }
        AccountScreens.click(regionDialog(screen).findViewById(R.id.submit));
        AccountScreens.click(screen.findViewById(R.id.address_save));
        // The save counts as done only when the success toast appears, for up to 15 s.
        AccountScreens.awaitToast("成功添加新地址");
    }

    /**
     * This returns the view of the first attached RequirementRegionDialogFragment, or null if none
     * is attached.
     */
    private static View regionDialog(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RequirementRegionDialogFragment) return f.getView();
        }
        return null;
    }
}

/*
 * Tests the tribe map screen with and without location permission. With every permission the
 * manifest requests granted, the plot list fills with the four nearby tribes and the empty view
 * stays hidden. Without a grant, setup shows a toast at once, the zoom buttons can be clicked
 * without effect and the search field still starts MapSearchActivity.
 */
package com.dorrivel.iacu.home;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.freshServer;
import static com.dorrivel.testsupport.AccountScreens.loggedIn;
import static com.dorrivel.testsupport.AccountScreens.lastToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.map.EpidemicMapActivity;
import com.dorrivel.iacu.ui.activity.map.MapSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tribe map (TribeMapFragment on the AMap stand-in): the tribes near the device's location. */
@RunWith(RobolectricTestRunner.class)
public class EpidemicMapTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        loggedIn("1001", "13800000001");
    }

    @Test
    public void mapListsTheTribesAroundMyLocation() throws Exception {
        // The user allows what the map asks for; Android grants only what the manifest declares.
        Application app = RuntimeEnvironment.getApplication();
        // Grants exactly the permissions the manifest declares, read through GET_PERMISSIONS, so
        // nothing more is granted than a device could allow.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        EpidemicMapActivity map = Robolectric.buildActivity(EpidemicMapActivity.class).setup().get();
        RecyclerView plots = map.findViewById(R.id.plot_list);
        // The list is ready only when the adapter exists and holds exactly four tribes; a partial
        // load keeps the wait going.
        await(() -> plots.getAdapter() != null && ((BaseQuickAdapter<?, ?>) plots.getAdapter()).getData().size() == 4);
        assertEquals(View.GONE, map.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void withoutLocationPermissionTheMapAsksForIt() {
        // With no permission granted, setup alone raises the toast, so it is read at once without
        // waiting.
        Robolectric.buildActivity(EpidemicMapActivity.class).setup();
        assertEquals("请手动打开权限", lastToast());
    }

    /** With the permission refused there is no map and no location: zoom does nothing, a search still opens. */
    @Test
    public void withoutLocationPermissionZoomAndSearchStillWork() throws Exception {
        EpidemicMapActivity map = Robolectric.buildActivity(EpidemicMapActivity.class).setup().get();
        // With no map, both zoom clicks must simply do nothing rather than throw.
        map.findViewById(R.id.map_amplification).performClick();
        map.findViewById(R.id.map_reduce).performClick();
        EditText search = map.findViewById(R.id.map_search);
        search.setText("深圳");
        // The search action starts MapSearchActivity, passing the typed text as the tribe_name
        // extra.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = awaitStarted();
        assertEquals(MapSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("深圳", next.getStringExtra("tribe_name"));
    }
}

/*
 * Exercises the tribe map's search screen and its large map with user 1001 logged in. The first
 * test opens MapSearchActivity with a keyword and a location. It compares the adapter's PlotInfo
 * names, searches again, taps the first row and decodes the JSON result the screen returns. The
 * second test grants the manifest's permissions and opens BigMapActivity with one tribe as JSON.
 * It then reads the markers held by the map object and checks their titles and which marker sits
 * highest. The helpers turn adapter data and the marker list into plain collections that can be
 * compared with equals.
 */
package com.dorrivel.iacu.home;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.freshServer;
import static com.dorrivel.testsupport.AccountScreens.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.TribeMapInfo;
import com.dorrivel.iacu.ui.activity.map.BigMapActivity;
import com.dorrivel.iacu.ui.activity.map.MapSearchActivity;
import com.dorrivel.lib.bean.PlotInfo;
import com.dorrivel.lib.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The tribe map's search screen and its large map. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        loggedIn("1001", "13800000001");
    }

    @Test
    public void searchingAKeywordListsMatchingTribesAndPickingOneReturnsIt() throws Exception {
        // Opened as TribeMapFragment opens it, with the typed keyword and the current location.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class)
                .putExtra("tribe_name", "深圳").putExtra("lat_lng", new LatLng(22.5, 113.9));
        // setup() drives the activity to resumed. The incoming keyword 深圳 acts as the first
        // search, so the list should hold only 深圳外贸商会.
        MapSearchActivity screen = Robolectric.buildActivity(MapSearchActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_map);
        // The adapter may still be null while the first request is pending, so that check comes
        // before names() casts it.
        await(() -> list.getAdapter() != null && names(list).equals(List.of("深圳外贸商会")));

        EditText field = screen.findViewById(R.id.map_search);
        field.setText("协会");
        // The new keyword must replace the earlier results entirely: the list is expected to equal
        // exactly [北京科技协会].
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> names(list).equals(List.of("北京科技协会")));

        // A RecyclerView creates child views only once it is measured and laid out. Measure spec 0
        // is UNSPECIFIED, and the 1080×1920 layout gives room for rows, so getChildAt(0) is not
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picked tribe comes back as JSON under tribe_detail. Its id and latitude are compared
        // as the strings "2" and "39.91".
        TribeMapInfo picked = JsonUtil.fromJson(shadow.getResultIntent().getStringExtra("tribe_detail"), TribeMapInfo.class);
        assertEquals("北京科技协会", picked.tribeName);
        assertEquals("2", picked.tribeId);
        assertEquals("39.91", picked.lat);
    }

    @Test
    public void largeMapMarksThePlotsAroundTheTribeWithTheTribeOnTop() throws Exception {
        // The user allows what the map asks for; Android grants only what the manifest declares.
        Application app = RuntimeEnvironment.getApplication();
        // Grants exactly the permissions the manifest requests, read through GET_PERMISSIONS. A
        // permission the manifest does not list stays denied.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Opened as TribeMapFragment's "big map" button opens it while a tribe is focused.
        TribeMapInfo tribe = new TribeMapInfo();
        // Coordinates and id are strings in TribeMapInfo, so they are set as text.
        tribe.lat = "23.13";
        tribe.log = "113.26";
        tribe.tribeName = "广州餐饮联盟";
        tribe.tribeId = "3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigMapActivity.class)
                .putExtra("tribe_detail", JsonUtil.toJson(tribe));
        BigMapActivity map = Robolectric.buildActivity(BigMapActivity.class, intent).setup().get();
        // The returned list is the map's own list object, so the await below sees markers added
        // after this call.
        List<Marker> markers = markers(((MapView) map.findViewById(R.id.map_view)).getMap());
        // titles() builds a set, so duplicate titles collapse. The wait ends once four distinct
        // titles exist: the focused tribe plus the three nearby ones.
        await(() -> titles(markers).size() == 4);
        assertEquals(Set.of("深圳外贸商会", "北京科技协会", "广州餐饮联盟", "天河区工商联"), titles(markers));
        Marker top = markers.get(0);
        // This finds the marker with the highest z-index. With the strict comparison, the earliest
        // marker wins a tie.
        for (Marker m : markers) if (m.getZIndex() > top.getZIndex()) top = m;
        assertEquals("广州餐饮联盟", top.getTitle());
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Each adapter item is cast to PlotInfo; an item of any other type throws
        // ClassCastException.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((PlotInfo) o).name);
        return out;
    }

    private static Set<String> titles(List<Marker> markers) {
        Set<String> out = new HashSet<>();
        // The loop walks a copy, so it does not iterate the live list that map code may still be
        // appending to.
        for (Marker m : new ArrayList<>(markers)) out.add(m.getTitle());
        return out;
    }

    /** The AMap stand-in keeps the markers the code added in its (package-private) list. */
    @SuppressWarnings("unchecked")
    private static List<Marker> markers(AMap aMap) throws Exception {
        // getDeclaredField throws NoSuchFieldException if AMap has no field by that name. The
        // value returned is the field's object itself, not a copy.
        Field f = AMap.class.getDeclaredField("markers");
        f.setAccessible(true);
        return (List<Marker>) f.get(aMap);
    }
}

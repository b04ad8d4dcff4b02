/*
 * Robolectric tests that drive the requirement screens as user 1001. Each test starts from
 * MallScreens.start(), opens screens with MallScreens.open, and polls with await until lists,
 * toasts or dialogs have loaded before asserting. When a screen asks for a result, the test takes
 * the intent from getNextStartedActivityForResult, opens that screen itself, then hands its result
 * intent back with receiveResult. The helpers all work on one window: titles reads Requirement
 * titles from a list's adapter, click waits out the one-second click throttle, and clickRow and
 * firstWheel search view trees recursively. pickImage sets the picture.selector.file system
 * property only for the length of one click.
 */
package com.dorrivel.iacu.demand;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.demand.Requirement;
import com.dorrivel.iacu.ui.activity.requirement.MyOffersActivity;
import com.dorrivel.iacu.ui.activity.requirement.MyRequirementActivity;
import com.dorrivel.iacu.ui.activity.requirement.RequirementDetailActivity;
import com.dorrivel.iacu.ui.activity.requirement.RequirementManagerActivity;
import com.dorrivel.iacu.ui.activity.requirement.RequirementPoolActivity;
import com.dorrivel.iacu.ui.activity.requirement.RequirementReleaseActivity;
import com.dorrivel.iacu.ui.activity.requirement.RequirementSearchInfoActivity;
import com.dorrivel.iacu.ui.activity.requirement.RequirementTagActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The demand pool as user 1001: browse, search, filter by category, quote, manage own requirements. */
@RunWith(RobolectricTestRunner.class)
public class RequirementPoolTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test; the seeded titles and ids that the tests expect come from the
        // data this start prepares.
        MallScreens.start();
    }

    /**
     * Returns the titles in adapter order, not in on-screen order, so the result is complete even
     * for rows that are not laid out; any item that is not a Requirement fails the cast.
     */
    private static List<String> titles(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter is attached only after the list loads, so without this wait getAdapter()
        // would be null and the cast below would throw.
        await(() -> list.getAdapter() != null);
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseRvAdapter<?>) list.getAdapter()).getData()) out.add(((Requirement) o).title);
        return out;
    }

    private static void awaitTitles(Activity screen, String expected) throws Exception {
        // Compares the List.toString form, so the expected string needs the exact order and the ",
        // " separators, e.g. "[a, b]"; the check repeats until it matches.
        await(() -> titles(screen).toString().equals(expected));
    }

    /** Clicks are throttled for a second by the wall clock. */
    private static void click(View view) throws Exception {
        // Sleeping 1100 ms, 100 ms past the one-second throttle, keeps a click that follows an
        // earlier click from being ignored.
        Thread.sleep(1100);
        view.performClick();
        // Runs the main-thread work the click posted, so its effects are visible to the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void poolShowsPublishedRequirementsNewestFirstAndSortsByDeadline() throws Exception {
        RequirementPoolActivity pool = MallScreens.open(RequirementPoolActivity.class, new Intent());
        awaitTitles(pool, "[采购芯片500个, 采购板材20吨, 采购螺纹钢100吨]");
        click(pool.findViewById(R.id.requirement_countdown_sort));
        // After the countdown sort, the second and third entries swap while the first stays in
        // place.
        awaitTitles(pool, "[采购芯片500个, 采购螺纹钢100吨, 采购板材20吨]");
    }

    @Test
    public void keywordSearchFiltersThePoolAndIsKeptInTheHistory() throws Exception {
        RequirementPoolActivity pool = MallScreens.open(RequirementPoolActivity.class, new Intent());
        awaitTitles(pool, "[采购芯片500个, 采购板材20吨, 采购螺纹钢100吨]");
        click(pool.findViewById(R.id.fp_search));
        // The pool starts search for a result; the test opens that screen with the same intent so
        // the result can be routed back.
        Intent asked = shadowOf(pool).getNextStartedActivityForResult().intent;
        assertEquals(RequirementSearchInfoActivity.class.getName(), asked.getComponent().getClassName());
        RequirementSearchInfoActivity search = MallScreens.open(RequirementSearchInfoActivity.class, asked);
        ((EditText) search.findViewById(R.id.fp_search)).setText("芯片");
        // The search action is throttled like a click, so the test waits past the second first.
        Thread.sleep(1100);
        ((EditText) search.findViewById(R.id.fp_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        // Delivers the search screen's result to the pool, as the system would after it finishes.
        shadowOf(pool).receiveResult(asked, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        awaitTitles(pool, "[采购芯片500个]");

        RequirementSearchInfoActivity again = MallScreens.open(RequirementSearchInfoActivity.class, new Intent());
        // A fresh search screen still lists the earlier keyword, so the history outlives the
        // screen that recorded it.
        await(() -> texts(again.findViewById(R.id.search_history_information)).contains("芯片"));
    }

    @Test
    public void pickedLeafCategoryFiltersThePool() throws Exception {
        RequirementPoolActivity pool = MallScreens.open(RequirementPoolActivity.class, new Intent());
        awaitTitles(pool, "[采购芯片500个, 采购板材20吨, 采购螺纹钢100吨]");
        click(pool.findViewById(R.id.fp_search_screening));
        Intent asked = shadowOf(pool).getNextStartedActivityForResult().intent;
        RequirementTagActivity tags = MallScreens.open(RequirementTagActivity.class, asked);
        RecyclerView list = tags.findViewById(R.id.activity_requ_recy);
        await(() -> texts(list).contains("钢材"));
        // Tapping a parent category loads its children in the same list and changes the title; it
        // does not finish the screen.
        list.getChildAt(0).performClick();
        await(() -> texts(list).contains("螺纹钢"));
        assertEquals("钢材", ((TextView) tags.findViewById(R.id.title)).getText().toString());
        // Tapping a leaf category finishes the screen with the chosen category as its result.
        list.getChildAt(0).performClick();
        assertTrue(tags.isFinishing());
        shadowOf(pool).receiveResult(asked, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        awaitTitles(pool, "[采购螺纹钢100吨]");
        // The chosen category is shown as the hint of the pool's search field.
        assertEquals("螺纹钢", ((EditText) pool.findViewById(R.id.fp_search)).getHint().toString());
    }

    @Test
    public void quoteOnAnotherUsersRequirementShowsInMyOffers() throws Exception {
        RequirementDetailActivity detail = MallScreens.open(RequirementDetailActivity.class,
                new Intent().putExtra("requirement_id", 1));
        // The title is looked up inside R.id.container, so the first R.id.title under that view is
        // used rather than one elsewhere in the window.
        await(() -> "采购螺纹钢100吨".contentEquals(((TextView) detail.findViewById(R.id.container).findViewById(R.id.title)).getText()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.offer_area).getVisibility());
        click(detail.findViewById(R.id.submit));
        awaitToast("请填写报价");

        ((TextView) detail.findViewById(R.id.price_input)).setText("3700");
        ((TextView) detail.findViewById(R.id.day_input)).setText("5");
        // The price and days alone are not enough; an image is attached before the second submit.
        pickImage(detail.findViewById(R.id.add_img));
        click(detail.findViewById(R.id.submit));
        awaitToast("报价成功");
        // A repeat submit after a successful quote is refused with a toast rather than sending a
        // second offer.
        click(detail.findViewById(R.id.submit));
        awaitToast("您已报价");

        MyOffersActivity offers = MallScreens.open(MyOffersActivity.class, new Intent());
        await(() -> texts(offers.findViewById(R.id.recyclerView)).contains("采购螺纹钢100吨"));
    }

    @Test
    public void ownerSeesTheOffersAndTakesTheRequirementOffTheShelf() throws Exception {
        RequirementDetailActivity detail = MallScreens.open(RequirementDetailActivity.class,
                new Intent().putExtra("requirement_id", 3).putExtra("activity_type", 1));
        RecyclerView offers = detail.findViewById(R.id.offer_list);
        // The owner's view shows the offer list, and the seed data holds exactly one offer on
        // requirement 3.
        await(() -> offers.getAdapter() != null && ((BaseRvAdapter<?>) offers.getAdapter()).getData().size() == 1);
        await(() -> "下架".contentEquals(((TextView) detail.findViewById(R.id.putaway)).getText()));
        // The button toggles between 下架 and 上架, and its label follows the state the server
        // reports.
        click(detail.findViewById(R.id.putaway));
        awaitToast("需求下架成功");
        await(() -> "上架".contentEquals(((TextView) detail.findViewById(R.id.putaway)).getText()));

        RequirementPoolActivity pool = MallScreens.open(RequirementPoolActivity.class, new Intent());
        // With requirement 3 delisted, 采购板材20吨 is gone from the pool, while the other two keep
        // their newest-first order.
        awaitTitles(pool, "[采购芯片500个, 采购螺纹钢100吨]");
    }

    @Test
    public void myRequirementsAreListedByStatus() throws Exception {
        MyRequirementActivity mine = MallScreens.open(MyRequirementActivity.class, new Intent());
        // Waits for one known title and only then takes a snapshot of all the pages' text.
        await(() -> texts(mine.findViewById(R.id.viewPager)).contains("办公桌椅采购"));
        String all = texts(mine.findViewById(R.id.viewPager));
        // Passing the shown text as the message makes a failure print it; the user's own 采购板材20吨
        // is listed, 采购芯片500个 is not.
        assertTrue(all, all.contains("采购板材20吨") && !all.contains("采购芯片500个"));
    }

    @Test
    public void manageRowsOpenTheirScreens() throws Exception {
        RequirementManagerActivity manage = MallScreens.open(RequirementManagerActivity.class, new Intent());
        RecyclerView rows = manage.findViewById(R.id.recyclerView);
        await(() -> texts(rows).contains("我的报价"));
        AccountScreens.click(rows, "发布需求");
        // awaitStarted returns the intent of the next screen started, so the row tap is checked
        // without opening that screen.
        assertEquals(RequirementReleaseActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void editingLoadsTheRequirementAndReleaseChecksTheTitleFirst() throws Exception {
        RequirementReleaseActivity edit = MallScreens.open(RequirementReleaseActivity.class,
                new Intent().putExtra("requirement_id", 4));
        // requirement_id 4 puts the screen in edit mode; the area is filled last, after the title,
        // so the test waits on it.
        await(() -> "广东省深圳市南山区".contentEquals(((TextView) edit.findViewById(R.id.area)).getText()));
        assertEquals("办公桌椅采购", ((TextView) edit.findViewById(R.id.title_desc)).getText().toString());

        RequirementReleaseActivity release = MallScreens.open(RequirementReleaseActivity.class, new Intent());
        click(release.findViewById(R.id.submit));
        // On an empty form the title is the first field checked, so its toast appears before any
        // other check.
        awaitToast("请输入标题");
    }

    /** Rows take their clicks on the row view, not on its text. */
    public static boolean clickRow(View root, String text) {
        // Clicks the first shown row of a RecyclerView whose text contains the label followed by a
        // newline, otherwise recurses into children; false lets await retry until the row loads.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                // The trailing newline needs the whole line: "深圳" does not match a row reading
                // "深圳市\n"; isShown skips lists that are currently hidden.
                if (list.isShown() && texts(list.getChildAt(i)).contains(text + "\n")) {
                    list.getChildAt(i).performClick();
                    // Idling lets the click's follow-up, such as loading the next level of rows,
                    // run before the caller moves on.
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickRow(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void releasedRequirementWaitsForReviewInMyRequirements() throws Exception {
        RequirementReleaseActivity release = MallScreens.open(RequirementReleaseActivity.class, new Intent());
        Spinner unit = release.findViewById(R.id.unit_input);
        // The unit spinner gets its adapter once the units load, and setSelection needs that
        // adapter in place.
        await(() -> unit.getAdapter() != null);
        ((TextView) release.findViewById(R.id.title_desc)).setText("采购显示器");
        ((EditText) release.findViewById(R.id.count)).setText("10");
        ((EditText) release.findViewById(R.id.price_input)).setText("900");
        unit.setSelection(3);
        ((TextView) release.findViewById(R.id.address)).setText("科技园1号");
        click(release.findViewById(R.id.offer_date));
        // The offer date is set one year ahead and the deadline two years ahead, each through the
        // dialog that its click opens.
        pickYearsAhead(1);
        click(release.findViewById(R.id.revice_date));
        pickYearsAhead(2);

        click(release.findViewById(R.id.area));
        // Province, city and district are picked in that order, with each await retrying until
        // that level's row has loaded in the dialog.
        View regions = AccountScreens.latestDialog();
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            await(() -> clickRow(regions, name));
        }
        regions.findViewById(R.id.submit).performClick();
        await(() -> "广东省深圳市南山区".contentEquals(((TextView) release.findViewById(R.id.area)).getText()));

        click(release.findViewById(R.id.prompt_classification));
        Intent asked = shadowOf(release).getNextStartedActivityForResult().intent;
        RequirementTagActivity tags = MallScreens.open(RequirementTagActivity.class, asked);
        RecyclerView list = tags.findViewById(R.id.activity_requ_recy);
        // Picks the parent category, then the leaf, in the category screen opened for a result.
        await(() -> clickRow(list, "电子"));
        await(() -> clickRow(list, "芯片"));
        shadowOf(release).receiveResult(asked, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        assertEquals("芯片", ((TextView) release.findViewById(R.id.prompt_classification)).getText().toString());

        click(release.findViewById(R.id.submit));
        // With every field filled but no image, the image check is what stops the submit.
        awaitToast("请选择上传图片");
        pickImage(release.findViewById(R.id.add_img));
        click(release.findViewById(R.id.submit));
        // A successful release shows a dialog; confirming it finishes the release screen.
        await(() -> AccountScreens.texts(AccountScreens.latestDialog()).contains("需求提交成功,请等待后台审核"));
        AccountScreens.click(AccountScreens.latestDialog(), "确定");
        assertTrue(release.isFinishing());

        MyRequirementActivity mine = MallScreens.open(MyRequirementActivity.class, new Intent());
        // The new requirement shows up in the user's own list while it waits for review.
        await(() -> texts(mine.findViewById(R.id.viewPager)).contains("采购显示器"));
    }

    /** Turns the year wheel of the shown date picker and confirms. */
    private static void pickYearsAhead(int years) {
        // Uses the first number wheel found in the shown dialog as the year, shifts it by the
        // given count and confirms.
        View picker = AccountScreens.latestDialog();
        NumberPicker year = firstWheel(picker);
        year.setValue(year.getValue() + years);
        AccountScreens.click(picker, "确定");
    }

    /**
     * Depth-first pre-order search: the view itself, then each child in order; returns null when
     * the tree has no NumberPicker.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The picker stand-in hands back the file named by picture.selector.file. */
    private static void pickImage(View button) throws Exception {
        // Writes a few header bytes to a fresh temp file; the picker returns the file at this
        // path.
        File image = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The property is read when the button is clicked, and the finally clears it so no later
        // pick returns this file.
        System.setProperty("picture.selector.file", image.getPath());
        // Grants camera and storage permissions up front so the picker opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        try {
            click(button);
            // The picked image appears in the R.id.img view of the button's own window, so the
            // pick is done once that view becomes visible.
            View shown = button.getRootView().findViewById(R.id.img);
            await(() -> shown.getVisibility() == View.VISIBLE);
        } finally {
            System.clearProperty("picture.selector.file");
        }
    }
}

/*
 * Exercises the profile screens against the data MallScreens.start() serves. These cover the
 * personal homepage for users 1001 and 1002, basic data with its native-place and highlight
 * pickers, adding a social identity, commenting on a user, the introduction, and the sex and
 * privacy editors. When one screen starts another, the test reads the started intent from
 * awaitStarted() and opens the next screen itself with MallScreens.open. Results going back to a
 * waiting screen are delivered by hand with shadowOf(...).receiveResult. Every check of
 * server-driven text waits through await or awaitToast, and a pause of just over a second comes
 * before most follow-up clicks.
 */
package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.tribes.AddIdentityActivity;
import com.dorrivel.iacu.ui.activity.tribes.BasicDataActivity;
import com.dorrivel.iacu.ui.activity.tribes.BasicDataEditActivity;
import com.dorrivel.iacu.ui.activity.tribes.BrightPointsActivity;
import com.dorrivel.iacu.ui.activity.tribes.PersonalHomepageActivity;
import com.dorrivel.iacu.ui.activity.tribes.PersonalIntroductionActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesCommentActivity;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.params.tribes.UserId;
import com.dorrivel.iacu.data.model.response.tribe.Comment;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.shop_module.ui.activity.shop.PersonalProductActivity;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile: the personal homepage (identities, shop goods), commenting on a user, the introduction, the basic-data editors and highlights. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ProfileTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void homepageShowsTheUsersBrief() throws Exception {
        // Every homepage in this class is opened with the same personal_homepage_type value;
        // tribal_user_id picks whose brief is loaded.
        PersonalHomepageActivity screen = MallScreens.open(PersonalHomepageActivity.class,
                new Intent().putExtra("personal_homepage_type", 334).putExtra("tribal_user_id", "1001"));
        View page = screen.getWindow().getDecorView();
        await(() -> texts(page).contains("张三") && texts(page).contains("我的介绍"));
        // the sections list what the server holds: an identity and a comment from another member
        await(() -> texts(page).contains("深圳示例贸易有限公司") && texts(page).contains("靠谱的合作伙伴"));
        // 编辑 opens my basic data, filled in from the same brief
        Thread.sleep(1100);
        screen.findViewById(R.id.edit).performClick();
        // The edit button's intent is kept so basic data can be opened from it twice: once to
        // change the native place and once to read it back.
        Intent basicData = AccountScreens.awaitStarted();
        View data = MallScreens.open(BasicDataActivity.class, basicData).getWindow().getDecorView();
        await(() -> "张三".equals(AccountScreens.text(data, R.id.name_value)));
        // a native place picked and saved is there when the basic data is opened again
        data.findViewById(R.id.native_place_province).performClick();
        // The province picker is a dialog, so the wait covers both the dialog appearing and its
        // rows being filled.
        await(() -> ShadowDialog.getLatestDialog() != null && texts(AccountScreens.latestDialog()).contains("广东省"));
        RecyclerView provinces = AccountScreens.latestDialog().findViewById(R.id.address_list);
        // Only laid-out children are searched, and each one whose texts contain 广东省 is clicked.
        for (int i = 0; i < provinces.getChildCount(); i++) {
            if (texts(provinces.getChildAt(i)).contains("广东省")) AccountScreens.click(provinces.getChildAt(i));
        }
        assertEquals("广东省", AccountScreens.text(data, R.id.native_place_province));
        Thread.sleep(1100);
        data.findViewById(R.id.info_save).performClick();
        awaitToast("修改成功");
        // A new BasicDataActivity opened from the same intent loads the data afresh, so 广东省
        // showing there shows the save was stored.
        BasicDataActivity reopened = MallScreens.open(BasicDataActivity.class, basicData);
        View again = reopened.getWindow().getDecorView();
        await(() -> "广东省".equals(AccountScreens.text(again, R.id.native_place_province)));
        // two highlights saved on the highlights screen show on the basic data when it comes back
        Thread.sleep(1100);
        again.findViewById(R.id.label_value).performClick();
        Intent points = AccountScreens.awaitStarted();
        BrightPointsActivity bright = MallScreens.open(BrightPointsActivity.class, points);
        // Each highlight is typed into the flow layout's empty-labelled input and saved on its
        // own. ShadowToast.reset clears the recorded toasts so the second awaitToast cannot match
        // the first save's toast.
        for (String point : new String[]{"诚信经营", "专业高效"}) {
            ((EditText) AccountScreens.labelled(bright.findViewById(R.id.flowlayout), "")).setText(point);
            AccountScreens.click(bright.findViewById(R.id.save));
            awaitToast("保存成功");
            ShadowToast.reset();
        }
        // The highlights screen's result is delivered by hand to the reopened basic-data screen,
        // which then shows the two highlights joined by a slash in the order they were saved.
        shadowOf(reopened).receiveResult(points, Activity.RESULT_OK, null);
        await(() -> "诚信经营/专业高效".equals(AccountScreens.text(again, R.id.label_value)));
        // and opening the highlights again counts them
        Thread.sleep(1100);
        again.findViewById(R.id.label_value).performClick();
        View brightAgain = MallScreens.open(BrightPointsActivity.class, AccountScreens.awaitStarted()).getWindow().getDecorView();
        // The remaining-count hint follows from the two saved highlights. texts is passed as the
        // failure message so a failure shows what the screen held.
        assertTrue(texts(brightAgain), texts(brightAgain).contains("还可以添加1个亮点"));
    }

    /** Another member's homepage shows their shop's goods; 更多 lists all of that member's goods. */
    @Test
    public void homepageShopGoodsMoreListsThatUsersGoods() throws Exception {
        PersonalHomepageActivity screen = MallScreens.open(PersonalHomepageActivity.class,
                new Intent().putExtra("personal_homepage_type", 334).putExtra("tribal_user_id", "1002"));
        View page = screen.getWindow().getDecorView();
        // Both the shop group being shown and a product in it are awaited before 更多 is clicked.
        await(() -> screen.findViewById(R.id.shop_group).isShown() && texts(page).contains("蓝牙耳机"));
        Thread.sleep(1100);
        AccountScreens.click(page, "更多");
        Intent more = AccountScreens.awaitStarted();
        // Finding 蓝牙耳机 on the screen opened from the started intent shows that intent points at
        // user 1002's goods.
        View goods = MallScreens.open(PersonalProductActivity.class, more).getWindow().getDecorView();
        await(() -> texts(goods).contains("蓝牙耳机"));
    }

    @Test
    public void commentNeedsTextThenIsSentAndListed() throws Exception {
        TribesCommentActivity screen = MallScreens.open(TribesCommentActivity.class,
                new Intent().putExtra("tribal_user_id", "1002"));
        // Publishing with the evaluate box empty is answered with the prompt toast.
        screen.findViewById(R.id.publish).performClick();
        awaitToast("请输入评论内容");
        ((EditText) screen.findViewById(R.id.evaluate)).setText("合作愉快");
        Thread.sleep(1100);
        screen.findViewById(R.id.publish).performClick();
        awaitToast("评论成功");
        // A successful comment finishes the screen.
        assertTrue(screen.isFinishing());
        // the comment is now among the user's comments the app reads
        ListData<Comment> comments = RetrofitFactory.createService(TribeUserService.class)
                .getUserComment(JsonUtil.toJson(new UserId("1002"))).blockingFirst().data;
        // The new comment is expected at index 0 of the list the service returns for user 1002.
        assertEquals("合作愉快", comments.list.get(0).content);
    }

    /** 新增 under my social identities: the organisation is required, then the identity is added and listed. */
    @Test
    public void addingAnIdentityNeedsTheOrganisationThenSaves() throws Exception {
        PersonalHomepageActivity home = MallScreens.open(PersonalHomepageActivity.class,
                new Intent().putExtra("personal_homepage_type", 334).putExtra("tribal_user_id", "1001"));
        // The section view is looked up once and read again after the new identity is added.
        View social = home.findViewById(R.id.social_identity);
        await(() -> texts(social).contains("深圳示例贸易有限公司"));
        Thread.sleep(1100);
        AccountScreens.click(social, "新增");
        Intent add = AccountScreens.awaitStarted();
        AddIdentityActivity screen = MallScreens.open(AddIdentityActivity.class, add);
        // Saving without an organisation is refused; the post field is not checked at this step.
        screen.findViewById(R.id.save).performClick();
        awaitToast("请输入机构名称");
        ((EditText) screen.findViewById(R.id.organization)).setText("南山青年商会");
        ((EditText) screen.findViewById(R.id.post)).setText("理事");
        Thread.sleep(1100);
        screen.findViewById(R.id.save).performClick();
        awaitToast("添加成功");
        // back on the homepage, the new identity is listed beside the old one
        shadowOf(home).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> texts(social).contains("南山青年商会") && texts(social).contains("深圳示例贸易有限公司"));
    }

    @Test
    public void anEmptyIntroductionIsRefused() throws Exception {
        PersonalIntroductionActivity screen = MallScreens.open(PersonalIntroductionActivity.class, new Intent());
        // The toolbar save is tapped with nothing typed, and the screen answers with the prompt
        // toast.
        screen.findViewById(R.id.toolbar_save).performClick();
        awaitToast("请输入个人简介");
    }

    @Test
    public void sexEditorSavesTheChoice() throws Exception {
        BasicDataEditActivity screen = MallScreens.open(BasicDataEditActivity.class,
                new Intent().putExtra("type", 3).putExtra("tag", "1"));
        screen.findViewById(R.id.lady).performClick();
        // Idling the main looper runs whatever the radio click posted before save is pressed, so
        // the save sees the new choice.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.save).performClick();
        awaitToast("保存成功");
    }

    /** Privacy, visible to some tribes: ticking 全部 after one tribe ticks every tribe, and that is saved. */
    @Test
    public void privacyForAllTribesIsSavedAndShownAgain() throws Exception {
        // Type 4 opens the privacy editor. part_visible then tribe_visible reveal per-tribe
        // checkboxes that appear later, hence the wait for 北京科技协会.
        BasicDataEditActivity screen = MallScreens.open(BasicDataEditActivity.class, new Intent().putExtra("type", 4));
        View page = screen.getWindow().getDecorView();
        AccountScreens.click(screen.findViewById(R.id.part_visible));
        AccountScreens.click(screen.findViewById(R.id.tribe_visible));
        await(() -> AccountScreens.labelled(page, "北京科技协会") != null);
        AccountScreens.click(AccountScreens.labelled(page, "深圳外贸商会"));
        // Ticking 全部 after one tribe is already ticked must tick every tribe. 北京科技协会 shows this,
        // since it was never clicked itself.
        AccountScreens.click(AccountScreens.labelled(page, "全部"));
        await(() -> ((CheckBox) AccountScreens.labelled(page, "北京科技协会")).isChecked());
        AccountScreens.click(screen.findViewById(R.id.save));
        awaitToast("保存成功");
        // the privacy row opens the same screen again, showing what was saved
        View again = MallScreens.open(BasicDataEditActivity.class, new Intent().putExtra("type", 4)).getWindow().getDecorView();
        await(() -> AccountScreens.labelled(again, "北京科技协会") != null
                && ((CheckBox) AccountScreens.labelled(again, "北京科技协会")).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.tribe_visible)).isChecked());
    }
}

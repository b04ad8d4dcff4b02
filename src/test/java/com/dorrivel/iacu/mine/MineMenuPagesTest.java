/*
 * Opens several screens from the mine menu through MallScreens and waits for the texts the server
 * supplies: meetings, own and followed supply posts, VIP tribe cards, the QR card and the
 * group-oil web page. Some tests change server state along the way, deleting a supply post or
 * following one through UserApiHolder, and then read the screen again to see the change. The class
 * runs on a 2000dp-tall display so that RecyclerView lays out the rows that getChildAt and the
 * text scans look for.
 */
package com.dorrivel.iacu.mine;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.texts;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.activities.MyActivityActivity;
import com.dorrivel.iacu.ui.activity.mine.MyQRCodeActivity;
import com.dorrivel.iacu.ui.activity.mine.VipCardActivity;
import com.dorrivel.iacu.ui.activity.vipcard.ApplyVipCardActivity;
import com.dorrivel.iacu.ui.activity.vipcard.VipCardInfoActivity;
import com.dorrivel.iacu.ui.activity.oiling.OilingWebActivity;
import com.dorrivel.iacu.ui.activity.supply.MyFollowSupplyDemandActivity;
import com.dorrivel.iacu.ui.activity.supply.MySupplyDemandActivity;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.param.AttentionFocusParam;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Meetings, supply posts, the VIP card list, the QR card and the group-oil page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MineMenuPagesTest {
    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void myMeetingsListsTheMeetingsIAmSignedUpFor() throws Exception {
        AccountScreens.loggedIn("1002", "13800000002");
        View page = MallScreens.open(MyActivityActivity.class, new Intent()).getWindow().getDecorView();
        await(() -> texts(page).contains("年度交流会"));
    }

    @Test
    public void mySupplyListsMyOwnPosts() throws Exception {
        AccountScreens.loggedIn("1002", "13800000002");
        MySupplyDemandActivity screen = MallScreens.open(MySupplyDemandActivity.class, new Intent());
        View page = screen.getWindow().getDecorView();
        await(() -> texts(page).contains("求购办公家具"));
        // delete it from its row's menu: it is gone when the list is opened again
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tvMenu2).performClick();
        AccountScreens.click(AccountScreens.latestDialog(), "确定");
        AccountScreens.awaitToast("删除成功");
        // A fresh screen is opened rather than the old one refreshed, so 暂无数据 reflects what the
        // server now returns for user 1002.
        View again = MallScreens.open(MySupplyDemandActivity.class, new Intent()).getWindow().getDecorView();
        await(() -> texts(again).contains("暂无数据"));
    }

    @Test
    public void myFollowsListTheFollowedPost() throws Exception {
        // The follow list must start empty, so the post text seen later can only have come from
        // the refresh.
        MyFollowSupplyDemandActivity screen = MallScreens.open(MyFollowSupplyDemandActivity.class, new Intent());
        View page = screen.getWindow().getDecorView();
        await(() -> texts(page).contains("暂无数据"));
        // follow post 1 the way the supply board does, then pull to refresh
        AttentionFocusParam follow = new AttentionFocusParam();
        // The test follows post 1, the one titled 求购办公家具, which the refreshed list must then show.
        follow.needid = "1";
        follow.type = "1";
        UserApiHolder.getUserApi().attentionFocus(JsonUtil.toJson(follow)).blockingFirst();
        // onRefresh is called directly with the screen's SmartRefreshLayout instead of a pull
        // gesture, and the same page view is polled for the new post.
        screen.onRefresh((SmartRefreshLayout) screen.findViewById(R.id.smartRefreshLayout));
        await(() -> texts(page).contains("求购办公家具"));
    }

    @Test
    public void vipCardListShowsMyTribeCards() throws Exception {
        VipCardActivity screen = MallScreens.open(VipCardActivity.class, new Intent());
        View page = screen.getWindow().getDecorView();
        await(() -> texts(page).contains("深圳外贸商会"));
        // the card, then 编辑: the form keeps the card's area
        ((RecyclerView) screen.findViewById(R.id.card_list)).getChildAt(0).performClick();
        // Each screen in the card-to-form chain is built from the intent its predecessor started,
        // so the extras must survive every hop for the form to show the card's area.
        View card = MallScreens.open(VipCardInfoActivity.class, AccountScreens.awaitStarted()).getWindow().getDecorView();
        await(() -> card.findViewById(R.id.edit).isShown());
        card.findViewById(R.id.edit).performClick();
        View form = MallScreens.open(ApplyVipCardActivity.class, AccountScreens.awaitStarted()).getWindow().getDecorView();
        // AccountScreens.text reads the form's address field, which must equal the area kept from
        // the card.
        await(() -> "广东省深圳市".equals(AccountScreens.text(form, R.id.address)));
    }

    /** Searching with an empty box (there is no group card) lists every tribe card again. */
    @Test
    public void vipCardSearchWithAnEmptyQueryListsAllCards() throws Exception {
        VipCardActivity screen = MallScreens.open(VipCardActivity.class, new Intent());
        View page = screen.getWindow().getDecorView();
        await(() -> texts(page).contains("深圳外贸商会"));
        EditText search = screen.findViewById(R.id.search);
        // The box is cleared and an IME search action is sent, as the keyboard's search key would
        // send it, and the full list must come back.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> texts(page).contains("深圳外贸商会"));
    }

    @Test
    public void qrCardShowsMyNameAndRegion() throws Exception {
        View page = MallScreens.open(MyQRCodeActivity.class, new Intent()).getWindow().getDecorView();
        await(() -> texts(page).contains("张三") && texts(page).contains("广东省深圳市"));
    }

    @Test
    public void groupOilPageLoadsTheLinkItWasGiven() throws Exception {
        String link = "http://www.tradesite.example/h5/oil?user=1001";
        OilingWebActivity screen = MallScreens.open(OilingWebActivity.class, new Intent().putExtra("extra_link", link));
        SimpleWebView web = screen.findViewById(R.id.web_view);
        // The web view is expected to load the extra_link value exactly as given, query string
        // included.
        await(() -> link.equals(web.getUrl()));
    }
}

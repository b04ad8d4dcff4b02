/*
 * Shows one member's profile showcase as a two-tab screen, with a personal page and an enterprise
 * page, each backed by a RecyclerViewFragment built from the same intent extras. init reads the
 * extras, builds the pager, picks the starting tab and then listens for tab changes. initEvent
 * sends pull-to-refresh and load-more to the fragment on the visible page. EventBus messages
 * either re-trigger that refresh (onMessage) or end the refresh spinner (onMoonEvent). The upload
 * button opens ReleasePersonalDemeanourActivity with an action code that depends on whether the
 * profile is the logged-in user's own and on tag.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.adapter.TabPagerAdapter;
import com.dorrivel.tribes_module.model.EmptyMarker;
import com.dorrivel.tribes_module.data.response.tribe.AlbumItemInfo;
import com.dorrivel.tribes_module.ui.fragment.tribes.RecyclerViewFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewOwnCharismaToActivity extends BaseActivity implements RecyclerViewFragment.OnBackgroundListener {

    ConsecutiveViewPager viewPager;
    TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    private ConsecutiveScrollerLayout scrollerLayout;
    RecyclerViewFragment personalFragment;
    RecyclerViewFragment enterpriseFragment;
    public int tabType = TYPE_PERSONAL;//个人或者企业
    private String tribeId;
    private int userType;
    private String staffId;
    /**
     * Compared against the string resource ids R.string.pre_entry and R.string.normal_input, not
     * against text; the "tag" extra defaults to 0.
     */
    private int tag;
    private ImageView topImg;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.upload_photo_btn)
    Button uploadPhotoBtn;

    /**
     * Kept non-null because init turns a missing "user_id" into "" and later equals calls run on
     * this value.
     */
    private String userId = "";
    private String loginUserId = "";

    /**
     * 企业风采类型
     */
    public static final int TYPE_ENTERPRISE = 2;
    /**
     * 个人风采类型
     */
    public static final int TYPE_PERSONAL = 1;
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_own_charisma_to;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // staffId is passed on as read, while tribeId and userId are turned from null or empty
        // into "" just below.
        tag = getIntent().getIntExtra("tag", 0);
        staffId = getIntent().getStringExtra("staff_id");
        tribeId = getIntent().getStringExtra("tribe_id");
        userId = getIntent().getStringExtra("user_id");
        tabType = getIntent().getIntExtra("type", TYPE_PERSONAL);
        userType = getIntent().getIntExtra("user_type", 0);
        tribeId = StringUtils.isEmpty(tribeId) ? "" : tribeId;
        userId = StringUtils.isEmpty(userId) ? "" : userId;
        loginUserId = LoginPrefs.getUserId(this);
        topImg = findViewById(R.id.own_charisma_top_img);
        tabLayout = findViewById(R.id.tablayout);
        scrollerLayout = findViewById(R.id.scrollerLayout);
        viewPager = findViewById(R.id.viewPager);

        // Title and fragment order must match: index 0 is personal and index 1 is enterprise, the
        // same positions the tab listener maps to TYPE_PERSONAL and TYPE_ENTERPRISE.
        // createFragments also fills personalFragment and enterpriseFragment here, before the
        // listener exists.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), createTitles(), createFragments());

        //viewPager加载adapter
        viewPager.setAdapter(pagerAdapter);
        //TabLayout加载viewpager
        tabLayout.setupWithViewPager(viewPager);

        // TabLayout holds its tab strip as its first child, and the cast relies on that strip
        // being a LinearLayout so dividers can be drawn between the tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,
                R.drawable.tablayout_divder));

        // This runs before the listener is added, so the initial selection does not reach
        // onTabSelected. A "type" other than these two leaves the default page while tabType keeps
        // that value.
        if (tabType == TYPE_PERSONAL) {
            tabLayout.getTabAt(0).select();
            viewPager.setCurrentItem(0);
        } else if (tabType == TYPE_ENTERPRISE) {
            tabLayout.getTabAt(1).select();
            viewPager.setCurrentItem(1);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // On each selection this records tabType, which startReleaseActivity sends as
                // "type", then hides the other page's fragment and adds or shows the chosen one in
                // R.id.container.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                switch (tab.getPosition()) {
                    case 0:
                        tabType = TYPE_PERSONAL;
                        transaction.hide(enterpriseFragment);

                        if (personalFragment == null) {
                            personalFragment = RecyclerViewFragment.newInstance(TYPE_PERSONAL, tag, staffId, tribeId, userType,
                                    userId, loginUserId);
                            transaction.add(R.id.container, personalFragment);
                        } else {
                            if (personalFragment.isHidden()) {
                                transaction.show(personalFragment);
                            }
                        }
                        // commitAllowingStateLoss lets a tab switch after onSaveInstanceState go
                        // through instead of throwing, at the cost of that change not being kept
                        // in saved state.
                        transaction.commitAllowingStateLoss();
                        break;
                    case 1:
                        tabType = TYPE_ENTERPRISE;
                        transaction.hide(personalFragment);
                        if (enterpriseFragment == null) {
                            enterpriseFragment = RecyclerViewFragment.newInstance(TYPE_ENTERPRISE, tag, staffId, tribeId, userType,
                                    userId, loginUserId);
                            transaction.add(R.id.container, enterpriseFragment);
                        } else {
                            if (enterpriseFragment.isHidden()) {
                                transaction.show(enterpriseFragment);
                            }
                        }
                        transaction.commitAllowingStateLoss();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 生成Fragment集合
     */
    private List<Fragment> createFragments() {

        // Both fragments get the same tag, staff, tribe, user type and user ids and differ only in
        // their type constant.
        List<Fragment> list = new ArrayList<>();
        personalFragment = RecyclerViewFragment.newInstance(TYPE_PERSONAL, tag, staffId, tribeId, userType,
                userId, loginUserId);
        enterpriseFragment = RecyclerViewFragment.newInstance(TYPE_ENTERPRISE, tag, staffId, tribeId, userType,
                userId, loginUserId);
        list.add(personalFragment);
        list.add(enterpriseFragment);
        return list;
    }

    /**
     * 生成标题的字符串集合
     */
    private List<String> createTitles() {
        List<String> list = new ArrayList<>();
        list.add("个人风采");
        list.add("企业风采");
        return list;
    }

    /**
     * 根据用户类型和是否本人设置上传按钮
     */
    private void initView() {
        // userType is compared with the resource id R.string.caller, so the button is hidden only
        // when the "user_type" extra holds exactly that id. If tag matches neither resource, the
        // button is shown and its text is left as the layout set it.
        if (userType == R.string.caller) {
            uploadPhotoBtn.setVisibility(View.GONE);
        } else {
            uploadPhotoBtn.setVisibility(View.VISIBLE);
            if (tag == R.string.pre_entry) {
                uploadPhotoBtn.setText("帮他添加形象");
            } else if (tag == R.string.normal_input) {
                // Someone viewing their own profile (userId equal to loginUserId) gets the upload
                // wording, and anyone else gets the wording for adding an image for that person.
                uploadPhotoBtn.setText(userId.equals(loginUserId) ? "上传图片" : "帮他添加形象");
            }
        }
    }

    @Override
    public void initData() {
        initView();
    }

    private void startReleaseActivity(String action, AlbumItemInfo albumItemInfo) {
        // The action string is picked from three inputs. Example: upload action, loginUserId "a",
        // userId "b", tag equal to R.string.normal_input gives "200". The same inputs with the
        // edit action give "500".
        Intent intent = new Intent(this, ReleasePersonalDemeanourActivity.class);
        //确定传入的action
        if (ReleasePersonalDemeanourActivity.uploadAlbumAction.equals(action)) {//新增的action
            if (loginUserId.equals(userId)) {//本人
                intent.setAction("100");
            } else {//非本人
                // With someone else's profile and a tag matching neither resource, no action is
                // set and the intent goes out with only the extras.
                if (tag == R.string.normal_input) {
                    intent.setAction("200");
                } else if (tag == R.string.pre_entry) {
                    intent.setAction("300");
                }
            }
        } else if (ReleasePersonalDemeanourActivity.editAlbumAction.equals(action)) {
            if (loginUserId.equals(userId)) {//本人
                intent.setAction("400");
            } else {//非本人
                if (tag == R.string.normal_input) {
                    intent.setAction("500");
                } else if (tag == R.string.pre_entry) {
                    intent.setAction("600");
                }
            }
        }
        //传入数据
        intent.putExtra("album_item_info", albumItemInfo);
        intent.putExtra("login_user_id", loginUserId);
        intent.putExtra("user_id", userId);
        intent.putExtra("tribe_id", tribeId);
        intent.putExtra("staff_id", staffId);
        intent.putExtra("type", tabType);//个人或者企业
        startActivity(intent);

    }

    @Override
    public void initEvent() {
        //监听刷新事件
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {   //下拉刷新
                // The target is the fragment the adapter returns for the current pager index, so
                // the refresh follows the visible tab.
                RecyclerViewFragment recyclerViewFragment = (RecyclerViewFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
                recyclerViewFragment.onRefresh(refreshLayout, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {   //上拉加载
                RecyclerViewFragment recyclerViewFragment = (RecyclerViewFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
                recyclerViewFragment.onLoadMore(refreshLayout);
            }
        });
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                Log.e("eee", "****" + offset);
                // Passes the pulled header's offset to the scroller as its sticky offset, so
                // sticky content stays below the header while it is dragged.
                scrollerLayout.setStickyOffset(offset);
            }
        });
    }


    @Override
    public void onBackgroundChanged(String url) {
        // A null url shows the bundled default image. Otherwise the url is resolved through
        // ImageUrlUtils, and the same default serves as placeholder and error image.
        if (url == null) {
            ImageLoader.with(this).asBitmap().load(R.mipmap.default_img_zuixian).into(topImg);
        } else {
            ImageLoader.with(this).asBitmap().placeholder(R.mipmap.default_img_zuixian).error(R.mipmap.default_img_zuixian).load(ImageUrlUtils.getImageUrl(url)).into(topImg);
        }
    }

    @Override
    public void onMessage(EvenBusBean bean) {
        // Only events whose bus int is 128 are acted on. The event's boolean goes through to the
        // fragment's refresh, and RESULT_OK is set for whoever started this activity.
        if (bean != null && bean.getBusInt() == 128) {
            RecyclerViewFragment recyclerViewFragment = (RecyclerViewFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
            recyclerViewFragment.onRefresh(refreshLayout, bean.isBusBoolean());
            setResult(RESULT_OK);
        }
    }

    /**
     * Delivered on the main thread. It stops whichever of refresh or load-more is still running,
     * so the fragments can end the spinner through the bus without holding the layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EmptyMarker evBus) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.upload_photo_btn)
    public void onViewClicked() {
        startReleaseActivity(ReleasePersonalDemeanourActivity.uploadAlbumAction, null);
    }
}
